/*
 * Opens the login screen from any Context.
 */
package com.neusoft.si.base.account.helper;

import android.content.Context;
import android.content.Intent;

import com.neusoft.si.lzhrs.account.login.LoginActivity;

public class LoginHelper {

    public static void startLoginActivity(Context ctx) {

        Intent intent = new Intent();
        intent.setClass(ctx, LoginActivity.class);
        // NEW_TASK lets a Context that is not an Activity start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
