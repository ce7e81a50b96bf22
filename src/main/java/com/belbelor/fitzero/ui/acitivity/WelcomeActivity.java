/*
 * Plays a video stored as a raw resource, then leaves for MainActivity. onCreate registers this
 * activity as both prepared and completion listener, playback starts only once the player reports
 * it is prepared, and completion starts MainActivity and finishes this activity. Back is
 * swallowed, so the user cannot leave before the video ends.
 */
package com.belbelor.fitzero.ui.acitivity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import butterknife.Bind;

import com.belbelor.fitzero.R;

public class WelcomeActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @Bind(R.id.vv_welcome_video)
    VideoView mVvWelcomeVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        Uri uri = Uri.parse(String.format("android.resource://%s/%s", getPackageName(), R.raw.welcome));

        // Both listeners are set before setVideoURI, which starts preparing the video.
        mVvWelcomeVideo.setOnPreparedListener(this);
        mVvWelcomeVideo.setOnCompletionListener(this);
        mVvWelcomeVideo.setVideoURI(uri);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        mVvWelcomeVideo.start();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the welcome video plays
    }
}
