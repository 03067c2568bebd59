/*
 * Pager with exactly two pages. getItem builds a new male-page fragment for position 0 and a
 * female-page fragment for any other position. FragmentPagerAdapter calls getItem only when no
 * fragment for that position is already held.
 */
package com.prisalia.meet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prisalia.meet.fragment.HomePageForFemaleFragment;
import com.prisalia.meet.fragment.HomePageForMaleFragment;

/**
 * Two pages: 0 for the "boy" tab, 1 for the "girl" tab.
 */
public class HomePageViewPagerAdapter extends FragmentPagerAdapter {

    public HomePageViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new HomePageForMaleFragment() : new HomePageForFemaleFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
