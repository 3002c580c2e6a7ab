/*
 * Three-row menu under the title set in initView. Tapping a row passes EvalApplyView,
 * EvalIntroView or EvalProfView to the inherited turnTo. onCreate runs initView before initEvent
 * so that the listener is set on views that have already been looked up.
 */
package com.neusoft.si.lzhrs.funcation.eletraing.multilevel;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.EvalApplyView;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.EvalIntroView;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.EvalProfView;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class EvalViewActivity extends SiActivity implements View.OnClickListener {
	private LinearLayout layoutProf, layoutApply, layoutIntro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eval_view);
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
		actionbar.setTitle("职业技能鉴定");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);

		layoutIntro = (LinearLayout) findViewById(R.id.linearIntro);
		// layoutProf is bound to the id linearProfession, which is the id onClick checks to open
		// EvalProfView.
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
		// The cases follow view ids, not field order; an unknown id matches no case and the click
		// does nothing.
		switch (v.getId()) {
		case R.id.linearApply:
			turnTo(EvalApplyView.class);
			break;
		case R.id.linearIntro:
			turnTo(EvalIntroView.class);
			break;
		case R.id.linearProfession:
			turnTo(EvalProfView.class);
			break;
		}
	}

}
