/*
 * Connects MallFragment's fields to the views of its inflated layout and routes taps on back and
 * on the bad-network image to back() and refresh(). The constructor finds each required id and
 * checks its type, throwing with the quoted description if either fails. unbind reverses all of
 * this and may run only once.
 */
package com.prisalia.meet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalia.meet.R;
import com.prisalia.meet.control.MeetWebView;
import com.prisalia.meet.control.MeetWebViewProgressBar;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * Kept so unbind can remove their click listeners after the fragment's fields are nulled.
   */
  private View backButton;
  private View refreshButton;


  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View view) {
      this.target = target;
      // Looked up untyped because the same view serves as the field and as the click source;
      // castView then checks it is an ImageView.
      View backView = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'back'");
      target.back = Utils.castView(backView, R.id.back, "field 'back'", ImageView.class);
      backButton = backView;
      // ButterKnife's debouncing listener filters rapid repeat clicks before calling back() on the
      // captured target.
      backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.back();
        }
      });
      target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
      target.mTopProgress = Utils.findRequiredViewAsType(view, R.id.top_progress, "field 'mTopProgress'", MeetWebViewProgressBar.class);
      target.mWebView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'mWebView'", MeetWebView.class);
      View iv_center_badnetView = Utils.findRequiredView(view, R.id.iv_center_badnet, "field 'mIvCenterBadnet' and method 'refresh'");
      target.mIvCenterBadnet = Utils.castView(iv_center_badnetView, R.id.iv_center_badnet, "field 'mIvCenterBadnet'", ImageView.class);
      refreshButton = iv_center_badnetView;
      iv_center_badnetView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.refresh();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
      // The target is read and nulled first, so a second unbind throws IllegalStateException
      // instead of failing later on nulled views.
      MallFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.back = null;
      target.title = null;
      target.mTopProgress = null;
      target.mWebView = null;
      target.mIvCenterBadnet = null;

      // Removing the listeners drops their hold on the fragment through these views.
      backButton.setOnClickListener(null);
      backButton = null;
      refreshButton.setOnClickListener(null);
      refreshButton = null;
  }
}
