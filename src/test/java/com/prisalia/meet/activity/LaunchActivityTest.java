/*
 * Checks LaunchActivity's two entry buttons: the verification-code button starts LoginActivity,
 * and the experience button starts MainActivity.
 */
package com.prisalia.meet.activity;

import com.prisalia.meet.AppTest;
import com.prisalia.meet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends AppTest {
    @Test
    public void offersLoginByCodeAndExperience() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        click(launch.findViewById(R.id.loginByVerificationCode));
        assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

        // A fresh LaunchActivity is built for the second button, so the second click starts from a
        // new screen.
        launch = Robolectric.setupActivity(LaunchActivity.class);
        click(launch.findViewById(R.id.experience));
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}
