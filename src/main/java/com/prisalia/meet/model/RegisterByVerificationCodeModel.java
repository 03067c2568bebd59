/*
 * Contract for registering with a phone number and numeric verification code, with cancellation.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

public interface RegisterByVerificationCodeModel<T> {

    void register(String phone, int verification_code, IBaseRequestCallBack<T> iBaseRequestCallBack);

    void onUnsubscribe();

}
