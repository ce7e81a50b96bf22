package com.belbelor.fitzero.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbelor.fitzero.R;

/**
 * Shows a titleless quit prompt and reports the choice through an optional
 * DialogInterface.OnClickListener. Confirm dismisses and reports BUTTON_POSITIVE. The cancel
 * button and a framework cancel such as Back both go through onCancel, which dismisses and reports
 * BUTTON_NEGATIVE. The listener must be set before the user chooses; without one, the dialog just
 * closes.
 */
public class QuitPlayerDialog extends DialogFragment {
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.btn_cancel)
    Button mBtnCancel;
    private DialogInterface.OnClickListener listener;

    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager) {
        // The class name is the fragment tag, so findFragmentByTag with the same name finds an
        // open instance.
        super.show(manager, QuitPlayerDialog.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the window gets content, so it is set here
        // before the layout is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.player_background);
        return inflater.inflate(R.layout.dialog_quit_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Cancel starts with focus, so pressing select before moving focus cancels rather than
        // quits.
        mBtnCancel.requestFocus();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
        if (listener != null) {
            listener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
        }
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        onCancel(getDialog());
    }

    @OnClick(R.id.btn_confirm)
    void onConfirmClick() {
        dismiss();
        if (listener != null) {
            listener.onClick(getDialog(), Dialog.BUTTON_POSITIVE);
        }
    }
}
