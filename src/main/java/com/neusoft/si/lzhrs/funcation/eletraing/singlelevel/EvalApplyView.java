/*
 * Shows one fixed remote page in a WebView under a free sign-up title. It differs from the other
 * sign-up screen only in its layout and page. onCreate shows the CustomPD dialog, and initView
 * sets up the bar and WebView, loads the page and hides the dialog from onPageFinished.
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

public class EvalApplyView extends SiActivity{
	private WebView wView;
	private CustomPD cpd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evalapply_view);
		cpd = new CustomPD(this);
		// Shown before initView begins loading, so onPageFinished always has a visible dialog to
		// close on the first load.
		cpd.show();
		initView();
		initData();
		initEvent();	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow produces android.R.id.home. Going back does not stop the superclass from
		// also seeing the item.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("免费报名");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		wView = (WebView) findViewById(R.id.myWebView);
		wView.getSettings().setJavaScriptEnabled(true);
		wView.getSettings().setLoadsImagesAutomatically(true);
		wView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wView.loadUrl("http://www.training-portal.example/ecdomain/fileHandle.do?action=read&objectID=20140723182242756");
		// The callbacks are declared finished-first, but their order in the class body has no
		// effect on when the WebView calls them.
		wView.setWebViewClient(new WebViewClient() {

			public void onPageFinished(WebView view, String url) {

				// Later loads fire onPageFinished again, and the isShowing check skips them.
				if (cpd != null && cpd.isShowing()) {
					cpd.dismiss();
				}
				super.onPageFinished(view, url);
			}

			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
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
