/*
 * Sends the profile completion fields through serviceApi and relays the outcome to an
 * IBaseRequestCallBack. The request is subscribed on the io scheduler and observed on the Android
 * main thread. Its subscription joins the shared mCompositeSubscription, so onUnsubscribe can
 * cancel it. Callbacks arrive as beforeRequest, then requestSuccess for each emitted bean and
 * requestComplete, or requestError in place of completion.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.BaseModel;
import com.prisalia.meet.base.IBaseRequestCallBack;
import com.prisalia.meet.bean.CompleteUserInfoBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteUserInfoModelImp extends BaseModel implements CompleteUserInfoModel<CompleteUserInfoBean> {

    @Override
    public void completeUserInfo(String headImgToken, String realname, int sex, long lastLoginTime, final IBaseRequestCallBack callback) {
        mCompositeSubscription.add(serviceApi
                .completeUserInfo(headImgToken,realname,sex,lastLoginTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CompleteUserInfoBean>() {
                    @Override
                    public void onStart() {
                        // onStart runs synchronously on the calling thread during subscribe,
                        // before the io work begins, so beforeRequest fires on that thread, not
                        // via the main-thread hop.
                        super.onStart();
                        callback.beforeRequest();
                    }

                    @Override
                    public void onCompleted() {
                        callback.requestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.requestError(e);
                    }

                    @Override
                    public void onNext(CompleteUserInfoBean completeUserInfoBean) {
                        callback.requestSuccess(completeUserInfoBean);
                    }
                }));
    }

    @Override
    public void onUnsubscribe() {
        if (!mCompositeSubscription.isUnsubscribed()){
            mCompositeSubscription.clear();
            mCompositeSubscription.unsubscribe();
        }
    }
}
