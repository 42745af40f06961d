package com.caldevia.translate;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command of the README: {@code mvn -B test -Dtest=StartApp}. Starts the stand-in server
 * and the app from its launcher activity, and writes what the screen shows to
 * target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        standin.Server.start();
        Activity activity = AppHost.launch();
        AppHost.idleUntil(() -> false, 2000);
        Activity next = AppHost.next();
        if (next != null) {
            activity = next;
            AppHost.idleUntil(() -> false, 2000);
        }
        File file = AppHost.screenshot(activity, "start");
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
