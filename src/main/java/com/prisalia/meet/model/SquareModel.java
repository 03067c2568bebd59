/*
 * Contract for fetching square chat data for a given sex, with cancellation.
 */
package com.prisalia.meet.model;

import com.prisalia.meet.base.IBaseRequestCallBack;

public interface SquareModel<T> {

    void getChat(int sex, IBaseRequestCallBack<T> callBack);

    void onUnsubscribe();

}
