package com.prisalia.meet.presenter;

/**
 * As an int, the code cannot keep leading zeros: 0123 and 123 are the same value.
 */
public interface LoginByVerificationCodePresenter {

    /**
     * 通过手机号码和验证码登陆的过程
     *
     * @param phone            手机号
     * @param verificationCode 验证码
     */
    void login(String phone, int verificationCode);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
