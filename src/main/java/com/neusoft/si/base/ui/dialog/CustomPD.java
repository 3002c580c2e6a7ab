/*
 * A ProgressDialog that replaces its default content with the view_wait_pd layout, starts that
 * layout's frame animation each time it is shown, and sets the window dim to 0.3. dismiss is
 * overridden to close only when the owning context is a SiActivity or SiFragmentActivity that
 * reports isLive(); for any other context the call is ignored.
 */
package com.neusoft.si.base.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.neusoft.si.base.ui.SiFragmentActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class CustomPD extends ProgressDialog {

    private static CustomPD customProgressDialog = null;
    private Context context = null;

    public CustomPD(Context context) {
        super(context);
        this.context = context;
        // Only this constructor disables closing by outside taps; the themed constructor keeps the
        // platform default.
        this.setCanceledOnTouchOutside(false);// 设置点击外部，dialog不消失
    }

    public CustomPD(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_wait_pd);
        // Runs after setContentView, once the window exists, so its attributes can be changed.
        setScreenBrightness();

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Started in onShow rather than onCreate so the frame animation runs once the view
                // is on screen; img's background must be an AnimationDrawable, or the cast fails.
                ImageView image = (ImageView) findViewById(R.id.img);
                AnimationDrawable animationDrawable = (AnimationDrawable) image.getBackground();
                animationDrawable.start();
            }
        });
    }

    private void setScreenBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // dimAmount darkens what lies behind the dialog; it does not change the screen brightness.
        layoutParams.dimAmount = 0.3f;//此处设置window背景变暗的程度
    }

    @Override
    public void dismiss() {

        // A dialog whose context is neither SiActivity nor SiFragmentActivity is never closed by
        // this method.
        if (context instanceof SiActivity) {
            SiActivity activity = (SiActivity) context;
            if (activity.isLive()) {
                super.dismiss();
            }
        } else if (context instanceof SiFragmentActivity) {
            SiFragmentActivity siActivity = (SiFragmentActivity) context;
            if (siActivity.isLive()) {
                super.dismiss();
            }
        }
    }
}
