/*
 * On bind, assigns the VideoView with id video_player to mVideoPlayer, failing with the field name
 * if the layout lacks that view. On unbind, clears the field.
 */
package com.belbelor.fitzero.ui.acitivity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belbelor.fitzero.R;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mVideoPlayer = finder.castView(finder.findRequiredView(source, R.id.video_player, "field 'mVideoPlayer'"), R.id.video_player, "field 'mVideoPlayer'");
    }

    @Override
    public void unbind(T target) {
        target.mVideoPlayer = null;
    }
}
