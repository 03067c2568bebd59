/*
 * Looks up the fragment's TabLayout and ViewPager by id in the inflated view and stores them in
 * tabLayout and viewPager; unbind clears both fields. Construct it after the view exists, and
 * unbind it only once, because a second unbind throws.
 */
package com.prisalia.meet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalia.meet.R;

/**
 * Binds HomePageFragment's tab bar and pager.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the second lookup
    // never runs when the first one fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // target also serves as the bound flag: it is nulled here, so a second unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
