/*
 * Shows a screen with two tappable rows, one opening personal information and one opening
 * insurance enrolment details. onCreate sets the layout, finds the rows, then registers this
 * activity as their click listener, and onClick picks the target activity by the view id.
 */
package com.neusoft.si.lzhrs.funcation.social.security;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.PersonInfoActivity;
import com.neusoft.si.lzhrs.account.chara.PersonInsuredActivity;
import com.neusoft.sibase4.ui.activity.SiActivity;

/*************************************************
 * 功能：社保业务Activity页面
 *************************************************/
public class SocialSecurityActivity extends SiActivity implements View.OnClickListener {

	private LinearLayout linear_social_security_personal; // 个人详情
	private LinearLayout linear_social_security_insured; //参保详情

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social_insured_view);
		// initView must run before initEvent, because initEvent sets listeners on the row fields
		// that initView assigns; in the reverse order those fields would still be null.
		this.initView();
		this.initData();
		this.initEvent();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home icon is shown as an up arrow, so tapping it acts like the back button; the call
		// still falls through to the superclass.
		if (android.R.id.home == item.getItemId()) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle(getResources().getString(R.string.mf_my_social_security));
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		linear_social_security_personal = (LinearLayout) findViewById(R.id.linear_social_security_personal);
		linear_social_security_insured = (LinearLayout) findViewById(R.id.linear_social_security_insured);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initEvent() {
		linear_social_security_personal.setOnClickListener(this);
		linear_social_security_insured.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// One Intent is built, its target class is set in the switch, and it is started once after
		// the switch.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.linear_social_security_personal:
			intent.setClass(this, PersonInfoActivity.class);
			// 个人详情
			break;
		case R.id.linear_social_security_insured:
			// 参保详情
			intent.setClass(this, PersonInsuredActivity.class);
			break;
		default:
			break;
		}
		startActivity(intent);
	}

}
