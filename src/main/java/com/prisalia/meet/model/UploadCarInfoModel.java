package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

import okhttp3.MultipartBody;

/**
 * file goes as a multipart part; T is the success bean.
 */
public interface UploadCarInfoModel<T> {

    void upload(String token, MultipartBody.Part file,IBaseRequestCallBack<T> callBack);

    void onUnsubscribe();

}
