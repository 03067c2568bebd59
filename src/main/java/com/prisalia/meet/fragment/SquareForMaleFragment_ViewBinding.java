/*
 * Looks up the fragment's RecyclerView by R.id.recycleView in the inflated view and stores it in
 * recycleView; unbind clears that field. Construct it after the view exists, and unbind it only
 * once, because a second unbind throws.
 */
package com.prisalia.meet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalia.meet.R;

/**
 * Binds SquareForMaleFragment's list.
 */
public class SquareForMaleFragment_ViewBinding implements Unbinder {
  private SquareForMaleFragment target;

  @UiThread
  public SquareForMaleFragment_ViewBinding(SquareForMaleFragment target, View source) {
    this.target = target;

    // Throws if no view has that id or the view is not a RecyclerView, naming the field in the
    // message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareForMaleFragment target = this.target;
    // target also serves as the bound flag: it is nulled here, so a second unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
