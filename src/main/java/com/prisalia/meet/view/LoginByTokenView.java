/*
 * Adds no members; fixes IBaseView's type parameter to LoginByTokenBean for this screen.
 */
package com.prisalia.meet.view;

import com.prisalia.meet.base.IBaseView;
import com.prisalia.meet.bean.LoginByTokenBean;

public interface LoginByTokenView extends IBaseView<LoginByTokenBean> {
}
