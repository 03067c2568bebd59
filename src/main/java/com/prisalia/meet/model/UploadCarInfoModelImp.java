/*
 * Sends one multipart file, with the token, through the service's car info upload call and passes
 * each stage to the callback. Each subscription is added to the shared mCompositeSubscription, so
 * onUnsubscribe can cancel uploads still in flight. The callback sees beforeRequest first, then
 * either requestSuccess with the raw body followed by requestComplete, or requestError.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.BaseModel;
import com.prisalia.meet.base.IBaseRequestCallBack;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadCarInfoModelImp extends BaseModel implements UploadCarInfoModel<ResponseBody> {

    @Override
    public void upload(String token, MultipartBody.Part file, final IBaseRequestCallBack callback) {
        // The request runs on an io thread; the completion, error and success callbacks are
        // delivered on the main thread.
        mCompositeSubscription.add(serviceApi
                .uploadCarInfo(token, file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onStart() {
                        // onStart runs synchronously on the thread that calls upload, before the
                        // request starts, and not on the main thread scheduler.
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
                    public void onNext(ResponseBody responseBody) {
                        callback.requestSuccess(responseBody);
                    }
                }));
    }

    @Override
    public void onUnsubscribe() {
        // A CompositeSubscription that has been unsubscribed immediately unsubscribes anything
        // added to it later, so uploads started on this model after this call are cancelled at
        // once.
        if (!mCompositeSubscription.isUnsubscribed()) {
            // clear unsubscribes and removes the current subscriptions; unsubscribe then marks the
            // composite itself as finished.
            mCompositeSubscription.clear();
            mCompositeSubscription.unsubscribe();
        }
    }
}
