/*
 * Presenter for token login: the constructor hands the view to the base class and creates the
 * model, login passes the token plus this presenter to it, and unSubscribe cancels through the
 * same model.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.bean.LoginByTokenBean;
import com.prisalia.meet.model.LoginByTokenModelImp;
import com.prisalia.meet.view.LoginByTokenView;

public class LoginByTokenPresenterImp extends BasePresenterImp<LoginByTokenView, LoginByTokenBean> implements LoginByTokenPresenter {

    private LoginByTokenModelImp loginByTokenModelImp;

    public LoginByTokenPresenterImp(LoginByTokenView loginByTokenView) {
        super(loginByTokenView);
        loginByTokenModelImp = new LoginByTokenModelImp();
    }

    @Override
    public void login(String token) {
        loginByTokenModelImp.login(token, this);
    }


    @Override
    public void unSubscribe() {
        loginByTokenModelImp.onUnsubscribe();
    }
}
