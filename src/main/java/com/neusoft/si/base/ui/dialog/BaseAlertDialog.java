/*
 * Builds framework AlertDialogs from shared title and content layouts with zero, one or two
 * buttons, plus overloads that fill a caller-supplied layout. The gen* methods inflate
 * dialog_view_title as a custom title, add dialog_view_content only when the content is non-empty,
 * attach buttons and set cancelability, then return an unshown dialog from builder.create(). They
 * check their input as they go and throw a plain Exception for a missing title, button label or
 * listener, so callers must catch it. The layout-based genSelfDefAlertDialog instead sets text and
 * click listeners straight on Buttons inside the caller's view.
 */
package com.neusoft.si.base.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.util.LogUtil;
import com.neusoft.sibase4.util.StrUtil;

public class BaseAlertDialog {

    /**
     * With no buttons the dialog can only be cancelled or dismissed in code, so cancelable false
     * keeps it open until the caller dismisses it.
     */
    @SuppressLint("InflateParams")
    public static Dialog genNoBtnAlertDialog(
            Context context,
            String title,
            String content,
            boolean cancelable) throws Exception {

        // 1、获取布局
        LayoutInflater inflater = LayoutInflater.from(context);

        // 2、创建dailog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // title
        if (StrUtil.isEmpty(title)) {
            // The title is required; an empty one throws before any view is inflated.
            LogUtil.e(BaseAlertDialog.class, "No Title!");
            throw new Exception("No Title!");
        }

        // Inflating with a null parent is why InflateParams is suppressed; the title root's layout
        // params are not applied.
        View titleView = inflater.inflate(R.layout.dialog_view_title, null);
        TextView textViewDialogTitle = (TextView) titleView.findViewById(R.id.textViewDialogTitle);
        textViewDialogTitle.setText(title);
        builder.setCustomTitle(titleView);

        // content
        if (StrUtil.isNotEmpty(content)) {
            // Content is optional; when empty, no content view is set and only the title and any
            // buttons appear.
            View contentView = inflater.inflate(R.layout.dialog_view_content, null);
            TextView textViewDialogContent = (TextView) contentView.findViewById(R.id.textViewDialogContent);
            textViewDialogContent.setText(content);
            builder.setView(contentView);
        }

        // cancelable
        builder.setCancelable(cancelable);

        // 即将显示的dialog
        return builder.create();
    }

    /**
     * 生成只有一个按钮的dialog
     *
     * @param context                 context
     * @param title                   title
     * @param content                 content
     * @param btnShow                 按钮的显示文字
     * @param btnOnClickListener      按钮的点击事件
     * @param cancelable              是否可以点击取消
     * @return Dialog
     * @throws Exception
     */
    @SuppressLint("InflateParams")
    public static Dialog gen1BtnAlertDialog(
            Context context,
            String title,
            String content,
            String btnShow,
            DialogInterface.OnClickListener btnOnClickListener,
            boolean cancelable) throws Exception {

        // 1、获取布局
        LayoutInflater inflater = LayoutInflater.from(context);

        // 2、创建dailog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // title
        if (StrUtil.isEmpty(title)) {
            // Same required-title check as in genNoBtnAlertDialog.
            LogUtil.e(BaseAlertDialog.class, "No Title!");
            throw new Exception("No Title!");
        }

        View titleView = inflater.inflate(R.layout.dialog_view_title, null);
        TextView textViewDialogTitle = (TextView) titleView.findViewById(R.id.textViewDialogTitle);
        textViewDialogTitle.setText(title);
        builder.setCustomTitle(titleView);

        // content
        if (StrUtil.isNotEmpty(content)) {
            // Same optional-content rule as above.
            View contentView = inflater.inflate(R.layout.dialog_view_content, null);
            TextView textViewDialogContent = (TextView) contentView.findViewById(R.id.textViewDialogContent);
            textViewDialogContent.setText(content);
            builder.setView(contentView);
        }

        // 只有一个按钮时，设为“右按钮”
        if (StrUtil.isNotEmpty(btnShow) && btnOnClickListener != null) {
            // Both a label and a listener are required; a label without a listener throws instead
            // of giving a button that only closes the dialog.
            builder.setPositiveButton(btnShow, btnOnClickListener);
        } else {
            LogUtil.e(BaseAlertDialog.class, "No Btn!");
            throw new Exception("No Btn!");
        }

        // cancelable
        builder.setCancelable(cancelable);

        // 即将显示的dialog
        return builder.create();
    }

    /**
     * 生成有两个按钮的dialog
     *
     * @param context                 context
     * @param title                   title
     * @param content                 content
     * @param left                    左边按钮的显示
     * @param leftOnClickListener     左边按钮的点击事件
     * @param right                   右边按钮的显示
     * @param rightOnClickListener    右边按钮的点击事件
     * @param cancelable              是否可以点击其他区域取消
     * @return Dialog
     * @throws Exception
     */
    @SuppressLint("InflateParams")
    public static Dialog gen2BtnAlertDialog(
            Context context,
            String title,
            String content,
            String left,
            DialogInterface.OnClickListener leftOnClickListener,
            String right,
            DialogInterface.OnClickListener rightOnClickListener,
            boolean cancelable) throws Exception {

        // 1、获取布局
        LayoutInflater inflater = LayoutInflater.from(context);

        // 2、创建dailog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // title
        if (StrUtil.isEmpty(title)) {
            // Title and content follow the same rules as the one-button variant.
            LogUtil.e(BaseAlertDialog.class, "No Title!");
            throw new Exception("No Title!");
        }

        View titleView = inflater.inflate(R.layout.dialog_view_title, null);
        TextView textViewDialogTitle = (TextView) titleView.findViewById(R.id.textViewDialogTitle);
        textViewDialogTitle.setText(title);
        builder.setCustomTitle(titleView);

        // content
        if (StrUtil.isNotEmpty(content)) {
            View contentView = inflater.inflate(R.layout.dialog_view_content, null);
            TextView textViewDialogContent = (TextView) contentView.findViewById(R.id.textViewDialogContent);
            textViewDialogContent.setText(content);
            builder.setView(contentView);
        }

        // left btn
        if (StrUtil.isNotEmpty(left) && leftOnClickListener != null) {
            // Left maps to the negative button and right to the positive one; left is checked
            // first, so when both are missing the left check throws.
            builder.setNegativeButton(left, leftOnClickListener);
        } else {
            LogUtil.e(BaseAlertDialog.class, "No Btn!");
            throw new Exception("No Btn!");
        }

        // right btn
        if (StrUtil.isNotEmpty(right) && rightOnClickListener != null) {
            // Right is validated only after left is already on the builder; a throw here discards
            // that builder and no dialog is returned.
            builder.setPositiveButton(right, rightOnClickListener);
        } else {
            LogUtil.e(BaseAlertDialog.class, "No Btn!");
            throw new Exception("No Btn!");
        }

        // 设置cancelable
        builder.setCancelable(cancelable);

        // The dialog is returned unshown; the caller must call show().
        return builder.create();
    }

    /**
     * 只创建默认的dialog，其余参数不使用
     */
    public static Dialog genSelfDefAlertDialog(
            Context context,
            int titleResId,
            int contentResId,
            int btnResId,
            String title,
            String content,
            String left,
            DialogInterface.OnClickListener leftOnClickListener,
            String right,
            DialogInterface.OnClickListener rightOnClickListener,
            boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        return builder.create();
    }

    /**
     * 生成有两个按钮的dialog(自定义样式)
     *
     * @param context                 context
     * @param dialogResId             dialog的布局文件id
     * @param titleResId              dialog中title的id
     * @param contentResId            dialog中content的id
     * @param leftBtn                 dialog中左边按钮的id
     * @param rightBtn                dialog中右边按钮的id
     * @param title                   title
     * @param content                 content
     * @param left                    左边按钮的显示
     * @param leftOnClickListener     左边按钮的点击事件
     * @param right                   右边按钮的显示
     * @param rightOnClickListener    右边按钮的点击事件
     * @param cancelable              是否可以点击其他区域取消
     * @return Dialog
     */
    public static AlertDialog genSelfDefAlertDialog(
            Context context,
            int dialogResId,
            int titleResId,
            int contentResId,
            int leftBtn,
            int rightBtn,
            String title,
            String content,
            String left,
            View.OnClickListener leftOnClickListener,
            String right,
            View.OnClickListener rightOnClickListener,
            boolean cancelable) {

        // 创建dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The caller's layout is inflated with no parent and becomes the whole dialog view; it
        // must hold a TextView at titleResId and contentResId and a Button at leftBtn and
        // rightBtn, or the casts or setText calls below fail.
        View dialogView = LayoutInflater.from(context).inflate(dialogResId, null);
        // 设置dialog的View
        builder.setView(dialogView);

        // title
        TextView textViewTitle = (TextView) dialogView.findViewById(titleResId);
        textViewTitle.setText(title);

        // content
        TextView textViewContent = (TextView) dialogView.findViewById(contentResId);
        // Content is parsed as HTML, so tags such as <br> or <b> become formatting, while title
        // and button labels are set as plain text.
        textViewContent.setText(Html.fromHtml(content));

        // left btn
        Button btnLeft = (Button) dialogView.findViewById(leftBtn);
        btnLeft.setText(left);
        // These are View click listeners on the Buttons themselves, so a click does not close the
        // dialog; the listener has to dismiss it when needed.
        btnLeft.setOnClickListener(leftOnClickListener);

        // right btn
        Button btnRight = (Button) dialogView.findViewById(rightBtn);
        btnRight.setText(right);
        btnRight.setOnClickListener(rightOnClickListener);

        // With no builder buttons, cancelable only decides whether the back key cancels the
        // dialog.
        builder.setCancelable(cancelable);

        return builder.create();
    }

    /**
     * 生成有两个按钮的dialog
     *
     * @param context                 context
     * @param title                   title
     * @param content                 content
     * @param left                    左边按钮的显示
     * @param leftOnClickListener     左边按钮的点击事件
     * @param right                   右边按钮的显示
     * @param rightOnClickListener    右边按钮的点击事件
     * @param cancelable              是否可以点击其他区域取消
     * @return Dialog
     * @throws Exception
     */
    @SuppressLint("InflateParams")
    public static Dialog gen2BtnAlertDialog(
            Context context,
            String title,
            Spanned content,
            String left,
            DialogInterface.OnClickListener leftOnClickListener,
            String right,
            DialogInterface.OnClickListener rightOnClickListener,
            boolean cancelable) throws Exception {

        // 1、获取布局
        LayoutInflater inflater = LayoutInflater.from(context);

        // 2、创建dailog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // title
        if (StrUtil.isEmpty(title)) {
            // Same required-title check as the String overload.
            LogUtil.e(BaseAlertDialog.class, "No Title!");
            throw new Exception("No Title!");
        }

        View titleView = inflater.inflate(R.layout.dialog_view_title, null);
        TextView textViewDialogTitle = (TextView) titleView.findViewById(R.id.textViewDialogTitle);
        textViewDialogTitle.setText(title);
        builder.setCustomTitle(titleView);

        // content
        if (StrUtil.isNotEmpty(content.toString())) {
            // Content here is a Spanned, judged empty by its text and set with its spans intact;
            // it must be non-null because its toString is called for the emptiness check.
            View contentView = inflater.inflate(R.layout.dialog_view_content, null);
            TextView textViewDialogContent = (TextView) contentView.findViewById(R.id.textViewDialogContent);
            textViewDialogContent.setText(content);
            builder.setView(contentView);
        }

        // left btn
        if (StrUtil.isNotEmpty(left) && leftOnClickListener != null) {
            // Button rules match the String overload: left is negative, right is positive, and
            // each needs a label and a listener.
            builder.setNegativeButton(left, leftOnClickListener);
        } else {
            LogUtil.e(BaseAlertDialog.class, "No Btn!");
            throw new Exception("No Btn!");
        }

        // right btn
        if (StrUtil.isNotEmpty(right) && rightOnClickListener != null) {
            builder.setPositiveButton(right, rightOnClickListener);
        } else {
            LogUtil.e(BaseAlertDialog.class, "No Btn!");
            throw new Exception("No Btn!");
        }

        // 设置cancelable
        builder.setCancelable(cancelable);

        // The dialog is returned unshown, as in the other builders.
        return builder.create();
    }
}
