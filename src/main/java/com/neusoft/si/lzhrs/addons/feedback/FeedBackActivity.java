/*
 * Collects free-text feedback and submits it to the server when the submit menu item is pressed.
 * `initData` creates the shared `FeedBackData` and progress dialog, and `doSubmit` reuses both, so
 * it depends on `initData` having run. `doSubmit` chooses between a logged-in call, made with a
 * cookie store, and a guest call, based on `AccountHelper.isLogin`. Each callback hides the
 * dialog. An "OK" reply closes the screen, while anything else shows a toast through
 * `dounsuccess`.
 */
package com.neusoft.si.lzhrs.addons.feedback;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.addons.feedback.data.FeedBackData;
import com.neusoft.si.lzhrs.addons.feedback.net.FeedBackNetInterface;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import retrofit.client.Header;

public class FeedBackActivity extends SiActivity {
    private FeedBackData feedBackData;
    private FeedBackNetInterface feedBackNetInterface;
    private EditText editTextContent;
    /**
     * Progress dialog shown for the length of one submit request.
     */
    private CustomPD cpd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        editTextContent = (EditText)findViewById(R.id.editTextContent);
    }

    @Override
    protected void initData() {
        feedBackData = new FeedBackData();
        cpd = new CustomPD(this);
    }

    @Override
    protected void initEvent() {
        ActionBar actionbar = getActionBar();
        actionbar.setTitle(getTitle());
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;

            case R.id.menu_submit:
                // Trimming means text made only of spaces counts as empty, which shows the error
                // toast and sends nothing.
                String content = editTextContent.getText().toString().trim();
                if (StrUtil.isNotEmpty(content)) {
                    doSubmit(content);
                } else {
                    showToast(R.string.error_feedback_null);
                }
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * 提交
     */
    private void doSubmit(String content) {
        // The same `FeedBackData` object is reused across submits; only its content is
        // overwritten.
        feedBackData.setContent(content);

        cpd.show();

        // A new adapter is built on every submit from the base URL that `HttpHelper` returns.
        NRestAdapter<FeedBackNetInterface> nRestAdapter = new NRestAdapter<FeedBackNetInterface>(this, HttpHelper
            .loadBaseHttpUrl(this), FeedBackNetInterface.class);

        if (AccountHelper.isLogin(FeedBackActivity.this)) {
            // 已登录
            feedBackNetInterface = nRestAdapter.setCookie(new PersistentCookieStore(FeedBackActivity.this)).create();
            feedBackNetInterface.submitFeedBackDo(feedBackData, new NCallback<String>(FeedBackActivity.this,
                String.class) {
                @Override
                public void onSuccess(int statusCode, List<Header> headers, String oRet) {
                    // Only the exact body "OK" counts as success. Any other body, for example
                    // "FAIL", calls `dounsuccess` with an empty message and so shows the generic
                    // unknown-error toast.
                    if (oRet.equals("OK")) {
                        // Dismissing only while the dialog is showing avoids calling `dismiss` on
                        // a dialog that has already gone.
                        if (cpd.isShowing()) {
                            cpd.dismiss();
                        }
                        dosuccess();
                    } else {
                        if (cpd.isShowing()) {
                            cpd.dismiss();
                        }
                        dounsuccess("");
                    }
                }

                @Override
                public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage,
                    Throwable throwable) {
                    if (cpd.isShowing()) {
                        cpd.dismiss();
                    }
                    // A transport or server failure passes its message through, so the toast shows
                    // the server's text when there is any.
                    dounsuccess(infoMessage);
                }
            });

        } else {
            // 未登录
            feedBackNetInterface = nRestAdapter.create();
            feedBackNetInterface.submitFeedBackAction(feedBackData, new NCallback<String>(FeedBackActivity.this,
                String.class) {
                @Override
                public void onSuccess(int statusCode, List<Header> headers, String oRet) {
                    // Unlike the logged-in path, the dialog is dismissed before the reply is
                    // checked; the outcome is the same.
                    if (cpd.isShowing()) {
                        cpd.dismiss();
                    }
                    if (oRet.equals("OK")) {
                        dosuccess();
                    } else {
                        dounsuccess("");
                    }
                }

                @Override
                public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage,
                    Throwable throwable) {
                    if (cpd.isShowing()) {
                        cpd.dismiss();
                    }
                    dounsuccess(infoMessage);
                }
            });
        }
    }

    /**
     * 正常反馈操作后处理
     */
    protected void dosuccess() {
        // Success just closes the form and returns to the previous screen.
        finish();
    }

    /**
     * 接口异常时候反馈操作
     *
     */
    protected void dounsuccess(String infoMessage) {
        // An empty message falls back to the generic unknown-error string, so the user always sees
        // some toast.
        if (StrUtil.isEmpty(infoMessage)) {
            showToast(getString(R.string.error_unknown));
        } else {
            showToast(infoMessage);
        }
    }
}
