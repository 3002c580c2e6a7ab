/* Stand-in for the maker's base library (sibase4), which no registry serves: the base Activity. */
package com.neusoft.sibase4.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public abstract class SiActivity extends Activity {

    private boolean live = true;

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

    @Override
    protected void onDestroy() {
        live = false;
        super.onDestroy();
    }
}
