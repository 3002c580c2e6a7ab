package com.neusoft.si.base.ui;

import android.support.v4.app.FragmentActivity;

/** The FragmentActivity counterpart of SiActivity: whether the screen is still up. */
public class SiFragmentActivity extends FragmentActivity {

    private boolean live = true;

    public boolean isLive() {
        return live && !isFinishing();
    }

    @Override
    protected void onDestroy() {
        live = false;
        super.onDestroy();
    }
}
