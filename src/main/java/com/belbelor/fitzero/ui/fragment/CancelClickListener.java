/*
 * Forwards a click on the quit dialog's cancel button to onCancelClick. DebouncingOnClickListener
 * suppresses rapid repeat clicks, so one tap triggers one cancel.
 */
package com.belbelor.fitzero.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final QuitPlayerDialog$$ViewBinder binder;
    final QuitPlayerDialog dialog;

    CancelClickListener(QuitPlayerDialog$$ViewBinder binder, QuitPlayerDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onCancelClick();
    }
}
