/*
 * Presenter for the car upload; unlike the bean-typed presenters, its result type is the raw
 * OkHttp ResponseBody. It builds its model in the constructor, passes key, file part and itself to
 * the model's upload, and cancels through the same model.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.model.UploadCarInfoModelImp;
import com.prisalia.meet.view.UploadCarInfoView;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class UploadCarInfoPresenterImp extends BasePresenterImp<UploadCarInfoView, ResponseBody> implements UploadCarInfoPresenter {

    private UploadCarInfoModelImp uploadCarInfoModelImp;

    public UploadCarInfoPresenterImp(UploadCarInfoView view) {
        super(view);
        uploadCarInfoModelImp = new UploadCarInfoModelImp();
    }

    @Override
    public void uploadCarInfo(String key, MultipartBody.Part filePart) {
        uploadCarInfoModelImp.upload(key, filePart, this);
    }

    @Override
    public void unSubscribe() {
        uploadCarInfoModelImp.onUnsubscribe();
    }
}
