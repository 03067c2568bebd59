/*
 * Finds LaunchActivity's two buttons by id, stores them in its package-visible fields and makes
 * each click call the matching activity method. unbind() clears the fields and listeners and may
 * run only once.
 */
package com.prisalia.meet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalia.meet.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    /**
     * Both clickable views are held here so unbind() can remove their listeners.
     */
    private View view2131296423;
    private View view2131296380;

    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target) {
        // The decor view covers the whole window, so any view in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
        this.target = target;

        View view;
        // The same view serves as both field and click source; the description names both for the
        // error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.loginByVerificationCode, "field 'loginByVerificationCode' and method 'loginByVerificationCode'");
        target.loginByVerificationCode = Utils.castView(view, R.id.loginByVerificationCode, "field 'loginByVerificationCode'", Button.class);
        view2131296423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginByVerificationCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.experience, "field 'experience' and method 'experience'");
        target.experience = Utils.castView(view, R.id.experience, "field 'experience'", Button.class);
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.experience();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LaunchActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginByVerificationCode = null;
        target.experience = null;

        // Removing the listeners drops their references to the activity.
        view2131296423.setOnClickListener(null);
        view2131296423 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
    }
}
