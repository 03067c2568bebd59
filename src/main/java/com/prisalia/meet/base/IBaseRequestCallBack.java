package com.prisalia.meet.base;

/**
 * Called by every model along a request: before it, on its result or error, and at its end.
 */
public interface IBaseRequestCallBack<T> {
    void beforeRequest();

    void requestComplete();

    void requestError(Throwable throwable);

    void requestSuccess(T callBack);
}
