/*
 * Adds no members of its own; binds IBaseView to RequestVerificationCodeForRegisterBean as its
 * data type.
 */
package com.prisalia.meet.view;

import com.prisalia.meet.base.IBaseView;
import com.prisalia.meet.bean.RequestVerificationCodeForRegisterBean;

public interface RequestVerificationCodeForRegisterView extends IBaseView<RequestVerificationCodeForRegisterBean> {
}
