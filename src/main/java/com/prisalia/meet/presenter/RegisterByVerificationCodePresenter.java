package com.prisalia.meet.presenter;

/**
 * As an int, the code cannot keep leading zeros: 0123 arrives as 123.
 */
public interface RegisterByVerificationCodePresenter {

    /**
     * 通过手机号码和验证码注册的过程
     * @param phone 手机号
     * @param verificationCode 验证码
     */
    void register(String phone, int verificationCode);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
