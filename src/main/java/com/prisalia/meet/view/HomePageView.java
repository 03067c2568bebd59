/*
 * Adds no members; fixes IBaseView's type parameter to HomePageBean for this screen.
 */
package com.prisalia.meet.view;

import com.prisalia.meet.base.IBaseView;
import com.prisalia.meet.bean.HomePageBean;

public interface HomePageView extends IBaseView<HomePageBean> {
}
