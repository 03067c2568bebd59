package com.prisalia.meet.presenter;

/**
 * Only the sex is sent, with no page or page size as in HomePagePresenter.
 */
public interface SquarePresenter {

    /**
     * 获取聊天广场列表的过程
     */
    void getChat(int sex);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
