/*
 * Presenter for phone and code registration; it has the same shape as the login presenter, holding
 * one model built in the constructor and sending both the register request and its cancellation to
 * that model.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.bean.RegisterByVerificationCodeBean;
import com.prisalia.meet.model.RegisterByVerificationCodeModelImp;
import com.prisalia.meet.view.RegisterByVerificationCodeView;

public class RegisterByVerificationCodePresenterImp extends BasePresenterImp<RegisterByVerificationCodeView, RegisterByVerificationCodeBean> implements RegisterByVerificationCodePresenter {

    private RegisterByVerificationCodeModelImp registerByVerificationCodeModelImp;

    public RegisterByVerificationCodePresenterImp(RegisterByVerificationCodeView registerByVerificationCodeView) {
        super(registerByVerificationCodeView);
        registerByVerificationCodeModelImp = new RegisterByVerificationCodeModelImp();
    }

    @Override
    public void register(String phone, int verificationCode) {
        // No validation happens here; the phone, the int code and this presenter go straight to
        // the model.
        registerByVerificationCodeModelImp.register(phone, verificationCode, this);
    }

    @Override
    public void unSubscribe() {
        registerByVerificationCodeModelImp.onUnsubscribe();
    }
}
