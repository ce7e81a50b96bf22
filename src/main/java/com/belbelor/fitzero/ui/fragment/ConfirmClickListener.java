/*
 * Forwards a click on the quit dialog's confirm button to onConfirmClick. The debouncing base
 * class keeps a rapid double tap from confirming twice.
 */
package com.belbelor.fitzero.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
    final QuitPlayerDialog$$ViewBinder binder;
    final QuitPlayerDialog dialog;

    ConfirmClickListener(QuitPlayerDialog$$ViewBinder binder, QuitPlayerDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onConfirmClick();
    }
}
