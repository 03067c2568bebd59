/*
 * Fetches one page of chat data for the given page, pageSize and sex through serviceApi, and
 * forwards each stage to the callback. Work runs on the io scheduler, while results come back on
 * the Android main thread. The subscription is stored in mCompositeSubscription, which
 * onUnsubscribe clears and closes.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.BaseModel;
import com.prisalia.meet.base.IBaseRequestCallBack;
import com.prisalia.meet.bean.HomePageBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePageModelImp extends BaseModel implements HomePageModel<HomePageBean> {

    @Override
    public void getChat(int page, int pageSize, int sex, final IBaseRequestCallBack callback) {
        // subscribeOn moves the upstream getChat call onto io wherever it sits in the chain, so
        // placing it after observeOn still works.
        mCompositeSubscription.add(serviceApi
                .getChat(page,pageSize,sex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomePageBean>() {
                    @Override
                    public void onStart() {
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
                    public void onNext(HomePageBean homePageBean) {
                        callback.requestSuccess(homePageBean);
                    }
                }));
    }

    @Override
    public void onUnsubscribe() {
        // After unsubscribe the composite is closed: any later getChat adds a subscription that is
        // cancelled at once, so a fresh model is needed to request again.
        if (!mCompositeSubscription.isUnsubscribed()){
            mCompositeSubscription.clear();
            mCompositeSubscription.unsubscribe();
        }
    }
}
