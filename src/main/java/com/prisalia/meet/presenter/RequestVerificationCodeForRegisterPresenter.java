/*
 * Contract for requesting a registration verification code by phone, and for cancelling that
 * request.
 */
package com.prisalia.meet.presenter;

public interface RequestVerificationCodeForRegisterPresenter {

    /**
     * 请求注册时的验证码
     *
     * @param phone 手机号
     */
    void requestVerificationCodeForRegister(String phone);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
