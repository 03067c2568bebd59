/*
 * Wires LoginActivity's eight view fields to their layout ids, and forwards clicks on the login
 * button and the two policy links to login(), accountPolicy() and privacyPolicy(). The other five
 * fields are only found, with no listener. unbind() nulls every field, detaches the three
 * listeners and refuses to run twice.
 */
package com.prisalia.meet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalia.meet.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The three clickable views, kept so unbind() can remove their listeners.
     */
    private View view2131296422;
    private View view2131296267;
    private View view2131296473;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the decor view, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Fields without a click handler are found and cast in one call; a missing id or wrong
        // type fails with the field named in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.telephoneNumber = Utils.findRequiredViewAsType(source, R.id.telephoneNumber, "field 'telephoneNumber'", EditText.class);
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'verificationCode'", EditText.class);
        target.remainTime = Utils.findRequiredViewAsType(source, R.id.remainTime, "field 'remainTime'", TextView.class);
        // Click targets are first looked up as plain views, so the same reference can be stored
        // for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        view2131296422 = view;
        // Each listener calls straight into the activity's package-private method of the same
        // name.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        target.accept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'accept'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.accountPolicy, "field 'accountPolicy' and method 'accountPolicy'");
        target.accountPolicy = Utils.castView(view, R.id.accountPolicy, "field 'accountPolicy'", TextView.class);
        view2131296267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accountPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'privacyPolicy'");
        target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacyPolicy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is null after the first unbind, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from reaching views after unbinding.
        target.title = null;
        target.telephoneNumber = null;
        target.verificationCode = null;
        target.remainTime = null;
        target.login = null;
        target.accept = null;
        target.accountPolicy = null;
        target.privacyPolicy = null;

        // Listeners are removed so the views stop holding references to the activity.
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131296267.setOnClickListener(null);
        view2131296267 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
    }
}
