/*
 * Screen for users who are not logged in, shown without an action bar. Its rows lead to login,
 * feedback, an update check and the about page, and its back arrow closes it. Choosing login
 * replaces this page. Feedback and about open on top of it, and the update check runs from here.
 */
package com.neusoft.si.lzhrs.account.UnLogin;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.login.LoginActivity;
import com.neusoft.si.lzhrs.addons.aboutus.AboutusActivity;
import com.neusoft.si.lzhrs.addons.feedback.FeedBackActivity;
import com.neusoft.si.lzhrs.update.UpdateHelper;
import com.neusoft.sibase4.ui.activity.SiActivity;

/**
 * 未登陆页面
 */
public class UnLoginActivity extends SiActivity {
	
	/**
	 * 返回按钮
	 */
	private ImageView imageViewBack;
	/**
	 * 登陆按钮
	 */
	private Button buttonlogin;
	/**
	 * 意见反馈按钮
	 */
	private RelativeLayout relatFeed;
	/**
	 * 更新按钮
	 */
	private RelativeLayout relatUpdate;
	/**
	 * 关于我们按钮
	 */
	private RelativeLayout relatAbout;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_account_unlogin);
		initView();
		initData();
		initEvent();
		// Hidden after the views are wired, so the layout's own back arrow is the in-page way out.
		ActionBar actionbar=getActionBar();
		actionbar.hide();
		
	}

	/**
	 * 初始化视图
	 */
	@Override
	protected void initView() {
		this.imageViewBack=(ImageView) findViewById(R.id.action_back);
		this.buttonlogin=(Button) findViewById(R.id.buttonLogin);
		this.relatFeed=(RelativeLayout) findViewById(R.id.relatFeed);
		this.relatUpdate=(RelativeLayout) findViewById(R.id.relatUpdate);
		this.relatAbout=(RelativeLayout) findViewById(R.id.relatAbout);
		
	}

	/**
	 * 加载数据
	 */
	@Override
	protected void initData() {
		
	}

	/**
	 * 页面事件处理
	 */
	@Override
	protected void initEvent() {
		buttonlogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish follows, so returning from login does not come back to this screen.
				turnTo(LoginActivity.class);
				finish();
			}
		});
		imageViewBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		relatFeed.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				turnTo(FeedBackActivity.class);
			}
		});
		relatUpdate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A fresh helper is created on every tap and bound to this activity as its
				// context.
				UpdateHelper updateHelper=new UpdateHelper(UnLoginActivity.this);
				updateHelper.checkUpdate();
			}
		});
		relatAbout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				turnTo(AboutusActivity.class);
			}
		});
		
	}
	/**
	 * 硬件返回
	 */
	@Override
	public void onBackPressed() {
		// The caller sees this page as cancelled.
		setResult(RESULT_CANCELED);  
        // The cancelled result is set before finishing so it is what the calling page receives.
        finish();  
        super.onBackPressed();
	}
}
