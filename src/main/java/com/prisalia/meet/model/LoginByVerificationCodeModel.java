/*
 * Contract for logging in with a phone number and numeric verification code, with cancellation.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

public interface LoginByVerificationCodeModel<T> {

    void login(String phone, int verification_code, IBaseRequestCallBack<T> callBack);

    void onUnsubscribe();

}
