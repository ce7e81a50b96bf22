/*
 * Robolectric tests of the video player, opened with the intent that VideoPlayerActivity.start
 * builds for a lesson. Each test drives the shadowed VideoView by hand. prepare sets a duration
 * and fires the prepared listener, key sends a down and an up event, idle advances the main
 * looper's clock, and onInfo calls feed buffering codes. The tests cover start-up and the loading
 * overlay, remote-key seeking and pausing, refusals when the video cannot seek or pause, the quit
 * dialog, pausing and resuming with the activity, and completion or error.
 */
package com.belbelor.fitzero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.belbelor.fitzero.model.response.Lesson;
import com.belbelor.fitzero.ui.acitivity.VideoPlayerActivity;
import com.belbelor.fitzero.ui.fragment.QuitPlayerDialog;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity activity;
    private VideoView video;
    private ShadowVideoView player;

    /**
     * Builds the launch intent through start from a plain activity, so the player reads its extras
     * exactly as the app sends them.
     */
    @Before
    public void startThroughTheLessonList() {
        // Endless overlay animations would keep Robolectric's looper busy forever: end them at once.
        ValueAnimator.setDurationScale(0f);
        Lesson lesson = new Gson().fromJson("{\"name\":\"Core\",\"video\":\"http://localhost/core.mp4\"}", Lesson.class);
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        VideoPlayerActivity.start(caller, lesson);
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        activity = controller.get();
        video = activity.findViewById(R.id.video_player);
        player = shadowOf(video);
    }

    /**
     * The duration must be set before the prepared listener fires, because the time text and
     * progress bar are built from it.
     */
    private void prepare(int duration) {
        player.setDuration(duration);
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * idleFor also advances Robolectric's clock, so delayed posts due within that span run.
     */
    private void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void key(int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void playsTheLessonWhenPreparedAndShowsLoadingWhileStalled() {
        assertEquals("http://localhost/core.mp4", player.getVideoURIString());
        assertEquals("Core", text(R.id.video_name));
        // 3725000 ms is 1 h 2 min 5 s, shown as 1:02:05. Compare 65000 ms below, shown as 01:05
        // with no hour field.
        prepare(3725000);
        assertTrue(video.isPlaying());
        assertEquals(app.getString(R.string.player_hint), ShadowToast.getTextOfLatestToast());
        assertEquals("00:00/1:02:05", text(R.id.video_time));
        // The bar always spans 1000 steps, whatever the duration.
        assertEquals(1000, ((ProgressBar) activity.findViewById(R.id.progress)).getMax());
        assertFalse(visible(R.id.layout_loading));
        // The shadow's position stays put while playing, and after 600 ms the loading overlay
        // appears.
        idle(600);
        assertTrue(visible(R.id.layout_loading));
    }

    @Test
    public void remoteKeysSeekAndTogglePauseThenTheOverlayHides() {
        prepare(65000);
        // Without these VideoView fields the activity refuses to seek, as the next test shows.
        ReflectionHelpers.setField(video, "mCanSeekForward", true);
        ReflectionHelpers.setField(video, "mCanSeekBack", true);
        // Each right press moves 3000 ms, so two presses reach 6000, shown as 00:06/01:05.
        // Progress is 6000 * 1000 / 65000 = 92.3, kept as 92.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(6000, video.getCurrentPosition());
        assertEquals("00:06/01:05", text(R.id.video_time));
        assertEquals(92, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(3000, video.getCurrentPosition());

        // Center pauses and shows the pause overlay; while paused, a buffering start (701) leaves
        // loading hidden.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(video.isPlaying());
        assertTrue(visible(R.id.layout_pause));
        activity.onInfo(null, 701, 0);
        assertFalse(visible(R.id.layout_loading));
        // After 4.5 s the progress overlay has faded to alpha 0, with the duration scale of 0
        // ending the fade at once.
        idle(4500);
        assertEquals(0f, activity.findViewById(R.id.layout_progress).getAlpha(), 0f);

        // Enter resumes from the paused position. While playing, buffering start and end (701,
        // 702) show and hide loading, and the progress overlay is back within 100 ms.
        key(KeyEvent.KEYCODE_ENTER);
        assertTrue(video.isPlaying());
        assertFalse(visible(R.id.layout_pause));
        assertEquals(3000, video.getCurrentPosition());
        activity.onInfo(null, 701, 0);
        assertTrue(visible(R.id.layout_loading));
        activity.onInfo(null, 702, 0);
        assertFalse(visible(R.id.layout_loading));
        idle(100);
        assertEquals(1f, activity.findViewById(R.id.layout_progress).getAlpha(), 0f);
    }

    @Test
    public void playerThatCannotSeekOrPauseToasts() {
        // The seek fields are left unset here, so both directions toast and the position stays 0.
        prepare(65000);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(app.getString(R.string.player_cannot_rewind), ShadowToast.getTextOfLatestToast());
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(app.getString(R.string.player_cannot_forward), ShadowToast.getTextOfLatestToast());
        assertEquals(0, video.getCurrentPosition());
        // Robolectric's VideoView cannot pause once paused.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // Pausing the activity tries to pause the already paused video again, which gives the
        // cannot-pause toast.
        controller.pause();
        assertEquals(app.getString(R.string.player_cannot_pause), ShadowToast.getTextOfLatestToast());
    }

    private QuitPlayerDialog back() {
        activity.onBackPressed();
        idle(100);
        return (QuitPlayerDialog) activity.getSupportFragmentManager().findFragmentByTag(QuitPlayerDialog.class.getName());
    }

    @Test
    public void backAsksBeforeQuittingAndCancelResumes() {
        prepare(65000);
        QuitPlayerDialog dialog = back();
        assertFalse(video.isPlaying());
        // The dialog opens with Cancel focused and the video paused; Cancel resumes playback.
        assertTrue(dialog.getDialog().findViewById(R.id.btn_cancel).isFocused());
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(video.isPlaying());

        idle(100);
        // Pressing back on the dialog itself also closes it and resumes playback.
        back().getDialog().onBackPressed();
        idle(100);
        assertTrue(video.isPlaying());

        idle(100);
        // Confirm finishes the activity, and each button logs its event with the lesson name as
        // the category.
        back().getDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        String log = ShadowLog.getLogsForTag("MobclickAgent").toString();
        assertTrue(log.contains("player_dialog_exit_btn_cancel_click {category=Core}") && log.contains("player_dialog_exit_btn_ok_click {category=Core}"));
    }

    @Test
    public void leavingPausesAndComingBackResumes() {
        prepare(65000);
        controller.pause();
        assertFalse(video.isPlaying());
        controller.resume();
        assertTrue(video.isPlaying());
    }

    @Test
    public void completionAndErrorFinishWithAMessage() {
        // No prepare is needed: completion alone shows the toast and finishes.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(app.getString(R.string.player_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Calling the setup method again rebuilds the activity and the fields for a fresh player.
        startThroughTheLessonList();
        // Handled, so the media player reports no completion after the error.
        assertTrue(player.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        assertEquals(app.getString(R.string.player_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
