/*
 * Robolectric tests of start-up. The application object must be FitTvApp, expose itself as the app
 * context and have initialised Fresco. The welcome screen must play its bundled video, ignore
 * back, and start the main screen and finish once the video ends.
 */
package com.belbelor.fitzero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.belbelor.fitzero.global.FitTvApp;
import com.belbelor.fitzero.ui.acitivity.MainActivity;
import com.belbelor.fitzero.ui.acitivity.WelcomeActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationSetsContextAndStartsFresco() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FitTvApp);
        assertSame(RuntimeEnvironment.getApplication(), FitTvApp.getAppContext());
        assertTrue(Fresco.hasBeenInitialized());
    }

    @Test
    public void welcomeIgnoresBackAndOpensMainWhenTheVideoCompletes() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        VideoView video = welcome.findViewById(R.id.vv_welcome_video);
        // The video comes from the raw resource welcome, addressed by package name and resource
        // id.
        assertEquals("android.resource://com.belbelor.fitzero/" + R.raw.welcome, shadowOf(video).getVideoURIString());

        // Back alone must leave the welcome screen running.
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());

        // Calling the completion listener that the activity set on the video ends playback at
        // once, with no real media.
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
