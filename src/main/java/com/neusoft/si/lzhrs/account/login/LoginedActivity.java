/*
 * Offers account actions to a logged-in user: change password, find password, about and logout.
 * The action bar is hidden, and the layout's own back icon is used instead. Both password entries
 * finish this screen after opening theirs, while about leaves it underneath so back returns here.
 */
package com.neusoft.si.lzhrs.account.login;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.pwd.change.PwdChangeStep1Activity;
import com.neusoft.si.lzhrs.account.pwd.find.PwdFindStep1Activity;
import com.neusoft.si.lzhrs.addons.aboutus.AboutusActivity;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class LoginedActivity extends SiActivity {

	private RelativeLayout relatPW, relatFind, relatAbout;
	private TextView buttonExit;
	private ImageView actionBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_account_logined);
		ActionBar actionBar = getActionBar();
		// Back navigation comes from the action_back icon in the layout, so the action bar is not
		// needed.
		actionBar.hide();


		initView();
		initData();
		initEvent();
	}

	@Override
	protected void initView() {
		relatPW = (RelativeLayout) findViewById(R.id.relatPW);
		relatFind = (RelativeLayout) findViewById(R.id.relatFind);
		relatAbout = (RelativeLayout) findViewById(R.id.relatAbout);
		actionBack = (ImageView)findViewById(R.id.action_back);
		buttonExit = (TextView)findViewById(R.id.buttonExit);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initEvent() {
		relatPW.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				turnTo(PwdChangeStep1Activity.class);
				finish();
			}
		});
		relatFind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				turnTo(PwdFindStep1Activity.class);
				finish();
			}
		});
		relatAbout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				turnTo(AboutusActivity.class);
			}
		});
		actionBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The layout's back icon reuses the system back behaviour of this screen.
				onBackPressed();
			}
		});
		buttonExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logout clears the stored account through AccountHelper and then closes the
				// screen without opening another.
				AccountHelper.clearAccountInfo(LoginedActivity.this);
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		super.onBackPressed();

	}
}
