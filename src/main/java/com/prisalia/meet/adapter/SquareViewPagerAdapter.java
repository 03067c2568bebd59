/*
 * Pager with exactly two pages. getItem builds a new male square fragment for position 0 and a
 * female one for any other position. FragmentPagerAdapter asks for a page only when none is
 * already held.
 */
package com.prisalia.meet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prisalia.meet.fragment.SquareForFemaleFragment;
import com.prisalia.meet.fragment.SquareForMaleFragment;

/**
 * Two pages: 0 for the "boy" tab, 1 for the "girl" tab.
 */
public class SquareViewPagerAdapter extends FragmentPagerAdapter {

    public SquareViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new SquareForMaleFragment() : new SquareForFemaleFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
