/*
 * Shows the square list for Params.MALE. init creates a SquarePresenterImp that reports back
 * through this fragment's SquareView methods and starts the request. The reply fills recycleView
 * in loadDataSuccess. onDestroy cancels the presenter's work, which relies on init having already
 * assigned squarePresenterImp.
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
import com.prisalia.meet.adapter.SquareAdapter;
import com.prisalia.meet.base.BaseFragment;
import com.prisalia.meet.bean.SquareBean;
import com.prisalia.meet.params.Params;
import com.prisalia.meet.presenter.SquarePresenterImp;
import com.prisalia.meet.view.SquareView;

public class SquareForMaleFragment extends BaseFragment implements SquareView {

    private SquarePresenterImp squarePresenterImp;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_square_for_male, container, false);
    }

    @Override
    public void init() {
        squarePresenterImp = new SquarePresenterImp(this);
        squarePresenterImp.getChat(Params.MALE);
        // The vertical divider goes on once during init, while the adapter and layout manager wait
        // for the data; each extra init call would add another divider.
        recycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is unsubscribed after the base teardown so a late response cannot call
        // loadDataSuccess on a destroyed fragment.
        squarePresenterImp.unSubscribe();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void disimissProgress() {

    }

    @Override
    public void loadDataError(Throwable e) {

    }

    @Override
    public void loadDataSuccess(SquareBean squareBean) {
        // A new SquareAdapter over squareBean.data replaces any earlier one, so a repeated load
        // swaps the whole list and its scroll position instead of extending it.
        recycleView.setAdapter(new SquareAdapter(squareBean.data));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
