/*
 * Shows the registration agreement. It inflates the agreement view into the content area of the
 * shared account base layout and sets the title. It then loads a bundled HTML file from the app
 * assets into a WebView with JavaScript off and a transparent background. The agree button simply
 * closes the page.
 */
package com.neusoft.si.lzhrs.account.agreement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class RegAgreementActivity extends SiActivity {

	/**
	 * 标题
	 */
	private TextView textViewTitle;
	
	/**
	 * 内容.
	 */
	private LinearLayout layoutContent;
	
	/**
	 * 内容.
	 */
	private View viewAgreement;
	
	/** 同意协议. */
	private Button  buttonAgree;
	
	/** 协议WEB视图. */
	private WebView webViewAgreement;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_base);
		this.initView();
		this.initData();
		this.initEvent();
	}

	@SuppressLint("InflateParams")
	@Override
	protected void initView() {
		textViewTitle=(TextView)findViewById(R.id.textViewTitle);
		layoutContent=(LinearLayout)findViewById(R.id.layoutContent);
		
		// Inflated without a parent, so the layout params are supplied explicitly when it is added
		// below.
		viewAgreement = LayoutInflater.from(this).inflate(R.layout.view_agreement, null);
		webViewAgreement = (WebView)viewAgreement.findViewById(R.id.webViewAgreement);
		buttonAgree = (Button)viewAgreement.findViewById(R.id.buttonAgree);
	
		// MATCH_PARENT in both directions lets the agreement fill the whole content area.
		layoutContent.addView(viewAgreement,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initEvent() {
		textViewTitle.setText(getString(R.string.activity_agreement));
		webViewAgreement.getSettings().setJavaScriptEnabled(false);
		webViewAgreement.getSettings().setDefaultTextEncodingName("UTF -8");
		webViewAgreement.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webViewAgreement.setWebViewClient(new WebViewClient());
		// A transparent color plus alpha 0 on the background drawable lets the surrounding layout
		// show behind the page.
		webViewAgreement.setBackgroundColor(0);
		webViewAgreement.getBackground().setAlpha(0);
		
		/** 加载本地协议文件 */
		String url = "file:///android_asset/agreement/";
		url+="agreement_reg.htm";
		webViewAgreement.loadUrl(url);	
		
		buttonAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Agreeing only closes the page; no result is set for the caller.
				finish();
			}
		});
	}
	
}
