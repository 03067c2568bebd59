/*
 * Adds no members; binds IBaseView to RequestVerificationCodeForLoginBean as the data type it
 * handles.
 */
package com.prisalia.meet.view;

import com.prisalia.meet.base.IBaseView;
import com.prisalia.meet.bean.RequestVerificationCodeForLoginBean;

public interface RequestVerificationCodeForLoginView extends IBaseView<RequestVerificationCodeForLoginBean> {
}
