/*
 * Presenter for the home page list: it owns one model created in the constructor, forwards page,
 * page size and sex to it with itself attached, and routes cancellation to that same model.
 */
package com.prisalia.meet.presenter;

import com.prisalia.meet.base.BasePresenterImp;
import com.prisalia.meet.bean.HomePageBean;
import com.prisalia.meet.model.HomePageModelImp;
import com.prisalia.meet.view.HomePageView;

public class HomePagePresenterImp extends BasePresenterImp<HomePageView, HomePageBean> implements HomePagePresenter {

    private HomePageModelImp homePageModelImp;

    public HomePagePresenterImp(HomePageView homePageView) {
        super(homePageView);
        homePageModelImp = new HomePageModelImp();
    }

    @Override
    public void getChat(int page, int pageSize, int sex) {
        homePageModelImp.getChat(page, pageSize, sex, this);
    }

    @Override
    public void unSubscribe() {
        homePageModelImp.onUnsubscribe();
    }
}
