package com.prisalia.meet.base;

/**
 * What every screen shows of a request: its progress, then its result or its error.
 */
public interface IBaseView<T> {
    void showProgress();

    void disimissProgress();

    void loadDataSuccess(T t);

    void loadDataError(Throwable e);
}
