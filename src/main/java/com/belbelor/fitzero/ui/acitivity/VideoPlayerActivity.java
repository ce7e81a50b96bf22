/*
 * Full-screen player for one lesson's video, with playback delegated to a VideoController.
 * MediaPlayer callbacks drive the flow: preparation starts playback and enables resuming,
 * buffering events toggle the loading indicator, and completion or error finishes the activity.
 * Back pauses and opens a QuitPlayerDialog whose buttons resume or finish. D-pad left and right
 * seek, and Center or Enter toggles play and pause.
 */
package com.belbelor.fitzero.ui.acitivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.VideoView;

import butterknife.Bind;

import com.belbelor.fitzero.R;
import com.belbelor.fitzero.util.ToastUtils;
import com.belbelor.fitzero.global.UmengHelper;
import com.belbelor.fitzero.model.response.Lesson;
import com.belbelor.fitzero.ui.controller.VideoController;
import com.belbelor.fitzero.ui.fragment.QuitPlayerDialog;

public class VideoPlayerActivity extends BaseActivity implements DialogInterface.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {
    private VideoController controller;
    private Lesson lesson;
    /**
     * Keeps onResume from calling play before the video is ready. The first onResume arrives
     * before preparation has finished.
     */
    private boolean prepared;
    private QuitPlayerDialog quitDialog;
    @Bind(R.id.video_player)
    VideoView mVideoPlayer;

    public static void start(Context context, Lesson lesson) {
        // Logs the start event with the lesson name before launching. The "extra_lesson" key must
        // match the one read in onCreate.
        UmengHelper.onEvent("player_start", lesson.getName());
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("extra_lesson", lesson);
        context.startActivity(intent);
    }

    private void setupWindow() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.color.player_background);
        // The volume keys change media volume.
        window.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private void setupPlayer() {
        // The controller is created before the listeners are set, because onPrepared and the key
        // handlers use it.
        this.controller = new VideoController(this, this.mVideoPlayer, this.lesson);
        this.mVideoPlayer.setOnPreparedListener(this);
        this.mVideoPlayer.setOnCompletionListener(this);
        this.mVideoPlayer.setOnErrorListener(this);
        // Setting the URI starts asynchronous preparation, and onPrepared fires once the video can
        // play.
        this.mVideoPlayer.setVideoURI(Uri.parse(this.lesson.getVideoUrl()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content is set
        setupWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Read before setupPlayer, which needs the lesson's video URL.
        this.lesson = getIntent().getParcelableExtra("extra_lesson");
        setupPlayer();
        // Created once and reused for every back press. This activity receives its button clicks.
        this.quitDialog = new QuitPlayerDialog();
        this.quitDialog.setListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The info listener is attached to the prepared MediaPlayer itself rather than to the
        // VideoView.
        mediaPlayer.setOnInfoListener(this);
        this.controller.startPlayback();
        ToastUtils.show(this, R.string.player_hint);
        this.prepared = true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the player directly. Only the dialog's
        // positive button does.
        this.controller.pause();
        this.quitDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other buttons are ignored.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                UmengHelper.onEvent("player_dialog_exit_btn_cancel_click", this.lesson.getName());
                this.controller.play();
                return;
            case DialogInterface.BUTTON_POSITIVE:
                UmengHelper.onEvent("player_dialog_exit_btn_ok_click", this.lesson.getName());
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops the controller's loading check before finishing.
        this.controller.cancelLoadingCheck();
        ToastUtils.show(this, R.string.player_completed);
        finish();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtils.show(this, R.string.player_error);
        finish();
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and onCompletion is not called.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                this.controller.showLoading();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                this.controller.hideLoading();
                break;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.prepared) {
            this.controller.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every time the activity leaves the foreground. onResume resumes playback only
        // once prepared is set.
        this.controller.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mVideoPlayer != null) {
            // stopPlayback releases the media player. The null check covers a view that binding
            // never assigned.
            this.mVideoPlayer.stopPlayback();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Refreshed for every key press, including keys passed on to super.
        this.controller.refreshController();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                this.controller.rewind();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                this.controller.fastForward();
                break;
            default:
                // Other keys go to the Activity defaults, so the back key still ends up in
                // onBackPressed.
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean handled = true;
        this.controller.refreshController();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                this.controller.rewind();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                this.controller.fastForward();
                break;
            default:
                handled = super.onKeyLongPress(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A seek key resumes playback when it is released, and Center or Enter toggles play and
        // pause on release rather than on press.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                this.controller.play();
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                this.controller.togglePlayPause();
                break;
            default:
                handled = super.onKeyUp(keyCode, event);
                break;
        }
        return handled;
    }
}
