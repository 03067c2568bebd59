package com.prisalia.meet.presenter;

/**
 * Takes only the phone number; no code or token is sent with it.
 */
public interface RequestVerificationCodeForLoginPresenter {

    /**
     * 请求登陆时的验证码
     *
     * @param phone 手机号
     */
    void requestVerificationCodeForLogin(String phone);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
