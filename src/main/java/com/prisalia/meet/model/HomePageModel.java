/*
 * Contract for fetching one page of chat data by page, pageSize and sex, with cancellation.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

public interface HomePageModel<T> {

    void getChat(int page, int pageSize,int sex,IBaseRequestCallBack<T> callBack);

    void onUnsubscribe();

}
