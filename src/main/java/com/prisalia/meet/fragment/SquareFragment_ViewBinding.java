/*
 * Assigns SquareFragment's view fields from the given root and routes clicks on the menu view to
 * target.menu(). unbind undoes each of these steps and may be called only once.
 */
package com.prisalia.meet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalia.meet.R;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  private View menuView;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if its id is absent from source, so the layout must contain
    // all three views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'menu'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    // The clicked view is kept here so unbind can still detach its listener after target.menu has
    // been nulled.
    menuView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a fast double tap calls menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.menu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.menu = null;

    menuView.setOnClickListener(null);
    menuView = null;
  }
}
