/*
 * Training menu of three rows. One row opens IntroViewActivity from the singlelevel package, and
 * the other two open EvalViewActivity and TraingViewActivity from this same package, which is why
 * only the first is imported. The rows are found in initView and wired in initEvent, in that
 * order.
 */
package com.neusoft.si.lzhrs.funcation.eletraing.multilevel;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.IntroViewActivity;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class TraingActivity extends SiActivity implements View.OnClickListener {
	/**
	 * All three are set in initView and share this activity as their click listener from
	 * initEvent.
	 */
	private LinearLayout layoutTraing, layoutIntro, layoutEval;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traing);
		initView();
		initData();
		initEvent();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("培训鉴定");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);

		layoutIntro = (LinearLayout) findViewById(R.id.linearIntro);
		layoutTraing = (LinearLayout) findViewById(R.id.linearTraing);
		layoutEval = (LinearLayout) findViewById(R.id.linearEval);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initEvent() {
		layoutIntro.setOnClickListener(this);
		layoutTraing.setOnClickListener(this);
		layoutEval.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// EvalViewActivity and TraingViewActivity are themselves menus built the same way, so
		// those two cases lead one level deeper.
		switch (v.getId()) {
		case R.id.linearIntro:
			turnTo(IntroViewActivity.class);
			break;
		case R.id.linearEval:
			turnTo(EvalViewActivity.class);
			break;
		case R.id.linearTraing:
			turnTo(TraingViewActivity.class);
			break;
		}
	}

}
