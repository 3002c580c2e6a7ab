/*
 * Subclasses pass a layout id, a title and a page address to the constructor. onCreate then sets
 * that layout, shows a CustomPD dialog and runs initView, initData and initEvent in that order.
 * initView puts the title and an up arrow in the action bar and loads the address into the WebView
 * with id myWebView. The WebView's client dismisses the dialog when a page starts loading, and the
 * up arrow acts as Back.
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

/**
 * Shows one fixed web page in a WebView under its title, with a loading dialog at startup: the
 * template of the pages below, each giving its layout, title and address.
 */
public abstract class WebPageActivity extends SiActivity {
	/**
	 * These are final and set only by the constructor, so each subclass screen always shows the
	 * same layout, title and page.
	 */
	private final int layout;
	private final String title;
	private final String url;
	private WebView wView;
	private CustomPD cpd;

	protected WebPageActivity(int layout, String title, String url) {
		this.layout = layout;
		this.title = title;
		this.url = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView runs, because initView looks up myWebView inside
		// it.
		setContentView(layout);
		cpd = new CustomPD(this);
		cpd.show();
		initView();
		initData();
		initEvent();	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The up arrow closes the screen the way Back does, and the item is still passed on to
			// the superclass.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle(title);
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		wView = (WebView) findViewById(R.id.myWebView);
		wView.getSettings().setJavaScriptEnabled(true);
		wView.getSettings().setLoadsImagesAutomatically(true);
		wView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wView.loadUrl(url);
		wView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				
				// onPageStarted can fire for each page the WebView loads, but the dialog needs
				// dismissing only once, so later calls skip it.
				if (cpd != null && cpd.isShowing()) {
					cpd.dismiss();
				}
				super.onPageStarted(view, url, favicon);
			}
			
			public void onPageFinished(WebView view, String url) {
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
