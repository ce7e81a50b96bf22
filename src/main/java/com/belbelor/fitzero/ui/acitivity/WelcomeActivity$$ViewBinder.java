/*
 * Finds WelcomeActivity's video view by ID, casts it into mVvWelcomeVideo and clears that field on
 * unbind. findRequiredView throws if the layout lacks vv_welcome_video, and castView throws if
 * that view is not a VideoView.
 */
package com.belbelor.fitzero.ui.acitivity;

import android.view.View;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.belbelor.fitzero.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vv_welcome_video, "field 'mVvWelcomeVideo'");
    target.mVvWelcomeVideo = finder.castView(view, R.id.vv_welcome_video, "field 'mVvWelcomeVideo'");
  }

  @Override
  public void unbind(T target) {
    target.mVvWelcomeVideo = null;
  }
}
