package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.bean.RequestVerificationCodeForRegisterBean;
import com.prisalia.meet.model.RequestVerificationCodeForRegisterModelImp;
import com.prisalia.meet.view.RequestVerificationCodeForRegisterView;

/**
 * Implements RequestVerificationCodeForLoginPresenter, so callers reach this class through
 * requestVerificationCodeForLogin.
 */
public class RequestVerificationCodeForRegisterPresenterImp extends BasePresenterImp<RequestVerificationCodeForRegisterView, RequestVerificationCodeForRegisterBean> implements RequestVerificationCodeForLoginPresenter {

    private RequestVerificationCodeForRegisterModelImp requestVerificationCodeForRegisterModelImp;

    public RequestVerificationCodeForRegisterPresenterImp(RequestVerificationCodeForRegisterView requestVerificationCodeForRegisterView) {
        super(requestVerificationCodeForRegisterView);
        requestVerificationCodeForRegisterModelImp = new RequestVerificationCodeForRegisterModelImp();
    }

    /**
     * The method name comes from the login interface, but the request made is the register one.
     */
    @Override
    public void requestVerificationCodeForLogin(String phone) {
        requestVerificationCodeForRegisterModelImp.requestVerificationCodeForRegister(phone, this);
    }

    @Override
    public void unSubscribe() {
        requestVerificationCodeForRegisterModelImp.onUnsubscribe();
    }
}
