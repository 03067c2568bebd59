/*
 * Adds no members; binds IBaseView to LoginByVerificationCodeBean as its data type.
 */
package com.prisalia.meet.view;

import com.prisalia.meet.base.IBaseView;
import com.prisalia.meet.bean.LoginByVerificationCodeBean;

public interface LoginByVerificationCodeView extends IBaseView<LoginByVerificationCodeBean> {
}
