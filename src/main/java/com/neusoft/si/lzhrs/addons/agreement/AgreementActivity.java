/*
 * Shows the agreement text in a `WebView`, loading an HTML page bundled in the app's assets.
 * `onCreate` sets up the action bar, then runs `initView`, `initData` and `initEvent` in order.
 * `initEvent` relies on the `WebView` found in `initView`, then sets it up and loads the page.
 */
package com.neusoft.si.lzhrs.addons.agreement;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class AgreementActivity extends SiActivity {
    private TextView textViewTitle;
    private WebView webViewAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ActionBar actionbar = getActionBar();
        actionbar.setTitle(getTitle());
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        initView();
        initData();
        initEvent();
    }

    /**
     * 页面布局初始化
     */
    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        webViewAgreement = (WebView)findViewById(R.id.webViewAgreement);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // NOP

    }

    /**
     * 画面元素赋值
     */
    @Override
    protected void initEvent() {
        // JavaScript stays off, so only static HTML is rendered.
        webViewAgreement.getSettings().setJavaScriptEnabled(false);
        webViewAgreement.getSettings().setDefaultTextEncodingName("UTF -8");
        webViewAgreement.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// 如果页面中链接，如果希望点击链接继续在当前browser中响应
        webViewAgreement.setWebViewClient(new WebViewClient());
		// 背景色
        webViewAgreement.setBackgroundColor(0);
        // Colour 0 is fully transparent ARGB. Dropping the background drawable's alpha as well
        // lets the activity's own background show through.
        webViewAgreement.getBackground().setAlpha(0);
		String path = "file:///android_asset/agreement/agreement_normal.htm";
        webViewAgreement.loadUrl(path);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The up arrow in the action bar acts as back.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

}
