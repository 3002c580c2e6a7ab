/*
 * Stand-in for the maker's base library (sibase4), which no registry serves: the base Activity. Each
 * screen closes on the app's exit broadcast (EXIT_ACTION) while it lives.
 */
package com.neusoft.sibase4.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public abstract class SiActivity extends Activity {

    /** The action that UpdateHelper broadcasts when the app must exit. */
    public static final String EXIT_ACTION = "SIMOBILE_EXIT_ACTION";

    private boolean live = true;
    private BroadcastReceiver exit;

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public void turnTo(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideInputMethod() {
        View focus = getCurrentFocus();
        hideInputMethod(focus != null ? focus : getWindow().getDecorView());
    }

    public boolean isLive() {
        return live && !isFinishing();
    }

    /** Finishes the activity on the exit broadcast; the caller unregisters the receiver it returns. */
    public static BroadcastReceiver finishOnExit(final Activity activity) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                activity.finish();
            }
        };
        IntentFilter filter = new IntentFilter(EXIT_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
        return receiver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exit = finishOnExit(this);
    }

    @Override
    protected void onDestroy() {
        live = false;
        unregisterReceiver(exit);
        super.onDestroy();
    }
}
