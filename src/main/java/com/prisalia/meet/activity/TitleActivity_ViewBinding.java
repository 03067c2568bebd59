/*
 * Binds TitleActivity's back and title views from a view tree and sends back clicks to its back()
 * method. unbind undoes this and throws if called a second time.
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

/**
 * Binds the back and title views of TitleActivity and routes back clicks to its back() method.
 */
public class TitleActivity_ViewBinding implements Unbinder {
    private TitleActivity target;

    /**
     * Only back takes clicks, so only its view is kept for unbind to detach.
     */
    private View view2131296297;

    @UiThread
    public TitleActivity_ViewBinding(TitleActivity target) {
        // The search root is the activity's decor view, which covers its whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TitleActivity_ViewBinding(final TitleActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // title gets no listener; TitleActivity.init() sets its text, and BaseActivity runs init()
        // after binding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;

        // Removing the listener drops the view's reference to the activity that the listener
        // captured.
        view2131296297.setOnClickListener(null);
        view2131296297 = null;
    }
}
