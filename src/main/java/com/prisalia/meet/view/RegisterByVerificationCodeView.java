/*
 * Adds no members; binds IBaseView to RegisterByVerificationCodeBean as the data type it handles.
 */
package com.prisalia.meet.view;

import com.prisalia.meet.base.IBaseView;
import com.prisalia.meet.bean.RegisterByVerificationCodeBean;

public interface RegisterByVerificationCodeView extends IBaseView<RegisterByVerificationCodeBean> {
}
