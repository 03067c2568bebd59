/*
 * Asks the server, through serviceApi.requestVerificationCodeForRegister, to issue a registration
 * code for the given phone, and passes each stage to an IBaseRequestCallBack. The request is
 * subscribed on the io scheduler and observed on the Android main thread. The subscription lives
 * in mCompositeSubscription, which onUnsubscribe clears and then closes.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.BaseModel;
import com.prisalia.meet.base.IBaseRequestCallBack;
import com.prisalia.meet.bean.RequestVerificationCodeForRegisterBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestVerificationCodeForRegisterModelImp extends BaseModel implements RequestVerificationCodeForRegisterModel<RequestVerificationCodeForRegisterBean> {

    @Override
    public void requestVerificationCodeForRegister(String phone, final IBaseRequestCallBack callback) {
        mCompositeSubscription.add(serviceApi
                .requestVerificationCodeForRegister(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RequestVerificationCodeForRegisterBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // beforeRequest fires synchronously on the thread that called this method,
                        // ahead of any io work or main-thread delivery.
                        callback.beforeRequest();
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors replace completion: after requestError, neither requestSuccess
                        // nor requestComplete is called.
                        callback.requestError(e);
                    }

                    @Override
                    public void onNext(RequestVerificationCodeForRegisterBean requestVerificationCodeForRegisterBean) {
                        callback.requestSuccess(requestVerificationCodeForRegisterBean);
                    }
                }));
    }

    @Override
    public void onUnsubscribe() {
        // The guard skips an already closed composite; once closed, it cancels any subscription
        // added later, so this model cannot be reused.
        if (!mCompositeSubscription.isUnsubscribed()){
            mCompositeSubscription.clear();
            mCompositeSubscription.unsubscribe();
        }
    }
}
