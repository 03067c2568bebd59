/*
 * Adds no members; its data type is the raw OkHttp ResponseBody, not a bean.
 */
package com.prisalia.meet.view;

import com.prisalia.meet.base.IBaseView;

import okhttp3.ResponseBody;

public interface UploadCarInfoView extends IBaseView<ResponseBody> {
}
