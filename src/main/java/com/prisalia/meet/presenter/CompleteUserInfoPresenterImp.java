/*
 * Forwards profile completion to a model it creates itself, handing the view to the base class and
 * passing itself to the model with each request.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.bean.CompleteUserInfoBean;
import com.prisalia.meet.model.CompleteUserInfoModelImp;
import com.prisalia.meet.view.CompleteUserInfoView;

public class CompleteUserInfoPresenterImp extends BasePresenterImp<CompleteUserInfoView, CompleteUserInfoBean> implements CompleteUserInfoPresenter {

    private CompleteUserInfoModelImp completeUserInfoModelImp;

    public CompleteUserInfoPresenterImp(CompleteUserInfoView completeUserInfoView) {
        super(completeUserInfoView);
        completeUserInfoModelImp = new CompleteUserInfoModelImp();
    }

    @Override
    public void completeUserInfo(String token,String nickName,int sex,long birthday) {
        completeUserInfoModelImp.completeUserInfo(token,nickName,sex,birthday,this);
    }

    @Override
    public void unSubscribe() {
        // Cancellation goes to the same model instance that ran the request, so it must be called
        // on this presenter, not on a new one.
        completeUserInfoModelImp.onUnsubscribe();
    }
}
