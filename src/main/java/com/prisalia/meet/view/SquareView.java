/*
 * Adds no members; fixes IBaseView's type parameter to SquareBean for this screen.
 */
package com.prisalia.meet.view;

import com.prisalia.meet.base.IBaseView;
import com.prisalia.meet.bean.SquareBean;

public interface SquareView extends IBaseView<SquareBean> {
}
