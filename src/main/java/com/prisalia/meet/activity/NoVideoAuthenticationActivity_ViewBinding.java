/*
 * Looks up NoVideoAuthenticationActivity's back, title and startAuthentication views in a view
 * tree and stores them in the activity's fields. Clicks on back and startAuthentication are
 * forwarded to the activity's methods of the same names. unbind reverses every step and may run
 * only once.
 */
package com.prisalia.meet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalia.meet.R;

/**
 * Binds NoVideoAuthenticationActivity views by id and routes clicks on back and startAuthentication to their
 * methods.
 */
public class NoVideoAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and a null value there makes any later unbind throw.
     */
    private NoVideoAuthenticationActivity target;

    private View view2131296297;
    private View view2131296589;

    @UiThread
    public NoVideoAuthenticationActivity_ViewBinding(NoVideoAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoVideoAuthenticationActivity_ViewBinding(final NoVideoAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description string, if the tree has no view with
        // this id. castView then throws if that view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296297 = view;
        // Debounced: after one click, further clicks are dropped until the main thread has
        // re-enabled the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.startAuthentication, "field 'startAuthentication' and method 'startAuthentication'");
        target.startAuthentication = Utils.castView(view, R.id.startAuthentication, "field 'startAuthentication'", Button.class);
        view2131296589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startAuthentication();
            }
        });
    }

    /**
     * Clears the target first, then the activity's fields, then the listeners. The listeners
     * capture the activity, so detaching them stops the views from referring to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        NoVideoAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.startAuthentication = null;

        view2131296297.setOnClickListener(null);
        view2131296297 = null;
        view2131296589.setOnClickListener(null);
        view2131296589 = null;
    }
}
