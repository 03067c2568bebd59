package com.prisalia.meet.presenter;

/**
 * page, pageSize and chatType go to the model unchecked.
 */
public interface HomePagePresenter {

    /**
     * 获取首页聊天室列表的过程
     */
    void getChat(int page, int pageSize, int chatType);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
