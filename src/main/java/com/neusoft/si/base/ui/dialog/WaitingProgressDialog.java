/*
 * A waiting dialog built like CustomPD but showing the dialog_view_waiting layout: onCreate sets
 * that layout, sets the window dim to 0.3, and registers a show listener that starts the img frame
 * animation each time it is shown. dismiss passes through only while the owning SiActivity reports
 * isLive().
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

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class WaitingProgressDialog extends ProgressDialog {
    private static WaitingProgressDialog customProgressDialog = null;
    private Context context = null;

    public WaitingProgressDialog(Context context) {
        super(context);
        this.context = context;
        // Only this constructor disables closing by outside taps; the themed one leaves it
        // unchanged.
        this.setCanceledOnTouchOutside(false);// 设置点击外部，dialog不消失
    }

    public WaitingProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_waiting);
        setScreenBrightness();

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The img view's background must be an AnimationDrawable for this cast to succeed.
                ImageView image = (ImageView) findViewById(R.id.img);
                AnimationDrawable animationDrawable = (AnimationDrawable) image.getBackground();
                animationDrawable.start();
            }
        });
    }

    private void setScreenBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.3f;//此处设置window背景变暗的程度
    }

    @Override
    public void dismiss() {

        // The context is cast directly, so this dialog needs a SiActivity as its context for
        // dismiss to work; any other context throws ClassCastException here.
        SiActivity activity = (SiActivity) context;
        if (activity.isLive()) {
            super.dismiss();
        }
    }
}
