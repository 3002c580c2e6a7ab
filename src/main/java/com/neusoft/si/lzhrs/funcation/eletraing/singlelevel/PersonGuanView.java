/*
 * Shows one fixed remote profile page in a WebView under a fixed name title. onCreate shows the
 * CustomPD dialog, then initView configures the action bar and WebView, loads the page and sets a
 * client that closes the dialog in onPageStarted.
 */
package com.neusoft.si.lzhrs.funcation.eletraing.singlelevel;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class PersonGuanView extends SiActivity {
	private WebView wView;
	private CustomPD cpd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guan_view);
		cpd = new CustomPD(this);
		// Must come before initView, because the dismiss in onPageStarted can fire as soon as the
		// load begins.
		cpd.show();
		initView();
		initData();
		initEvent();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in initView arrives as android.R.id.home. It causes back
		// navigation, and the item is then passed to the superclass.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("周敏");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		wView = (WebView) findViewById(R.id.myWebView);
		wView.getSettings().setJavaScriptEnabled(true);
		wView.getSettings().setLoadsImagesAutomatically(true);
		wView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wView.loadUrl("http://www.training-portal.example/ecdomain/fileHandle.do?action=read&objectID=20140716173956967");
		wView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {

				// The dialog closes once loading starts, not when the page is ready. The isShowing
				// check makes later start callbacks do nothing.
				if (cpd != null && cpd.isShowing()) {
					cpd.dismiss();
				}
				super.onPageStarted(view, url, favicon);
			}

			public void onPageFinished(WebView view, String url) {
				// Only defers to the default handling. No dialog work happens here.
				super.onPageFinished(view, url);
			}
		});
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initEvent() {
	}

}
