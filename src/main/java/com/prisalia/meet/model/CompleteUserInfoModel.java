/*
 * Contract for sending profile completion fields and reporting a T result to a callback, with
 * cancellation.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

public interface CompleteUserInfoModel<T> {

    void completeUserInfo(String headImgToken, String realname, int sex, long lastLoginTime, IBaseRequestCallBack<T> callBack);

    void onUnsubscribe();

}
