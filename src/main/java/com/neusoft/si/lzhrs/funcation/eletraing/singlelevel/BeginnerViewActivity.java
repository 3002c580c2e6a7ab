/*
 * Shows one fixed remote page in a WebView under a beginner-level title, with an up arrow that
 * goes back. onCreate only creates the CustomPD dialog. initView then sets up the action bar and
 * the WebView, starts the load and installs a client whose onPageFinished dismisses the dialog
 * only if it is showing.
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

public class BeginnerViewActivity extends SiActivity {
	private WebView wView;
	private CustomPD cpd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beginner_view);
		// Unlike its sibling screens, this one does not call show here, so the dismiss in
		// onPageFinished has an effect only if the dialog is shown somewhere else.
		cpd = new CustomPD(this);
		initView();
		initData();
		initEvent();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow from setDisplayHomeAsUpEnabled arrives as android.R.id.home. It triggers
		// back navigation, and the superclass result is still returned.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("入门级");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		wView = (WebView) findViewById(R.id.myWebView);
		// JavaScript is enabled so that scripts on the loaded page run. Images are set to load
		// along with the page.
		wView.getSettings().setJavaScriptEnabled(true);
		wView.getSettings().setLoadsImagesAutomatically(true);
		wView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wView.loadUrl("http://www.training-portal.example/ecdomain/fileHandle.do?action=read&objectID=20140723182714375");
		wView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

			}

			public void onPageFinished(WebView view, String url) {

				// The null check and the isShowing check make repeated or early finish callbacks
				// harmless.
				if (cpd != null && cpd.isShowing()) {
					cpd.dismiss();
				}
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
