/*
 * Three-row menu that uses the same row ids as EvalViewActivity (linearIntro, linearProfession and
 * linearApply), but inflates its own layout and opens the Traing pages instead. onCreate runs
 * initView before initEvent, so the listener goes on views that have already been looked up.
 */
package com.neusoft.si.lzhrs.funcation.eletraing.multilevel;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.TraingApplyView;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.TraingIntroView;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.TraingProfView;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class TraingViewActivity extends SiActivity implements View.OnClickListener {
	/**
	 * Set from activity_traing_view in initView; layoutProf holds the linearProfession row.
	 */
	private LinearLayout layoutProf, layoutIntro, layoutApply;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traing_view);
		initView();
		initData();
		initEvent();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in initView acts as back before super handles the item.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("职业技能培训");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);

		layoutIntro = (LinearLayout) findViewById(R.id.linearIntro);
		layoutProf = (LinearLayout) findViewById(R.id.linearProfession);
		layoutApply = (LinearLayout) findViewById(R.id.linearApply);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initEvent() {
		layoutIntro.setOnClickListener(this);
		layoutProf.setOnClickListener(this);
		layoutApply.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each row id maps to one Traing page; a click on any other view matches no case and does
		// nothing.
		switch (v.getId()) {
		case R.id.linearApply:
			turnTo(TraingApplyView.class);
			break;
		case R.id.linearIntro:
			turnTo(TraingIntroView.class);
			break;
		case R.id.linearProfession:
			turnTo(TraingProfView.class);
			break;
		}
	}

}
