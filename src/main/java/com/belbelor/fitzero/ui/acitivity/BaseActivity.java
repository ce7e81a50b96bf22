package com.belbelor.fitzero.ui.acitivity;

import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.belbelor.fitzero.global.UmengHelper;

/**
 * Binds each activity's @Bind views once its content is set, and reports resume and pause to
 * analytics.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this overload binds, so a layout set through setContentView(View) would leave the
        // @Bind fields unset.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengHelper.onPause(this);
    }
}
