/*
 * Presenter for the square list: it forwards only the sex value, with this presenter, to a model
 * built in its constructor, and cancels through that same model.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.bean.SquareBean;
import com.prisalia.meet.model.SquareModelImp;
import com.prisalia.meet.view.SquareView;

public class SquarePresenterImp extends BasePresenterImp<SquareView, SquareBean> implements SquarePresenter {

    private SquareModelImp squareModelImp;

    public SquarePresenterImp(SquareView squareView) {
        super(squareView);
        squareModelImp = new SquareModelImp();
    }

    @Override
    public void getChat(int sex) {
        squareModelImp.getChat(sex, this);
    }

    @Override
    public void unSubscribe() {
        squareModelImp.onUnsubscribe();
    }
}
