/*
 * Stores and restores résumé form text in one private SharedPreferences file named by RESUME. save
 * walks the activity's content view depth-first, collects every EditText and writes each one's
 * text under a key built from its view id, then commits. show walks the same tree and fills in
 * only the fields whose key is already stored. Keys come from key(), which maps the work form's
 * name field to the preview's work-name id, so text saved on any form lands where the preview
 * screen looks for it.
 */
package com.neusoft.si.lzhrs.funcation.resume;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.neusoft.si.lzhrs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历存取帮助类：简历保存在本机的一个 SharedPreferences 文件中，每个输入框的文字以它在简历预览
 * (activity_resume_view_view) 中的 id 为键，所以各表单保存的内容都能在预览中显示。
 */
public class ResumeHelper {

    /**
     * Name of the preferences file that save and show both use, so every form and the preview
     * share one store.
     */
    public static final String RESUME = "Resume";

    /**
     * 工作经历的单位名称 (textName) 在预览中是 textWorkName，预览的 textName 是个人信息的姓名；
     * 其余输入框在表单和预览中的 id 相同。
     */
    private static String key(Activity screen, View field) {
        boolean workName = screen instanceof ResumeWorkInfoActivity && field.getId() == R.id.textName;
        // The key is the decimal string of a resource id. Two fields with the same id share a key,
        // so the one visited last in save wins.
        return String.valueOf(workName ? R.id.textWorkName : field.getId());
    }

    /**
     * 保存表单中每个输入框的文字
     */
    public static void save(Activity form) {
        SharedPreferences.Editor editor = form.getSharedPreferences(RESUME, Context.MODE_PRIVATE).edit();
        for (EditText field : fields(form.findViewById(android.R.id.content), new ArrayList<EditText>())) {
            editor.putString(key(form, field), field.getText().toString());
        }
        // commit writes synchronously, so a show() called right after save() sees the new values.
        editor.commit();
    }

    /**
     * 在页面的输入框中显示已保存的文字，未保存过的输入框不变
     */
    public static void show(Activity screen) {
        SharedPreferences resume = screen.getSharedPreferences(RESUME, Context.MODE_PRIVATE);
        for (EditText field : fields(screen.findViewById(android.R.id.content), new ArrayList<EditText>())) {
            String key = key(screen, field);
            if (resume.contains(key)) {
                field.setText(resume.getString(key, ""));
            }
        }
    }

    /**
     * Depth-first walk that appends to the list it is given and returns that same list. Views that
     * are neither EditText nor ViewGroup add nothing.
     */
    private static List<EditText> fields(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
