/*
 * Hosts a two-tab page that switches between the pages of HomePageViewPagerAdapter, labelling the
 * first tab with the boy string and the second with the girl string.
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

import butterknife.BindView;

import com.prisalia.meet.R;
import com.prisalia.meet.adapter.HomePageViewPagerAdapter;
import com.prisalia.meet.base.BaseFragment;

public class HomePageFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void init() {
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new HomePageViewPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager creates the tabs from the adapter, so titles must be set after it;
        // getTabAt(1) returns null, and setText throws, unless the adapter supplies at least two
        // pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(getString(R.string.boy));
        tabLayout.getTabAt(1).setText(getString(R.string.girl));
    }
}
