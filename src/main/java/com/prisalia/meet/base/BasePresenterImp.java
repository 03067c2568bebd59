package com.prisalia.meet.base;

/**
 * Hands each model callback on to the view. An error ends a request without requestComplete, so
 * the progress is dismissed there too.
 */
public class BasePresenterImp<V extends IBaseView<T>, T> implements IBaseRequestCallBack<T> {
    private V iBaseView;

    public BasePresenterImp(V view) {
        this.iBaseView = view;
    }

    @Override
    public void beforeRequest() {
        iBaseView.showProgress();
    }

    @Override
    public void requestError(Throwable throwable) {
        iBaseView.loadDataError(throwable);
        iBaseView.disimissProgress();
    }

    @Override
    public void requestComplete() {
        iBaseView.disimissProgress();
    }

    @Override
    public void requestSuccess(T callBack) {
        iBaseView.loadDataSuccess(callBack);
    }
}
