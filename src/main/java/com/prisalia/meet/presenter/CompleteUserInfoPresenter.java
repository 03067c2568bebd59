/*
 * Contract for submitting token, nickname, sex and birthday, and for cancelling that request.
 */
package com.prisalia.meet.presenter;

public interface CompleteUserInfoPresenter {

    /**
     * 完善用户个人信息的过程
     */
    void completeUserInfo(String token,String nickName,int sex,long birthday);

    /**
     * 手动取消订阅
     */
    void unSubscribe();
}
