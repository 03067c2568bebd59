/*
 * Presenter for phone and code login, typed on its view and result bean; it keeps one model,
 * created at construction, to which both the login request and its cancellation go.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.bean.LoginByVerificationCodeBean;
import com.prisalia.meet.model.LoginByVerificationCodeModelImp;
import com.prisalia.meet.view.LoginByVerificationCodeView;

public class LoginByVerificationCodePresenterImp extends BasePresenterImp<LoginByVerificationCodeView, LoginByVerificationCodeBean> implements LoginByVerificationCodePresenter {

    private LoginByVerificationCodeModelImp loginByVerificationCodeModelImp;

    public LoginByVerificationCodePresenterImp(LoginByVerificationCodeView loginByVerificationCodeView) {
        super(loginByVerificationCodeView);
        loginByVerificationCodeModelImp = new LoginByVerificationCodeModelImp();
    }

    @Override
    public void login(String phone, int verificationCode) {
        // Phone and code are forwarded as given, with no checks here, along with this presenter.
        loginByVerificationCodeModelImp.login(phone, verificationCode, this);
    }

    @Override
    public void unSubscribe() {
        loginByVerificationCodeModelImp.onUnsubscribe();
    }
}
