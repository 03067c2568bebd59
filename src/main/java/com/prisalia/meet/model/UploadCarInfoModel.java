package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

import okhttp3.MultipartBody;

/**
 * carno goes as a multipart part; T is the success bean.
 */
public interface UploadCarInfoModel<T> {

    void upload(String r_cert_token, MultipartBody.Part carno,IBaseRequestCallBack<T> callBack);

    void onUnsubscribe();

}
