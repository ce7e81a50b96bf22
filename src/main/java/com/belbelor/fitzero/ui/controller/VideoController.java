/*
 * Drives a playback overlay for any MediaPlayerControl: play/pause, 3-second seeks, a progress bar
 * with time label, and a loading spinner during stalls. Timed work goes through VideoHandler with
 * three message codes: 1 hides the controls, 2 refreshes progress on each whole second while the
 * controls are shown and the player is playing, and 3 polls for stalls every 500 ms.
 * mSavedPosition links pause and the seek methods to play(), which always resumes from it.
 */
package com.belbelor.fitzero.ui.controller;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belbelor.fitzero.R;
import com.belbelor.fitzero.util.ToastUtils;
import com.belbelor.fitzero.model.response.Lesson;

public class VideoController {
    @Bind(R.id.root)
    View mRootView;
    @Bind(R.id.layout_pause)
    View mPauseView;
    @Bind(R.id.layout_loading)
    View mLoadingView;
    @Bind(R.id.iv_loading_progress)
    ImageView mIvLoadingProgress;
    @Bind(R.id.layout_progress)
    View mProgressRoot;
    @Bind(R.id.video_name)
    TextView mVideoName;
    @Bind(R.id.video_time)
    TextView mVideoTime;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    final MediaController.MediaPlayerControl mPlayer;
    private final Activity mActivity;
    private final Lesson mLesson;
    /**
     * Starts at 0, so the first play() starts from the beginning. pause, rewind and fastForward
     * overwrite it.
     */
    private int mSavedPosition;
    /**
     * These two are shared with VideoHandler: mControlsShown ends the per-second refresh, and
     * mLastPosition holds the position seen at the previous stall check.
     */
    boolean mControlsShown;
    int mLastPosition;
    private Handler mHandler = new VideoHandler(this);

    /**
     * lesson must be non-null because bindViews reads its name.
     */
    public VideoController(Activity activity, MediaController.MediaPlayerControl player, Lesson lesson) {
        mActivity = activity;
        mPlayer = player;
        mLesson = lesson;
        if (mPlayer == null) {
            throw new IllegalArgumentException("Media Player can not be null!");
        }
        bindViews(activity);
    }

    private void bindViews(Activity activity) {
        ButterKnife.bind(this, activity);
        mRootView.requestFocus();
        mVideoName.setText(mLesson.getName());
        // Progress is measured in tenths of a percent, 0 to 1000 of the duration.
        mProgress.setMax(1000);
    }

    /**
     * Example: 3,725,000 ms gives sec 5, min 2, hour 1, shown as "1:02:05". 65,000 ms has no hour,
     * so it shows as "01:05".
     */
    private String formatTime(int time) {
        int sec = time / 1000 % 60;
        int min = time / 1000 / 60 % 60;
        int hour = time / 1000 / 3600;
        return hour > 0 ? String.format("%d:%02d:%02d", hour, min, sec) : String.format("%02d:%02d", min, sec);
    }

    /**
     * Returns the position in ms so VideoHandler can schedule the next tick on the following whole
     * second.
     */
    final int updateProgress() {
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (mProgress != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long progressValue = 1000L * position / duration;
                mProgress.setProgress((int) progressValue);
            }
            int progressPercent = mPlayer.getBufferPercentage();
            // The buffer percentage is 0 to 100, so times 10 maps it onto the same 0 to 1000
            // scale.
            mProgress.setSecondaryProgress(progressPercent * 10);
        }

        mVideoTime.setText(String.format("%s/%s", formatTime(position), formatTime(duration)));
        return position;
    }

    public void startPlayback() {
        play();
    }

    /**
     * The fade-in only runs when the controls are hidden, but a refresh is always requested. A
     * timeout of 0 leaves the controls up; any other value replaces the pending hide, so each call
     * restarts the countdown.
     */
    public void showController(int timeout) {
        if (!mControlsShown) {
            updateProgress();
            mProgressRoot.clearAnimation();
            mProgressRoot.animate().alpha(1f).translationY(0).setDuration(1000).start();
            mControlsShown = true;
        }

        mHandler.sendEmptyMessage(2);
        if (timeout != 0) {
            mHandler.removeMessages(1);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1), timeout);
        }
    }

    public void togglePlayPause() {
        if (mPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Starting from mSavedPosition makes play() resume where pause or a seek left off. Removing
     * message 3 before posting it keeps a single stall-polling chain running.
     */
    public void play() {
        if (!mPlayer.isPlaying()) {
            mPauseView.setVisibility(View.INVISIBLE);
            mPlayer.seekTo(mSavedPosition);
            mPlayer.start();
        }
        showController(3000);
        mHandler.removeMessages(3);
        mHandler.sendEmptyMessage(3);
    }

    /**
     * When pausing is unsupported, only a toast appears and the overlay is left unchanged. The
     * position is saved after the pause so play() resumes exactly there. Polling then stops and
     * the spinner is hidden, so it cannot show over the pause view.
     */
    public void pause() {
        if (!mPlayer.canPause()) {
            ToastUtils.show(mActivity, R.string.player_cannot_pause);
        } else {
            if (mPlayer.isPlaying()) {
                mPauseView.setVisibility(View.VISIBLE);
                mPlayer.pause();
                mSavedPosition = mPlayer.getCurrentPosition();
            }
            showController(3000);
            mHandler.removeMessages(3);
            hideLoading();
        }
    }

    public void cancelLoadingCheck() {
        mHandler.removeMessages(3);
    }

    /**
     * The spinner is suppressed while the pause overlay is visible. In every case the controls
     * stay up and their hide timer restarts.
     */
    public void showLoading() {
        if (mPauseView.getVisibility() != View.VISIBLE) {
            mLoadingView.setVisibility(View.VISIBLE);
            mIvLoadingProgress.animate().rotation(360).setDuration(1000).start();
        }
        refreshController();
    }

    public void hideLoading() {
        mLoadingView.setVisibility(View.INVISIBLE);
        mIvLoadingProgress.animate().cancel();
    }

    public void refreshController() {
        showController(3000);
    }

    /**
     * Removing message 2 stops the per-second refresh. The bar then slides down by its own height
     * while fading out.
     */
    public void hideController() {
        if (mControlsShown) {
            mHandler.removeMessages(2);
            mProgressRoot.clearAnimation();
            mProgressRoot.animate().alpha(0f).translationY(mProgressRoot.getHeight()).setDuration(1000).start();
            mControlsShown = false;
        }
    }

    /**
     * Example: at 10,000 ms the target is 7,000 ms. It is stored in mSavedPosition so a later
     * play() resumes there as well.
     */
    public void rewind() {
        if (!mPlayer.canSeekBackward()) {
            ToastUtils.show(mActivity, R.string.player_cannot_rewind);
        } else {
            mSavedPosition = mPlayer.getCurrentPosition();
            mSavedPosition = mSavedPosition - 3000;
            mPlayer.seekTo(mSavedPosition);
            updateProgress();
            showController(3000);
        }
    }

    /**
     * Mirrors rewind: 10,000 ms becomes 13,000 ms, kept as the resume point.
     */
    public void fastForward() {
        if (!mPlayer.canSeekForward()) {
            ToastUtils.show(mActivity, R.string.player_cannot_forward);
        } else {
            mSavedPosition = mPlayer.getCurrentPosition();
            mSavedPosition = mSavedPosition + 3000;
            mPlayer.seekTo(mSavedPosition);
            updateProgress();
            showController(3000);
        }
    }
}
