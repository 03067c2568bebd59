/*
 * Presenter for the property upload, built like the car upload one: typed on the raw OkHttp
 * ResponseBody rather than a bean, it creates its own model in the constructor, hands key,
 * multipart file part and itself to upload, and sends cancellation to that model.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.model.UploadEstateInfoModelImp;
import com.prisalia.meet.view.UploadEstateInfoView;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class UploadEstateInfoPresenterImp extends BasePresenterImp<UploadEstateInfoView, ResponseBody> implements UploadEstateInfoPresenter {

    private UploadEstateInfoModelImp uploadEstateInfoModelImp;

    public UploadEstateInfoPresenterImp(UploadEstateInfoView view) {
        super(view);
        uploadEstateInfoModelImp = new UploadEstateInfoModelImp();
    }

    @Override
    public void uploadEstateInfo(String key, MultipartBody.Part filePart) {
        uploadEstateInfoModelImp.upload(key, filePart, this);
    }

    @Override
    public void unSubscribe() {
        uploadEstateInfoModelImp.onUnsubscribe();
    }
}
