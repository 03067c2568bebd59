package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

import okhttp3.MultipartBody;

/**
 * city goes as a multipart part; T is the success bean.
 */
public interface UploadEstateInfoModel<T> {

    void upload(String r_cert_token, MultipartBody.Part city,IBaseRequestCallBack<T> callBack);

    void onUnsubscribe();

}
