/*
 * Fetches square chat data for one sex via serviceApi.getChat and hands each stage to the
 * callback. Fetching happens on the io scheduler, and results are delivered on the Android main
 * thread. The subscription is kept in mCompositeSubscription for onUnsubscribe to cancel.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.BaseModel;
import com.prisalia.meet.base.IBaseRequestCallBack;
import com.prisalia.meet.bean.SquareBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SquareModelImp extends BaseModel implements SquareModel<SquareBean> {

    @Override
    public void getChat(int sex, final IBaseRequestCallBack callback) {
        mCompositeSubscription.add(serviceApi
                .getChat(sex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SquareBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs on the caller's thread during subscribe, so beforeRequest precedes
                        // the network call.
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
                    public void onNext(SquareBean squareBean) {
                        callback.requestSuccess(squareBean);
                    }
                }));
    }

    @Override
    public void onUnsubscribe() {
        // After this, any later getChat is cancelled as soon as it is added, so this instance
        // cannot fetch again.
        if (!mCompositeSubscription.isUnsubscribed()){
            mCompositeSubscription.clear();
            mCompositeSubscription.unsubscribe();
        }
    }
}
