package com.prisalia.meet;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prisalia.meet.activity.LoginActivity;
import com.prisalia.meet.base.BaseModel;
import com.prisalia.meet.server.MeetServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host against the stand-in server, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static MeetServer server;
    private static final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws Exception {
        server = MeetServer.start(0, new PrintStream(serverOut, true));
        System.setProperty(BaseModel.BASE_URL_SETTING, server.baseUrl());
    }

    /** Glide keeps one instance, with the first test's resources, unless it is torn down. */
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds: requests answer on a background thread. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks the view and lets the main looper run: ButterKnife takes one click a frame. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last code the server sent to the phone by SMS. */
    protected static String smsCode(String phone) {
        Matcher matcher = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(serverOut.toString());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /** Taps the "get code" button drawn at the right end of the code field. */
    protected static void tapGetCode(LoginActivity activity) {
        EditText field = activity.findViewById(R.id.verificationCode);
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 2, 5, 0));
    }

    /** Answers the captcha dialog that is showing with its question's sum. */
    protected static void passCaptcha() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Matcher question = Pattern.compile("(\\d) \\+ (\\d) = \\?").matcher(allText(root));
        assertTrue(question.find());
        EditText answer = find(root, EditText.class);
        answer.setText(String.valueOf(Integer.parseInt(question.group(1)) + Integer.parseInt(question.group(2))));
        click(findText(root, "OK"));
    }

    /** Opens LoginActivity, asks the server for a code for the phone through the captcha, types it in. */
    protected static ActivityController<LoginActivity> loginWithCode(String phone) throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup().visible();
        final LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.telephoneNumber)).setText(phone);
        final String before = smsCode(phone);
        tapGetCode(activity);
        passCaptcha();
        waitFor(() -> smsCode(phone) != null && !smsCode(phone).equals(before));
        ((EditText) activity.findViewById(R.id.verificationCode)).setText(smsCode(phone));
        return controller;
    }

    /** Every visible text under the view, one per line. */
    protected static String allText(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                text.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    text.append(allText(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return text.toString();
    }

    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
