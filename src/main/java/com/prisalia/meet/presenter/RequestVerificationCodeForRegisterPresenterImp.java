/*
 * Presenter that asks for a registration verification code, parallel to the login variant but with
 * its own model type; the model is created once in the constructor, and both the request and
 * unSubscribe go to that same instance.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.bean.RequestVerificationCodeForRegisterBean;
import com.prisalia.meet.model.RequestVerificationCodeForRegisterModelImp;
import com.prisalia.meet.view.RequestVerificationCodeForRegisterView;

public class RequestVerificationCodeForRegisterPresenterImp extends BasePresenterImp<RequestVerificationCodeForRegisterView, RequestVerificationCodeForRegisterBean> implements RequestVerificationCodeForRegisterPresenter {

    private RequestVerificationCodeForRegisterModelImp requestVerificationCodeForRegisterModelImp;

    public RequestVerificationCodeForRegisterPresenterImp(RequestVerificationCodeForRegisterView requestVerificationCodeForRegisterView) {
        super(requestVerificationCodeForRegisterView);
        requestVerificationCodeForRegisterModelImp = new RequestVerificationCodeForRegisterModelImp();
    }

    @Override
    public void requestVerificationCodeForRegister(String phone) {
        // The phone is forwarded unchecked with this presenter; calling unSubscribe afterwards
        // reaches the same model that holds this request.
        requestVerificationCodeForRegisterModelImp.requestVerificationCodeForRegister(phone, this);
    }

    @Override
    public void unSubscribe() {
        requestVerificationCodeForRegisterModelImp.onUnsubscribe();
    }
}
