/*
 * Contract for asking the server to send a registration verification code to a phone, with
 * cancellation.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

public interface RequestVerificationCodeForRegisterModel<T> {

    void requestVerificationCodeForRegister(String phone, IBaseRequestCallBack<T> iBaseRequestCallBack);

    void onUnsubscribe();

}
