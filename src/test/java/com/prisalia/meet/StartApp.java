/*
 * Runs the app outside a device, with a real server behind it. main starts MeetServer and
 * publishes its base URL as a system property under BaseModel's setting name. It then runs the
 * nested Screen test through JUnitCore, so that RobolectricTestRunner supplies the Android runtime
 * that a plain main method lacks. The server is stopped once the test returns, and the process
 * exit code reports the test's outcome.
 */
package com.prisalia.meet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prisalia.meet.base.BaseModel;
import com.prisalia.meet.server.MeetServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a user would: the stand-in server first, then the launcher activity that the
 * manifest names, in its host (Robolectric); prints the texts on screen and saves the screen as
 * target/launch.png. Usage: mvn -q test-compile exec:exec@start
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        // The first argument, when present, is the port and is parsed as an int, so a non-number
        // throws before any server starts; with no arguments the port is 8080.
        MeetServer server = MeetServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, System.out);
        // Set before runClasses so that the app, created only inside the Robolectric run, can read
        // this server's URL under that setting name.
        System.setProperty(BaseModel.BASE_URL_SETTING, server.baseUrl());
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Stopped only after the test has finished; System.exit then ends the JVM with 0 on
        // success and 1 on any failure.
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes draw produce real pixels, so the PNG shows the rendered screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void launch() throws Exception {
            // The launch intent is resolved the way a home screen would, so whichever activity the
            // manifest marks as launcher is the one started.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, post-create, resume and visible, so
            // its views exist before the decor view is read.
            View screen = Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView();
            System.out.println("screen: " + launcher.getSimpleName());
            System.out.print(AppTest.allText(screen));
            // Measured and laid out explicitly at 1080 by 1920 pixels, the size of the bitmap
            // below, so the drawing fills the whole image.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/launch.png");
        }
    }
}
