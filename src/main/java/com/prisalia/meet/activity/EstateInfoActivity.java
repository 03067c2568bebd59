/*
 * Takes a photo, or a cropped image, and uploads it as a multipart "image" part through
 * UploadEstateInfoPresenterImp. A tap on the upload row starts the camera with tempFile as its
 * output. onActivityResult then wraps the result in a RequestBody and passes it, with the token
 * from Hawk, to the presenter. The presenter's success or error callback deletes tempFile. A crop
 * result is saved to the device media store before it is uploaded. tempFile is the state shared by
 * the capture, crop, save/restore and delete steps, so the capture has to set it before the camera
 * or crop result can be used.
 */
package com.prisalia.meet.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseActivity;
import com.prisalia.meet.params.Key;
import com.prisalia.meet.presenter.UploadEstateInfoPresenterImp;
import com.prisalia.meet.utils.Utils;
import com.prisalia.meet.view.UploadEstateInfoView;
import com.orhanobut.hawk.Hawk;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class EstateInfoActivity extends BaseActivity implements UploadEstateInfoView {
    /* 拍照上传 */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.uploadEstateInfo)
    LinearLayout uploadEstateInfo;

    /**
     * Camera output target, assigned only when uploadEstateInfo() runs with storage present and
     * kept across a recreation; also used by crop() and deleteTempFile().
     */
    private File tempFile; //拍照文件

    /**
     * Created in init() and unsubscribed in onDestroy(); it reports back to this activity, which
     * acts as its UploadEstateInfoView.
     */
    private UploadEstateInfoPresenterImp uploadEstateInfoPresenterImp;
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * Request codes that onActivityResult uses to tell which launched screen answered; the three
     * values must stay distinct.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private static final int PHOTO_REQUEST_CAREMA = 1;// 拍照
    private static final int PHOTO_REQUEST_CUT = 3;// 结果

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_estate_info);

    }

    @Override
    protected void init() {
        title.setText(getString(R.string.estate_info));
        // Passing this makes the activity the presenter's view, so loadDataSuccess and
        // loadDataError below receive the upload outcome.
        uploadEstateInfoPresenterImp = new UploadEstateInfoPresenterImp(this);
    }

    /**
     * The token sent with every upload is read from Hawk under Key.TOKEN, the key LoginActivity
     * writes on a successful login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery and crop branches act on any non-null intent, whatever the resultCode; only
        // the camera branch requires RESULT_OK.
        if (requestCode == PHOTO_REQUEST_GALLERY) { // 来自相册的图片
            if (data != null) {
                // The picked image's URI goes to crop(), whose result comes back under
                // PHOTO_REQUEST_CUT.
                crop(data.getData());
            }

        } else if (requestCode == PHOTO_REQUEST_CAREMA && resultCode == RESULT_OK) { // 来自相机的图片
            // The camera wrote the photo to tempFile through EXTRA_OUTPUT, so the upload reads
            // that file rather than the returned intent. A cancelled camera uploads nothing.
            if (Utils.hasSdcard()) {
                // The whole file is sent as it is, under form field "image" and with the file's
                // own name, here temp_photo.jpg.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);

                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("image", tempFile.getName(), requestFile);
                uploadEstateInfoPresenterImp.uploadEstateInfo(Hawk.get(Key.TOKEN), body);
            } else {
                Toast.makeText(EstateInfoActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG)
                        .show();
            }

        } else if (requestCode == PHOTO_REQUEST_CUT) {// 结果
            if (data != null) {
                // Because crop() sets return-data, the cropped 250 x 250 bitmap comes back in the
                // "data" extra rather than as a file.
                Bitmap bm = data.getParcelableExtra("data");
                // insertImage stores the bitmap in the media store and returns its content URI as
                // a string, which is then turned into a File to upload.
                Uri returnUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null));

                File file;
                // A media-store path containing "external" is first mapped through Utils.external;
                // any other URI goes straight to Utils.getFile.
                if (returnUri.getPath().contains("external")) {
                    file = Utils.getFile(Utils.external(EstateInfoActivity.this, returnUri.getPath()));
                } else {
                    file = Utils.getFile(returnUri);
                }
                //生成RequestBody对象，为MediaType和File对象之间的适配器。parse()方法中的参数代表，文件参数以表单的方式上传。"multipart/form-data"是指以表单的形式将文件上传到服务器
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                //参数分别为，参数名、文件名、文件流的描述
                //一个包含文件名称、文件的请求主体以及一个可选的首部
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                uploadEstateInfoPresenterImp.uploadEstateInfo(Hawk.get(Key.TOKEN), body);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * No progress indicator is shown during the upload; this callback and the next one are left
     * empty.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void disimissProgress() {
    }

    @Override
    public void loadDataSuccess(ResponseBody body) {
        // The photo file is removed after either outcome, so each capture starts from a fresh
        // temp_photo.jpg.
        deleteTempFile();
    }

    @Override
    public void loadDataError(Throwable e) {
        deleteTempFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() so the presenter drops its subscription once the activity
        // is torn down.
        uploadEstateInfoPresenterImp.unSubscribe();
    }

    /**
     * tempFile is kept across a recreation while the camera is in front, for onActivityResult.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so the path fits in the Bundle; a null tempFile is saved as null.
        outState.putSerializable("tempFile", tempFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the file back under the same "tempFile" key used when saving.
        tempFile = (File) savedInstanceState.getSerializable("tempFile");
    }

    private void crop(final Uri uri) {
        // Requests a square crop: aspect 1:1, 250 x 250 pixel output in JPEG, with face detection
        // turned off.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);// 取消人脸识别
        intent.putExtra("return-data", true);
        //7.0兼容
        Uri newUri = uri;
        // From API 24 on, the URI passed in is replaced by a FileProvider URI for tempFile, and
        // the cropper is granted read permission on it. Below API 24 the passed uri is cropped.
        // The authority, package name plus ".fileprovider", has to match a declared provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newUri = FileProvider.getUriForFile(EstateInfoActivity.this, this.getPackageName() + ".fileprovider", tempFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(newUri, "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.uploadEstateInfo)
    void uploadEstateInfo() {
        // If no storage is present, the camera still opens, but with no output target, and
        // tempFile keeps its old value.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Utils.hasSdcard()) {
            // The name and folder are always the same, so each new capture overwrites the previous
            // one.
            tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            // 从文件中创建uri
            Uri uri = Uri.fromFile(tempFile);
            //兼容版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces any flags already on the intent. From API 24 on, plain file
                // URIs can't be handed to another app, so a FileProvider content URI replaces the
                // file URI here.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(EstateInfoActivity.this, this.getPackageName() + ".fileprovider", tempFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }

    private void deleteTempFile() {
        try {
            // If tempFile was never set, the NullPointerException is caught and printed like any
            // other failure.
            tempFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
