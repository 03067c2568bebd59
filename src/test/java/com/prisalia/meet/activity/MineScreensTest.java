/*
 * Tests the mine tab and the screens it opens. Helpers log a phone in, open MainActivity on the
 * mine tab, compare an image view with a drawable resource, and click a view expecting a given
 * activity to start. Estate and Car extend the two upload screens to record, in the static fields
 * answer and uploading, the reply text and whether progress was shown. takePhoto plays through the
 * camera round trip, and upload waits until the photo file is deleted before returning the
 * recorded reply. Every test in the class shares those static fields, and each takePhoto call
 * resets them.
 */
package com.prisalia.meet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable.ConstantState;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.prisalia.meet.AppTest;
import com.prisalia.meet.R;
import com.prisalia.meet.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineScreensTest extends AppTest {

    /**
     * Ticks the terms, logs in with the code that loginWithCode filled in, waits for LoginActivity
     * to finish, and returns the intent it started.
     */
    static Intent login(String phone) throws Exception {
        LoginActivity login = loginWithCode(phone).get();
        click(login.findViewById(R.id.accept));
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The mine tab's view; the home tab's list items use the same ids. */
    static View mineTab(String phone) throws Exception {
        // Building MainActivity from the login's intent makes the tab show that phone's user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login(phone)).setup().visible().get();
        main.tabLayout.getTabAt(3).select();
        // Idling the main looper runs the work posted by selecting the tab, so the MineFragment
        // has a view before the search; findFirst().get() throws when none was added.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    /** Whether the image view shows the drawable resource: drawables of a resource share its state. */
    static boolean shows(View root, int id, int drawable) {
        ConstantState state = ((ImageView) root.findViewById(id)).getDrawable().getConstantState();
        // A missing drawable on the image view ends in a NullPointerException here rather than a
        // false result.
        return state == root.getContext().getDrawable(drawable).getConstantState();
    }

    static void opens(Activity from, int id, Class<?> to) {
        opens(from.getWindow().getDecorView(), id, to);
    }

    static void opens(View root, int id, Class<?> to) {
        click(root.findViewById(id));
        // Reads the next start from the application's shadow, so one helper serves clicks inside
        // an activity's window and inside a fragment's view.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachRow() throws Exception {
        View mine = mineTab("13800000001");
        assertEquals("Liam", ((TextView) mine.findViewById(R.id.userName)).getText().toString());
        assertTrue(shows(mine, R.id.userSex, R.drawable.ic_user_icon_boy));
        assertTrue(shows(mine, R.id.userHead, R.drawable.ic_user_default_head));
        // The Glide request kept as the view's tag has failed, and the default head is what the
        // view shows.
        assertTrue(((Request) mine.findViewById(R.id.userHead).getTag()).isFailed());
        int[] rows = {R.id.editUserInfo, R.id.myAccount, R.id.cashWithdrawal, R.id.myFriends, R.id.videoAuthentication, R.id.settings};
        Class<?>[] screens = {UserInfoActivity.class, MyAccountActivity.class, CashWithdrawalActivity.class,
                MyFriendsActivity.class, NoVideoAuthenticationActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            opens(mine, rows[i], screens[i]);
        }
    }

    @Test
    public void womanGetsTheGirlIcon() throws Exception {
        assertTrue(shows(mineTab("13800000005"), R.id.userSex, R.drawable.ic_user_icon_girl));
    }

    @Test
    public void userInfoOpensCarAndEstateInfo() {
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        opens(info, R.id.carInfo, CarInfoActivity.class);
        opens(info, R.id.estateInfo, EstateInfoActivity.class);
    }

    /**
     * Static so that the values survive takePhoto's recreation, where a new activity instance
     * receives the camera's result.
     */
    static String answer;
    static boolean uploading;

    public static class Estate extends EstateInfoActivity {
        @Override
        public void showProgress() {
            uploading = true;
        }

        @Override
        public void loadDataSuccess(ResponseBody body) {
            // Keeps the reply text for upload to return, then lets the screen handle the reply as
            // it normally would.
            answer = read(body);
            super.loadDataSuccess(body);
        }
    }

    public static class Car extends CarInfoActivity {
        @Override
        public void showProgress() {
            uploading = true;
        }

        @Override
        public void loadDataSuccess(ResponseBody body) {
            answer = read(body);
            super.loadDataSuccess(body);
        }
    }

    /**
     * Gives the body's text, or the exception's text if reading fails, so a failure shows up
     * inside the compared string rather than as a thrown exception.
     */
    static String read(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            return e.toString();
        }
    }

    /**
     * Taps the screen's upload button, writes the photo the camera takes, and answers the camera
     * with the result, to the screen as it was or to one recreated while the camera was in front.
     */
    static File takePhoto(Class<? extends Activity> screen, int button, String fileName, boolean recreated, int result) throws Exception {
        login("13800000002");
        answer = null;
        uploading = false;
        // Must be cleared before the screen builds its content URI, so the provider works its
        // roots out again against this test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache"); // roots kept from an earlier test's storage
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Reports external storage as mounted while the screen creates its photo file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        click(controller.get().findViewById(button));
        // The button must start the camera for a result; the recorded request keeps its intent so
        // that the same intent can be answered later.
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.prisalia.meet.fileprovider/external/" + fileName, uri.toString());
        File photo = new File(Environment.getExternalStorageDirectory(), fileName);
        // Writes five bytes where the camera would store its picture; the expected reply reports
        // "bytes":5.
        Files.write(photo.toPath(), "photo".getBytes());
        // With recreated true, the controller destroys and rebuilds the activity, so the result
        // reaches a new instance that must still find the photo.
        Activity activity = recreated ? controller.recreate().get() : controller.get();
        // Delivers onActivityResult with the original request intent, the given result code and no
        // data intent.
        shadowOf(activity).receiveResult(camera, result, null);
        return photo;
    }

    /** Takes a photo for the screen's upload button and returns the server's answer. */
    static String upload(Class<? extends Activity> screen, int button, String fileName, boolean recreated) throws Exception {
        File photo = takePhoto(screen, button, fileName, recreated, Activity.RESULT_OK);
        // The screen deletes the photo when it is done with it, so the file disappearing marks the
        // end of the upload.
        waitFor(() -> !photo.exists());
        return answer;
    }

    static String uploaded(String kind, String name) {
        // The JSON reply expected after an upload, echoing the kind, the file name and the size (5
        // bytes for "photo"); for example uploaded("car", "temp_car_photo.jpg").
        return "{\"code\":200,\"message\":\"SUCCESS\",\"data\":{\"kind\":\"" + kind + "\",\"name\":\"" + name + "\",\"bytes\":5}}";
    }

    @Test
    public void estatePhotoIsUploadedThenDeleted() throws Exception {
        assertEquals(uploaded("estate", "temp_photo.jpg"), upload(Estate.class, R.id.uploadEstateInfo, "temp_photo.jpg", false));
    }

    @Test
    public void carPhotoIsUploadedThenDeleted() throws Exception {
        assertEquals(uploaded("car", "temp_car_photo.jpg"), upload(Car.class, R.id.uploadCarInfo, "temp_car_photo.jpg", false));
    }

    @Test
    public void photoIsUploadedWhenTheScreenWasRecreatedWhileTheCameraWasInFront() throws Exception {
        // Both screens are checked in one test, each rebuilt while the camera is in front.
        assertEquals(uploaded("estate", "temp_photo.jpg"), upload(Estate.class, R.id.uploadEstateInfo, "temp_photo.jpg", true));
        assertEquals(uploaded("car", "temp_car_photo.jpg"), upload(Car.class, R.id.uploadCarInfo, "temp_car_photo.jpg", true));
    }

    @Test
    public void cancelledCameraUploadsNothing() throws Exception {
        // A cancelled camera leaves the photo file in place and never calls showProgress.
        assertTrue(takePhoto(Estate.class, R.id.uploadEstateInfo, "temp_photo.jpg", false, Activity.RESULT_CANCELED).exists());
        assertFalse(uploading);
        assertTrue(takePhoto(Car.class, R.id.uploadCarInfo, "temp_car_photo.jpg", false, Activity.RESULT_CANCELED).exists());
        assertFalse(uploading);
    }

    @Test
    public void accountScreensShowTheirTitleAndGoBack() {
        // Parallel arrays: screen i must show title i, and the two video screens share one title.
        Class<?>[] screens = {MyAccountActivity.class, CashWithdrawalActivity.class, MyFriendsActivity.class,
                SettingsActivity.class, NoVideoAuthenticationActivity.class, VideoAuthenticationActivity.class};
        int[] titles = {R.string.my_account, R.string.cash_withdrawal, R.string.my_friends,
                R.string.settings, R.string.video_authentication, R.string.video_authentication};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            assertEquals(screen.getString(titles[i]), ((TextView) screen.findViewById(R.id.title)).getText().toString());
            // NoVideoAuthenticationActivity must also open VideoAuthenticationActivity before its
            // back button is checked.
            if (screen instanceof NoVideoAuthenticationActivity) {
                opens(screen, R.id.startAuthentication, VideoAuthenticationActivity.class);
            }
            click(screen.findViewById(R.id.back));
            // The class name is the assertion message, so a failure names the screen that did not
            // finish.
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
    }
}
