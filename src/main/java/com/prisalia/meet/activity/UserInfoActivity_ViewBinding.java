/*
 * Connects a UserInfoActivity to its views. The constructor looks up each required view by id,
 * assigns it to the activity's field, and attaches click listeners that call the activity's back,
 * carInfo and estateInfo methods. The clickable views are also kept here so that unbind can detach
 * their listeners and clear every field, after which the instance cannot be used again.
 */
package com.prisalia.meet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalia.meet.R;
import com.prisalia.meet.control.SettingLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View backView;
  private View carInfoView;
  private View estateInfoView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with an error naming the field and method
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores taps that arrive before its posted re-enable runs, so a
    // burst of taps calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carInfo, "field 'carInfo' and method 'carInfo'");
    target.carInfo = Utils.castView(view, R.id.carInfo, "field 'carInfo'", SettingLayout.class);
    carInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.estateInfo, "field 'estateInfo' and method 'estateInfo'");
    target.estateInfo = Utils.castView(view, R.id.estateInfo, "field 'estateInfo'", SettingLayout.class);
    estateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.estateInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind reaches this throw because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.carInfo = null;
    target.estateInfo = null;

    // Each anonymous listener holds the activity, so clearing them keeps the activity from staying
    // reachable through these views.
    backView.setOnClickListener(null);
    backView = null;
    carInfoView.setOnClickListener(null);
    carInfoView = null;
    estateInfoView.setOnClickListener(null);
    estateInfoView = null;
  }
}
