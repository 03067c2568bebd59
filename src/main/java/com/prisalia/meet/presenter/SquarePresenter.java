package com.prisalia.meet.presenter;

/**
 * Only the page is sent, with no page size or chat type as in HomePagePresenter.
 */
public interface SquarePresenter {

    /**
     * 获取聊天广场列表的过程
     */
    void getChat(int page);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
