/*
 * Contract for uploading a user's property file under a key, and for cancelling the upload.
 */
package com.prisalia.meet.presenter;

import okhttp3.MultipartBody;

public interface UploadEstateInfoPresenter {

    /**
     * 上传用户的房产信息
     *
     * @param filePart 包含文件数据的请求体
     */
    void uploadEstateInfo( String key, MultipartBody.Part filePart);


    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
