/*
 * Menu listing six rows, each opening a separate Person...View page class through the inherited
 * turnTo. The activity listens to every row itself and chooses the target by the clicked view's id
 * in onClick. onCreate fills the row fields in initView before initEvent attaches the listener;
 * initData does nothing.
 */
package com.neusoft.si.lzhrs.funcation.eletraing.multilevel;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.PersonGuanView;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.PersonLiView;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.PersonLiuView;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.PersonMouView;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.PersonQiaoView;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.PersonShiView;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class TeacherActivity extends SiActivity implements View.OnClickListener {
	/**
	 * The fields are declared in a different order from the lookups and listener calls, but each
	 * row is found by its own id, so the order has no effect.
	 */
	private LinearLayout layoutLiu, layoutLi, layoutGuan, layoutShi, layoutQiao, layoutMou;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher);
		initView();
		initData();
		initEvent();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Back navigation for the up arrow that initView turns on; the item then still goes to
		// super.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("讲师风采");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);

		layoutGuan = (LinearLayout) findViewById(R.id.linearGuan);
		layoutLi = (LinearLayout) findViewById(R.id.linearLi);
		layoutLiu = (LinearLayout) findViewById(R.id.linearLiu);
		layoutMou = (LinearLayout) findViewById(R.id.linearMou);
		layoutQiao = (LinearLayout) findViewById(R.id.linearQiao);
		layoutShi = (LinearLayout) findViewById(R.id.linearShi);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initEvent() {
		// Every row shares the same listener, this activity, so one onClick handles all six.
		layoutLiu.setOnClickListener(this);
		layoutLi.setOnClickListener(this);
		layoutGuan.setOnClickListener(this);
		layoutShi.setOnClickListener(this);
		layoutQiao.setOnClickListener(this);
		layoutMou.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// There is one case per row id, each with its own Person...View page; there is no default,
		// so other ids are ignored.
		switch (v.getId()) {
		case R.id.linearGuan:
			turnTo(PersonGuanView.class);
			break;
		case R.id.linearLi:
			turnTo(PersonLiView.class);
			break;
		case R.id.linearLiu:
			turnTo(PersonLiuView.class);
			break;
		case R.id.linearMou:
			turnTo(PersonMouView.class);
			break;
		case R.id.linearQiao:
			turnTo(PersonQiaoView.class);
			break;
		case R.id.linearShi:
			turnTo(PersonShiView.class);
			break;
		}
	}

}
