/*
 * Robolectric tests open each POI screen (text, images, audio, video and links) and check what it
 * shows and which screen or state each button leads to. Each screen gets an intent carrying a POI,
 * the route code and zoom level 15, with POIs taken from StandIn.downloadedPoi or storedPoi.
 * Speech, media playback and web loading are observed through Robolectric shadows. The last test
 * checks that the navigator bar enables buttons by the media a POI has and hands the POI to
 * ActivityNavigator for the map.
 */
package com.daltatia.bikingbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.ColorRes;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.model.HiddenFiles;
import com.daltatia.apptours.model.POI;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PoiScreensTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Builds the intent with the three extras the tests pass to every POI screen and runs the
     * screen through setup, returning the resumed activity.
     */
    private static <T extends Activity> T open(Class<T> screen, POI poi) {
        Intent intent = new Intent().putExtra("poi", poi).putExtra("routeCode", "ieper-loop").putExtra("zoomLevel", 15);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sends a press and a release at 5, 5 inside the view, with event times pressMillis apart.
     */
    private static void tap(View view, long pressMillis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + pressMillis, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void textScreenShowsThePoiInItsCategoryThemeAndReadsItAloud() throws Exception {
        // POI 101's title colour comes from its category's colour resource, and the category name
        // is the subtitle.
        POI gate = StandIn.downloadedPoi(101);
        Activity text = open(BikingBoxHoofdSteekKaartNavigateActivity.class, gate);

        TextView title = (TextView) text.findViewById(Id.titleId);
        assertEquals("Menin Gate", title.getText().toString());
        assertEquals(text.getResources().getColor(ColorRes.architecture_title), title.getCurrentTextColor());
        assertEquals("architecture", ((TextView) text.findViewById(Id.subtileId)).getText().toString());

        ((CheckBox) text.findViewById(Id.speek_button)).setChecked(true);
        // Checking the speak box creates a TextToSpeech, and the screen speaks only after its
        // shadow reports a successful init; trim ignores whitespace around the spoken text.
        ShadowTextToSpeech speech = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("The Menin Gate is a memorial to the missing soldiers.", speech.getLastSpokenText().trim());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesScreenPagesThroughTheImagesAndShowsTheBigPictureAndCaption() throws Exception {
        POI gate = StandIn.downloadedPoi(101);
        Activity images = open(BikingBoxImageSteekKaartNavigateActivity.class, gate);
        ViewPager pager = (ViewPager) images.findViewById(Id.poi_image_pager);
        // POI 101 has two images; the pager's last child view is the page under test.
        assertEquals(2, pager.getAdapter().getCount());
        View page = pager.getChildAt(pager.getChildCount() - 1);
        assertEquals("The gate", ((TextView) page.findViewById(Id.poi_image_name)).getText().toString());
        ImageView picture = (ImageView) page.findViewById(Id.poi_image_image);
        // The image is set after the screen opens, so the test waits for a bitmap drawable; 64 is
        // the width of that bitmap.
        StandIn.waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // The next button must move the pager from item 0 to item 1.
        page.findViewById(Id.next).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Within the same page view, a tap on the image shows the big picture layout and a tap on
        // the big picture hides it again.
        tap(page.findViewById(Id.poi_image_image), 50);
        assertEquals(View.VISIBLE, page.findViewById(Id.big_picture_layout).getVisibility());
        tap(page.findViewById(Id.bigPicture), 50);
        assertEquals(View.GONE, page.findViewById(Id.big_picture_layout).getVisibility());

        // The caption opens as its own screen, and a click on its text finishes that screen.
        page.findViewById(Id.poi_image_description).performClick();
        Intent caption = shadowOf(images).getNextStartedActivity();
        assertEquals(BikingBoxImageDescriptionActivity.class.getName(), caption.getComponent().getClassName());
        Activity captionScreen = Robolectric.buildActivity(BikingBoxImageDescriptionActivity.class, caption).setup().get();
        captionScreen.findViewById(Id.st_image_description).performClick();
        assertTrue(captionScreen.isFinishing());
    }

    @Test
    public void audioScreenPlaysThePoisAudio() throws Exception {
        POI gate = StandIn.downloadedPoi(101);
        // The shadow player is told that the POI's first audio, at its hidden-file path, lasts
        // 60000 ms with no preparation delay. Every player created afterwards asserts on calls
        // made in an invalid state, so a wrong lifecycle call fails the test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HiddenFiles.createHiddenFile(org.robolectric.RuntimeEnvironment.getApplication(),
                gate.getAudios().get(0).getFullPath()).getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        ActivityController<BikingBoxAudioSteekKaartNavigateActivity> screen = Robolectric.buildActivity(BikingBoxAudioSteekKaartNavigateActivity.class,
                new Intent().putExtra("poi", gate).putExtra("routeCode", "ieper-loop").putExtra("zoomLevel", 15)).setup();
        Activity audio = screen.get();
        assertEquals("Last Post", ((TextView) audio.findViewById(Id.songTitle)).getText().toString());

        // After one second of looper time the total reads 1:00 (60000 ms is 1 min 0 s) and the
        // position reads 0:01.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1:00", ((TextView) audio.findViewById(Id.songTotalDurationLabel)).getText().toString());
        TextView current = (TextView) audio.findViewById(Id.songCurrentDurationLabel);
        assertEquals("0:01", current.getText().toString());

        // After play is pressed the position stays at 0:01 across two more seconds, so this press
        // stops it advancing.
        audio.findViewById(Id.btnPlay).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("0:01", current.getText().toString());

        // Stopping and restarting the screen, pressing play and forward, and then destroying it
        // must not drive the player into an invalid state.
        screen.pause().stop().restart().start().resume();
        audio.findViewById(Id.btnPlay).performClick();
        audio.findViewById(Id.btnForward).performClick();
        screen.pause().stop().destroy();
    }

    @Test
    public void videoScreenShowsThePoisVideo() throws Exception {
        POI gate = StandIn.downloadedPoi(101);
        ActivityController<BikingBoxVideoSteekKaartNavigateActivity> screen = Robolectric.buildActivity(BikingBoxVideoSteekKaartNavigateActivity.class,
                new Intent().putExtra("poi", gate).putExtra("routeCode", "ieper-loop").putExtra("zoomLevel", 15)).setup();
        Activity video = screen.get();
        assertEquals("Ceremony", ((TextView) video.findViewById(Id.videoTitle)).getText().toString());
        VideoView player = (VideoView) video.findViewById(Id.videoPlayer);
        // The video view must be given the hidden-file path of the POI's first video.
        assertEquals(HiddenFiles.createHiddenFile(video, gate.getVideos().get(0).getFullPath()).getPath(),
                shadowOf(player).getVideoPath());

        // Once the screen is paused, stopped and idled for a second, the main looper must have
        // nothing left scheduled, which Robolectric reports as Duration.ZERO.
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Duration.ZERO, ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void linksScreenLoadsThePoisLink() throws Exception {
        POI gate = StandIn.downloadedPoi(101);
        Activity links = open(BikingBoxLinksSteekKaartNavigateActivity.class, gate);
        // The web view's shadow records the last URL it was asked to load.
        ShadowWebView web = Shadow.extract(links.findViewById(Id.poi_more));
        assertEquals("http://www.example.org/menin-gate", web.getLastLoadedUrl());

        // For stored POI 102 the forward control must be hidden.
        Activity none = open(BikingBoxLinksSteekKaartNavigateActivity.class, StandIn.storedPoi(102));
        assertEquals(View.GONE, none.findViewById(Id.more_forward).getVisibility());
    }

    @Test
    public void navigatorBarOffersTheMediaThePoiHasAndShowsItOnTheMap() throws Exception {
        // For POI 102 only the images button is enabled, not audio or video.
        POI lock = StandIn.downloadedPoi(102);
        Activity text = open(BikingBoxHoofdSteekKaartNavigateActivity.class, lock);
        assertTrue(text.findViewById(Id.balloon_item_more_images).isEnabled());
        assertFalse(text.findViewById(Id.balloon_item_audio).isEnabled());
        assertFalse(text.findViewById(Id.balloon_item_video).isEnabled());

        text.findViewById(Id.balloon_item_more_images).performClick();
        // Moving to the images screen finishes the text screen, and the intent it starts must hold
        // no file descriptors.
        Intent imagesIntent = shadowOf(text).getNextStartedActivity();
        assertEquals(BikingBoxImageSteekKaartNavigateActivity.class.getName(), imagesIntent.getComponent().getClassName());
        assertFalse(imagesIntent.hasFileDescriptors());
        assertTrue(text.isFinishing());

        Activity images = open(BikingBoxImageSteekKaartNavigateActivity.class, lock);
        // Home on the images screen leads back to the text screen.
        images.findViewById(Id.home).performClick();
        assertEquals(BikingBoxHoofdSteekKaartNavigateActivity.class.getName(), shadowOf(images).getNextStartedActivity().getComponent().getClassName());

        Activity again = open(BikingBoxHoofdSteekKaartNavigateActivity.class, lock);
        // Show on map must mark a POI as pending on ActivityNavigator and make this POI the one it
        // returns.
        again.findViewById(Id.nearby_poi_show_on_map).performClick();
        assertTrue(ActivityNavigator.consumePoiPending());
        assertEquals(lock.getId(), ActivityNavigator.getPoi().getId());

        // The overview variant of the text screen hides show on map, and its close button returns
        // to the route overview with zoom 15.
        Activity zoomed = open(BikingBoxHoofdSteekKaartOverviewActivity.class, lock);
        assertEquals(View.GONE, zoomed.findViewById(Id.nearby_poi_show_on_map).getVisibility());
        zoomed.findViewById(Id.st_navigator_close).performClick();
        Intent overview = shadowOf(zoomed).getNextStartedActivity();
        assertEquals(BikingBoxRouteOverviewActivity.class.getName(), overview.getComponent().getClassName());
        assertEquals(15, overview.getIntExtra("zoomLevel", 0));
    }
}
