/*
 * Presenter that asks for a login verification code: its constructor passes the view to the base
 * class and creates a dedicated model, and both the request and its cancellation are delegated to
 * that one model instance.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.bean.RequestVerificationCodeForLoginBean;
import com.prisalia.meet.model.RequestVerificationCodeForLoginModelImp;
import com.prisalia.meet.view.RequestVerificationCodeForLoginView;

public class RequestVerificationCodeForLoginPresenterImp extends BasePresenterImp<RequestVerificationCodeForLoginView, RequestVerificationCodeForLoginBean> implements RequestVerificationCodeForLoginPresenter {

    private RequestVerificationCodeForLoginModelImp requestVerificationCodeForLoginModelImp;

    public RequestVerificationCodeForLoginPresenterImp(RequestVerificationCodeForLoginView requestVerificationCodeForLoginView) {
        super(requestVerificationCodeForLoginView);
        requestVerificationCodeForLoginModelImp = new RequestVerificationCodeForLoginModelImp();
    }

    @Override
    public void requestVerificationCodeForLogin(String phone) {
        // Only the phone number is sent, together with this presenter, and the phone is not
        // checked for null or format here.
        requestVerificationCodeForLoginModelImp.requestVerificationCodeForLogin(phone, this);
    }

    @Override
    public void unSubscribe() {
        requestVerificationCodeForLoginModelImp.onUnsubscribe();
    }
}
