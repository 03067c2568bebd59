/*
 * Binds a VideoAuthenticationActivity's back ImageView and title TextView, routing back taps
 * through a debounced listener to the activity's back method. unbind clears both fields and the
 * listener, and throws if it is called a second time.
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

public class VideoAuthenticationActivity_ViewBinding implements Unbinder {
  private VideoAuthenticationActivity target;

  private View backView;

  @UiThread
  public VideoAuthenticationActivity_ViewBinding(VideoAuthenticationActivity target) {
    // With only the activity given, lookups search its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAuthenticationActivity_ViewBinding(final VideoAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The title gets a typed lookup only: no click handler is attached to it, so no view reference
    // is kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
