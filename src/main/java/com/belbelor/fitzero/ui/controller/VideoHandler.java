package com.belbelor.fitzero.ui.controller;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 hides the overlay, 2 refreshes progress, 3 checks for a stalled player every 500 ms.
 */
class VideoHandler extends Handler {
    final VideoController controller;

    VideoHandler(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // hide the controller
                controller.hideController();
                break;
            case 2:
                // refresh progress, aligned to the next full second
                int pos = controller.updateProgress();
                // The loop stops itself once the overlay is hidden or playback stops.
                if (controller.mControlsShown && controller.mPlayer.isPlaying()) {
                    // Waits until the next whole second, e.g. at 2300 ms the next refresh is in
                    // 700 ms, so the time label changes on the second.
                    sendMessageDelayed(obtainMessage(2), 1000 - (pos % 1000));
                }
                break;
            case 3:
                // show loading while the position does not advance
                if (!controller.mPlayer.isPlaying() || controller.mLastPosition == controller.mPlayer.getCurrentPosition()) {
                    controller.showLoading();
                } else {
                    controller.hideLoading();
                }
                controller.mLastPosition = controller.mPlayer.getCurrentPosition();
                // This check re-posts itself forever until removed by pause or cancelLoadingCheck.
                sendEmptyMessageDelayed(3, 500);
                break;

        }
    }
}
