/*
 * Course menu with four rows, each opening its own page through the inherited turnTo when tapped.
 * The activity is the shared click listener and picks the page by view id. onCreate looks the rows
 * up in initView before initEvent registers the listener, so the fields are set by the time they
 * are used; initData is empty.
 */
package com.neusoft.si.lzhrs.funcation.eletraing.multilevel;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.BeginnerViewActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.EeducationViewActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.FluencyViewActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.SpriteViewActivity;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class CourseActivity extends SiActivity implements View.OnClickListener {
	/**
	 * Filled by initView from the activity_course layout and wired to this activity in initEvent.
	 */
	private LinearLayout layoutBeginner, layoutSprite, layoutFluency, layoutEeducation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course);
		initView();
		initData();
		initEvent();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in initView goes back; the call still reaches super, whose result
		// is returned.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("课程系列");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);

		layoutBeginner = (LinearLayout) findViewById(R.id.linearBeginner);
		layoutFluency = (LinearLayout) findViewById(R.id.linearFluency);
		layoutSprite = (LinearLayout) findViewById(R.id.linearSprite);
		layoutEeducation = (LinearLayout) findViewById(R.id.linearEeducation);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initEvent() {
		layoutBeginner.setOnClickListener(this);
		layoutFluency.setOnClickListener(this);
		layoutSprite.setOnClickListener(this);
		layoutEeducation.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Four cases map the row ids to their pages one to one; an id without a case leaves the
		// click ignored, because there is no default.
		switch (v.getId()) {
		case R.id.linearBeginner:
			turnTo(BeginnerViewActivity.class);
			break;
		case R.id.linearFluency:
			turnTo(FluencyViewActivity.class);
			break;
		case R.id.linearSprite:
			turnTo(SpriteViewActivity.class);
			break;
		case R.id.linearEeducation:
			turnTo(EeducationViewActivity.class);
			break;
		}
	}

}
