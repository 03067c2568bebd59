/*
 * Adds no members; fixes IBaseView's type parameter to CompleteUserInfoBean for this screen.
 */
package com.prisalia.meet.view;

import com.prisalia.meet.base.IBaseView;
import com.prisalia.meet.bean.CompleteUserInfoBean;

public interface CompleteUserInfoView extends IBaseView<CompleteUserInfoBean> {
}
