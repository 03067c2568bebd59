/*
 * Hosts the square screen. A ViewPager fed by SquareViewPagerAdapter is linked to a TabLayout, and
 * the first two tabs then get the boy and girl labels. A menu TextView shows a bid price label,
 * and its click only shows an in-development toast.
 */
package com.prisalia.meet.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;
import com.prisalia.meet.adapter.SquareViewPagerAdapter;
import com.prisalia.meet.base.BaseFragment;

public class SquareFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.menu)
    TextView menu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_square, container, false);
    }

    @Override
    public void init() {
        // A limit of 2 keeps up to two pages on each side of the current one alive, so moving
        // between these tabs does not tear down their child fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new SquareViewPagerAdapter(getChildFragmentManager()));
        // Tabs are created from the adapter by this call, so the labels below must be set after
        // it. getTabAt returns null when the adapter has fewer than two pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(getString(R.string.boy));
        tabLayout.getTabAt(1).setText(getString(R.string.girl));
        menu.setText(getString(R.string.bid_price));
    }

    @OnClick(R.id.menu)
    void menu(){
        Toast.makeText(getContext(),getString(R.string.in_development),Toast.LENGTH_SHORT).show();
    }

}
