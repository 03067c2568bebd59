package com.prisalia.meet.presenter;

/**
 * A null or empty token is passed on as is; nothing here rejects it.
 */
public interface LoginByTokenPresenter {

    /**
     * 通过token自动登录的过程
     *
     * @param token token
     */
    void login(String token);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
