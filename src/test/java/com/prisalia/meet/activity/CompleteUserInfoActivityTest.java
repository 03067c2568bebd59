/*
 * Takes a phone number through a first login into CompleteUserInfoActivity. Submitting with an
 * empty form must be refused with a toast while the screen stays open. Once nickname, sex and
 * birthday are filled in, the screen must open MainActivity, store a token in Hawk and fill
 * User.instance. A second login with the same number must then go straight to MainActivity with
 * the saved name.
 */
package com.prisalia.meet.activity;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.prisalia.meet.AppTest;
import com.prisalia.meet.R;
import com.prisalia.meet.params.Params;
import com.prisalia.meet.user.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class CompleteUserInfoActivityTest extends AppTest {
    /**
     * Differs from every number the other tests use, so no other test registers it first.
     */
    private static final String PHONE = "13900000021";

    /**
     * Ticks the terms, logs in with the code that loginWithCode filled in, waits for LoginActivity
     * to finish, and returns the intent it started, which names the next screen.
     */
    private static Intent logIn() throws Exception {
        LoginActivity login = loginWithCode(PHONE).get();
        click(login.findViewById(R.id.accept));
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void newPhoneCompletesItsProfileThenLogsInRegistered() throws Exception {
        CompleteUserInfoActivity info = Robolectric.buildActivity(CompleteUserInfoActivity.class, logIn()).setup().visible().get();
        click(info.findViewById(R.id.complete));
        // The submission goes through the server, so the test waits for a toast to appear rather
        // than reading it immediately.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("missing parameter: username", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        ((EditText) info.findViewById(R.id.nickName)).setText("Zoe");
        click(info.findViewById(R.id.female));
        // Born exactly 20 years before today, so the age worked out from the date is 20.
        // DatePicker months count from 0, hence getMonthValue() - 1: June is passed as 5.
        LocalDate born = LocalDate.now().minusYears(20);
        ((DatePicker) info.findViewById(R.id.birthday)).updateDate(born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        click(info.findViewById(R.id.complete));
        waitFor(info::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(Hawk.get("token"));
        assertEquals("Zoe", User.instance.userName);
        assertEquals(Params.FEMALE, User.instance.sex);
        assertEquals(20, User.instance.userAge);

        // With User.instance cleared, the name checked after the second login can only have come
        // back from that login.
        User.instance = null;
        assertEquals(MainActivity.class.getName(), logIn().getComponent().getClassName());
        assertEquals(PHONE, User.instance.phone);
        assertEquals("Zoe", User.instance.userName);
    }
}
