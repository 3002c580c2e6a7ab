/*
 * Loads one remote page into a WebView and shows it beneath a titled action bar with an up arrow.
 * onCreate puts up a progress dialog before calling initView, initData and initEvent; the latter
 * two are empty. The WebViewClient set up in initView dismisses that dialog from onPageStarted, so
 * the two share the dialog field and the dialog is created before initView.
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
 * 网创实训基地介绍
 */
public class PracticalTraViewActivity extends SiActivity {

	private WebView wView;	
	
	private CustomPD cpd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setContentView(R.layout.activity_practicaltra_view);
		
		cpd = new CustomPD(PracticalTraViewActivity.this);
		cpd.show();
		
		this.initView();
		this.initData();
		this.initEvent();
	}
	
	/**
	 * 返回菜单事件
	 */
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {       
	    int itemId = item.getItemId();
	     if (itemId == android.R.id.home) {
	        // android.R.id.home is what the up arrow from setDisplayHomeAsUpEnabled reports, so a
	        // tap leaves the screen like back.
	        onBackPressed();
	    }
	    return super.onOptionsItemSelected(item);
	} 
	
	@Override
	protected void initView() {
		//处理导航栏
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("网创实训基地");  // 设置标题
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);// 设置一个按钮在Activity标题栏左侧，点击它应该彻底改变当前流程
        actionbar.setDisplayShowHomeEnabled(false); // 设置导航标志的标志
        
		wView = (WebView) findViewById(R.id.myWebView);
		// JavaScript is switched on so scripted content on the loaded page can run.
		wView.getSettings().setJavaScriptEnabled(true);//对代码进行解析
		wView.getSettings().setLoadsImagesAutomatically(true);//对图片进行处理
		wView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//滚动条覆盖在内容区域内
		wView.loadUrl("http://www.hrss-portal.example/ecdomain/fileHandle.do?action=read&objectID=20140722100115980");
		
	    wView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Checking isShowing lets later page starts, such as a redirect, pass without
				// effect.
				if (cpd != null) {
					if (cpd.isShowing()) {
						cpd.dismiss();
					}
				}
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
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
