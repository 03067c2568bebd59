/*
 * Photographs car info and uploads it. A click on uploadCarInfo opens the camera, which writes to
 * tempFile on external storage. onActivityResult wraps that file as a multipart "image" part and
 * hands it to the presenter with the stored token. The presenter's success or error callback then
 * deletes the file. tempFile is the state these steps share, and it is saved in the Bundle in case
 * the screen is recreated while the camera is in front. The progress callbacks do nothing.
 */
package com.prisalia.meet.activity;

import android.content.Intent;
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

import com.orhanobut.hawk.Hawk;
import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseActivity;
import com.prisalia.meet.params.Key;
import com.prisalia.meet.presenter.UploadCarInfoPresenterImp;
import com.prisalia.meet.utils.Utils;
import com.prisalia.meet.view.UploadCarInfoView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Screen that takes a photo and uploads it as car info, as EstateInfoActivity does for estate
 * info.
 */
public class CarInfoActivity extends BaseActivity implements UploadCarInfoView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.uploadCarInfo)
    LinearLayout uploadCarInfo;

    /**
     * Set by uploadCarInfo(), read by onActivityResult(), deleted by deleteTempFile(). It is null
     * until the first capture unless restored.
     */
    private File tempFile;

    /**
     * Built in init() with this screen as its view, so upload results arrive in loadDataSuccess or
     * loadDataError.
     */
    private UploadCarInfoPresenterImp uploadCarInfoPresenterImp;
    /**
     * A fixed name, so each capture overwrites the same file in the external storage root.
     */
    private static final String PHOTO_FILE_NAME = "temp_car_photo.jpg";
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_car_info);
    }

    @Override
    protected void init() {
        title.setText(getString(R.string.car_info));
        uploadCarInfoPresenterImp = new UploadCarInfoPresenterImp(this);
    }

    /**
     * The camera wrote the photo to tempFile, which is uploaded with the token stored at login. A
     * cancelled camera uploads nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to this screen's capture request, and only when the camera reports
        // RESULT_OK.
        if (requestCode == PHOTO_REQUEST_CAREMA && resultCode == RESULT_OK) {
            if (Utils.hasSdcard()) {
                // The whole file becomes the request body. The form part is named "image" and
                // carries the file's own name, here temp_car_photo.jpg.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("image", tempFile.getName(), requestFile);
                // The token is read from Hawk, which MeetApplication initialises before any screen
                // runs.
                uploadCarInfoPresenterImp.uploadCarInfo(Hawk.get(Key.TOKEN), body);
            } else {
                Toast.makeText(CarInfoActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void disimissProgress() {
    }

    @Override
    public void loadDataSuccess(ResponseBody body) {
        // The photo is removed after the upload whether it succeeded or failed.
        deleteTempFile();
    }

    @Override
    public void loadDataError(Throwable e) {
        deleteTempFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadCarInfoPresenterImp.unSubscribe();
    }

    /**
     * tempFile is kept across a recreation while the camera is in front, for onActivityResult.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so it can go into the Bundle directly. If no capture has started,
        // null is stored.
        outState.putSerializable("tempFile", tempFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the path the camera was told to write to, so onActivityResult still finds
        // the photo.
        tempFile = (File) savedInstanceState.getSerializable("tempFile");
    }

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.uploadCarInfo)
    void uploadCarInfo() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without storage, no EXTRA_OUTPUT is set and tempFile is left as it was. The camera is
        // still launched below.
        if (Utils.hasSdcard()) {
            tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            Uri uri = Uri.fromFile(tempFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(CarInfoActivity.this, this.getPackageName() + ".fileprovider", tempFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }

    private void deleteTempFile() {
        try {
            // File.delete() returns false rather than throwing for a missing file. The catch also
            // covers tempFile being null.
            tempFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
