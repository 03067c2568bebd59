package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

/**
 * T is the response bean passed to the callback on success.
 */
public interface HomePageModel<T> {

    void getChat(int sex, int page,int limit,IBaseRequestCallBack<T> callBack);

    void onUnsubscribe();

}
