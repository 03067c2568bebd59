/*
 * Looks up each required view by id under the source view and assigns it to the activity's fields.
 * It attaches debounced click listeners to back and complete. unbind() clears those fields and
 * listeners and may run once. The complete button gets a listener but no field.
 */
package com.prisalia.meet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalia.meet.R;

/**
 * Binds CompleteUserInfoActivity's views and routes clicks on back and complete to their methods.
 */
public class CompleteUserInfoActivity_ViewBinding implements Unbinder {
    private CompleteUserInfoActivity target;

    /**
     * Kept only so unbind() can remove their click listeners.
     */
    private View backView;
    private View completeView;

    @UiThread
    public CompleteUserInfoActivity_ViewBinding(CompleteUserInfoActivity target) {
        // The decor view only holds the layout after setContentView. BaseActivity calls
        // ButterKnife.bind after setting it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteUserInfoActivity_ViewBinding(final CompleteUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
        target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", DatePicker.class);
        // Only a click handler is bound here. The activity holds no field for this button.
        view = Utils.findRequiredView(source, R.id.complete, "method 'complete'");
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteUserInfoActivity target = this.target;
        // target is nulled on the first call, so a second unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views once bindings are cleared.
        target.back = null;
        target.title = null;
        target.nickName = null;
        target.male = null;
        target.birthday = null;

        // Removing the listeners stops the views from keeping the anonymous classes that hold
        // target.
        backView.setOnClickListener(null);
        backView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
