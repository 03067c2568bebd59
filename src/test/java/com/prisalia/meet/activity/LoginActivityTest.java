/*
 * Exercises LoginActivity against the server. Asking for a code after the captcha fills in a
 * six-digit code and starts the countdown. A phone number of the wrong length is refused before
 * any dialog opens. A registered number logs straight into MainActivity, while a new number goes
 * on to CompleteUserInfoActivity. A wrong code, or terms left unticked, keep the user on the
 * screen with a toast. Four of the five tests start from loginWithCode, whose activity already
 * holds the code.
 */
package com.prisalia.meet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.prisalia.meet.AppTest;
import com.prisalia.meet.R;
import com.prisalia.meet.user.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {
    /**
     * Treated by the server as registered: logging in with it leads straight to MainActivity.
     */
    private static final String REGISTERED = "13800000001";

    @Test
    public void codeAskedThroughCaptchaStartsCountdown() throws Exception {
        LoginActivity login = loginWithCode("13900000001").get();
        EditText code = login.findViewById(R.id.verificationCode);
        // Six characters means the code was filled in. No right-hand compound drawable (index 2)
        // and a visible remaining-time view show that the countdown is running.
        assertEquals(6, code.getText().length());
        assertNull(code.getCompoundDrawables()[2]);
        assertEquals(View.VISIBLE, login.findViewById(R.id.remainTime).getVisibility());
    }

    @Test
    public void phoneOfAnotherLengthIsRefused() {
        // Seven digits instead of the eleven the other numbers have; it is refused before the
        // captcha, so no dialog exists at all.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        ((EditText) login.findViewById(R.id.telephoneNumber)).setText("1380000");
        tapGetCode(login);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(login.getString(R.string.not_telephone_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredPhoneLogsInWithTheServersCode() throws Exception {
        LoginActivity login = loginWithCode(REGISTERED).get();
        click(login.findViewById(R.id.accept));
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Hawk.get("token"));
        assertEquals(REGISTERED, User.instance.phone);
    }

    @Test
    public void newPhoneGoesOnToCompleteItsProfile() throws Exception {
        LoginActivity login = loginWithCode("13900000002").get();
        click(login.findViewById(R.id.accept));
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        assertEquals(CompleteUserInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The new number reaches the next screen as a sticky String event on the default EventBus,
        // so it can still be read after LoginActivity is gone.
        assertEquals("13900000002", EventBus.getDefault().getStickyEvent(String.class));
    }

    @Test
    public void refusedCodeShowsTheServersMessageAndUntickedTermsAsk() throws Exception {
        LoginActivity login = loginWithCode(REGISTERED).get();
        // With the terms unticked, login is refused locally with please_check, which is why the
        // toast is read without waiting.
        click(login.findViewById(R.id.login));
        assertEquals(login.getString(R.string.please_check), ShadowToast.getTextOfLatestToast());

        EditText code = login.findViewById(R.id.verificationCode);
        // Swaps in a six-digit code that cannot match the one filled in: 100000 when that code
        // starts with 9, and 999999 otherwise, so the first digits already differ.
        code.setText(code.getText().charAt(0) == '9' ? "100000" : "999999");
        click(login.findViewById(R.id.accept));
        click(login.findViewById(R.id.login));
        // Waits until the toast is no longer please_check, which means the server's refusal has
        // arrived.
        waitFor(() -> !login.getString(R.string.please_check).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
