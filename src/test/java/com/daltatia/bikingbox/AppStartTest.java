/*
 * Drives a first launch under Robolectric, from the splash screen through the language choice to
 * the home screen. The intent each screen starts is fed into the next buildActivity call, so every
 * step runs with the extras its predecessor really sent. waitForStartedActivity is shared with
 * HomeAndMenusTest for screens that start only after background work.
 */
package com.daltatia.bikingbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.daltatia.apptours.Id;
import com.daltatia.apptours.LocaleHelper;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Splash, its tile archives from the file host, the language screen, then home. */
    @Test
    public void launchReachesHomeWithTheChosenLanguage() throws Exception {
        Activity splash = Robolectric.buildActivity(BikingBoxSplashScreen.class).setup().get();
        // getNextStartedService takes the first service start off the queue, and it must be
        // BikingBoxService.
        assertEquals(BikingBoxService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());

        // The wait may take up to 30 seconds, and the tile archive is checked only after the
        // language screen has started.
        Intent language = waitForStartedActivity(splash, 30);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "osmdroid/t7.zip").length() > 0);
        assertEquals(BikingBoxLanguageActivity.class.getName(), language.getComponent().getClassName());

        Activity languageScreen = Robolectric.buildActivity(BikingBoxLanguageActivity.class, language).setup().get();
        languageScreen.findViewById(Id.language_french).performClick();
        // Choosing French stores fr at once, before the home screen is built.
        assertEquals("fr", LocaleHelper.getStoredLanguage(languageScreen));
        Intent home = shadowOf(languageScreen).getNextStartedActivity();
        assertEquals(BikingBoxToepassing.class.getName(), home.getComponent().getClassName());
        Activity homeScreen = Robolectric.buildActivity(BikingBoxToepassing.class, home).setup().get();
        assertTrue(homeScreen.findViewById(Id.tp_show_map).isShown());
    }

    /** Lets background tasks run and their results reach the main thread, until an activity starts. */
    static Intent waitForStartedActivity(Activity activity, int seconds) throws InterruptedException {
        // Makes seconds times 10 polls of 100 ms each, so 30 gives 300 polls, about 30 seconds
        // plus the looper work.
        for (int i = 0; i < seconds * 10; i++) {
            // Idling runs whatever background work posted to the main thread, such as a task
            // result that starts the next activity.
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        // Failing here names the cause, rather than letting a null intent fail later.
        throw new AssertionError("No activity started");
    }
}
