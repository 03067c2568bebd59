package com.prisalia.meet.presenter;

/**
 * page, pageSize and sex go to the model unchecked.
 */
public interface HomePagePresenter {

    /**
     * 获取首页聊天室列表的过程
     */
    void getChat(int page, int pageSize, int sex);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
