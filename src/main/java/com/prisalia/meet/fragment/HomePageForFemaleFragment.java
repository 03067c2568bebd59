/*
 * Shows a list for the female category in a RecyclerView, fed by a HomePagePresenterImp that
 * reports back through the HomePageView callbacks. init builds the presenter and starts the
 * request. loadDataSuccess then installs the adapter. onDestroy unsubscribes the presenter. The
 * progress and error callbacks change nothing on screen.
 */
package com.prisalia.meet.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.prisalia.meet.R;
import com.prisalia.meet.adapter.HomePageAdapter;
import com.prisalia.meet.base.BaseFragment;
import com.prisalia.meet.bean.HomePageBean;
import com.prisalia.meet.params.Params;
import com.prisalia.meet.presenter.HomePagePresenterImp;
import com.prisalia.meet.view.HomePageView;

public class HomePageForFemaleFragment extends BaseFragment implements HomePageView {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Assigned only in init, so onDestroy relies on init having run; otherwise unSubscribe is
     * called on null.
     */
    private HomePagePresenterImp homePagePresenterImp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page_for_female, container, false);
    }

    @Override
    public void init() {
        homePagePresenterImp = new HomePagePresenterImp(this);
        // Passes 0, Integer.MAX_VALUE and Params.FEMALE; the last argument is the only one that
        // differs from the male page.
        homePagePresenterImp.getChat(0, Integer.MAX_VALUE, Params.FEMALE);
        recycleView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        homePagePresenterImp.unSubscribe();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void loadDataSuccess(HomePageBean homePageBean) {
        // Every success builds a new adapter and layout manager, so a second result replaces the
        // whole list rather than adding to it.
        recycleView.setAdapter(new HomePageAdapter(homePageBean.data));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Left empty, so a failed request leaves the list as it was, which is blank before the first
     * success.
     */
    @Override
    public void loadDataError(Throwable e) {

    }

    @Override
    public void disimissProgress() {

    }
}
