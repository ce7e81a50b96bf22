/*
 * Binds the confirm and cancel buttons into mBtnConfirm and mBtnCancel and attaches listeners that
 * call onConfirmClick and onCancelClick. Those handlers must stay visible within the package for
 * the listeners to reach them. unbind nulls only the two fields; the listeners set on the views
 * stay attached.
 */
package com.belbelor.fitzero.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.belbelor.fitzero.R;

public class QuitPlayerDialog$$ViewBinder<T extends QuitPlayerDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onConfirmClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(
      new ConfirmClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onCancelClick'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(
      new CancelClickListener(
        this,
        target
      )
    );
  }

  @Override
  public void unbind(T target) {
    target.mBtnConfirm = null;
    target.mBtnCancel = null;
  }
}
