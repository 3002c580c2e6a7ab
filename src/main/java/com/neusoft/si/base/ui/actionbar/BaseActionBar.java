/*
 * Static helpers that set up an Activity's framework ActionBar: hiding it, or turning it into a
 * back bar with a title and a custom up-arrow drawable. On API 18 and later the drawable is set
 * through setHomeAsUpIndicator; on older versions it is put into the up ImageView found beside the
 * home view.
 */
package com.neusoft.si.base.ui.actionbar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.neusoft.si.lzhrs.R;

public class BaseActionBar {

    public static ActionBar hideActionBar(ActionBar actionbar) {
        actionbar.hide();
        return actionbar;
    }

    @SuppressLint("NewApi")
    public static ActionBar backActionBar(Activity activity) {
        ActionBar actionbar = activity.getActionBar();
        actionbar.setDisplayShowTitleEnabled(true);

        // 使得左上角图标可以点击
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);

        // setHomeAsUpIndicator exists from API 18, hence the version check.
        if (Build.VERSION.SDK_INT >= 18) {
            actionbar.setHomeAsUpIndicator(R.drawable.actionbar_back);
        } else {
            changeActionBarHomeUpDrawable(activity, R.drawable.actionbar_back);
        }
        return actionbar;
    }

    /**
     * 改变ActionBar“返回”按钮
     */
    private static void changeActionBarHomeUpDrawable(Activity activity, int rid) {
        Drawable homeUp = activity.getResources().getDrawable(rid);
        View home = activity.findViewById(android.R.id.home);
        // Without a home view there is nothing to patch, and the default arrow stays.
        if (home == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) home.getParent();
        int childCount = parent.getChildCount();
        // Only a parent holding exactly two children, the home view and the up indicator, is
        // handled; any other layout is left unchanged.
        if (childCount != 2) {
            return;
        }

        View first = parent.getChildAt(0);
        View second = parent.getChildAt(1);
        // Whichever sibling is not android.R.id.home is taken to be the up indicator.
        View up = first.getId() == android.R.id.home ? second : first;
        if (up instanceof ImageView) {
            ImageView upIndicatorView = (ImageView) up;
            upIndicatorView.setImageDrawable(homeUp);
        }
    }
}
