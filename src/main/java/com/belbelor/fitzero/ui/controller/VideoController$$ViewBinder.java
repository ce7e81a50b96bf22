/*
 * Looks up each of VideoController's eight overlay views by ID in the source, which is the
 * activity passed to ButterKnife.bind. It stores them into the controller's package-private
 * fields, casting the ones declared as ImageView, TextView or ProgressBar. unbind nulls all eight.
 */
package com.belbelor.fitzero.ui.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.belbelor.fitzero.R;

public class VideoController$$ViewBinder<T extends VideoController> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an ID is absent. Every one of these views must therefore
    // already be in the activity's content view when VideoController is constructed.
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.layout_pause, "field 'mPauseView'");
    target.mPauseView = view;
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.iv_loading_progress, "field 'mIvLoadingProgress'");
    // castView throws if the found view is not the field's declared type, here ImageView. The same
    // holds for the TextView and ProgressBar fields below.
    target.mIvLoadingProgress = finder.castView(view, R.id.iv_loading_progress, "field 'mIvLoadingProgress'");
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'mProgressRoot'");
    target.mProgressRoot = view;
    view = finder.findRequiredView(source, R.id.video_name, "field 'mVideoName'");
    target.mVideoName = finder.castView(view, R.id.video_name, "field 'mVideoName'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'mVideoTime'");
    target.mVideoTime = finder.castView(view, R.id.video_time, "field 'mVideoTime'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
  }

  @Override
  public void unbind(T target) {
    // After this, all eight fields are null, so no VideoController method that touches a view may
    // run.
    target.mRootView = null;
    target.mPauseView = null;
    target.mLoadingView = null;
    target.mIvLoadingProgress = null;
    target.mProgressRoot = null;
    target.mVideoName = null;
    target.mVideoTime = null;
    target.mProgress = null;
  }
}
