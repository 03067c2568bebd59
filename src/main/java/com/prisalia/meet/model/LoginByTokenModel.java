/*
 * Contract for logging in with a token, reporting T to a callback, with cancellation.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

public interface LoginByTokenModel<T> {

    void login(String token,final IBaseRequestCallBack<T> callBack);

    void onUnsubscribe();

}
