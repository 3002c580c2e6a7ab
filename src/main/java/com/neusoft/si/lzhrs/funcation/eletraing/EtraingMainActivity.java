/*
 * Menu screen whose eight tappable rows each open a different page by passing its activity class
 * to turnTo, inherited from SiActivity. The activity itself is the click listener for all eight
 * rows and tells them apart by view id. onCreate runs initData, which is empty, before initView
 * and then initEvent. initEvent must come after initView because it registers the listener on the
 * fields that initView fills.
 */
package com.neusoft.si.lzhrs.funcation.eletraing;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.eletraing.multilevel.CourseActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.multilevel.TeacherActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.multilevel.TraingActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.ApplyViewActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.EstarViewActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.NetCommerViewActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.PlatformViewActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.PracticalTraViewActivity;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class EtraingMainActivity extends SiActivity implements View.OnClickListener{
	/**
	 * Each field is looked up in initView and gets this activity as its click listener in
	 * initEvent; the field names do not all match their ids.
	 */
	private LinearLayout layoutApply, layoutCourse, layoutPlatform, layoutTraing, layoutEstar, layoutTeacher, layoutPracticalTra, layoutNetCommerce;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etraing);
		initData();
		initView();
		initEvent();
	
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in initView triggers back navigation, and the item is then still
		// passed to super, whose result is returned.
		if(item.getItemId()==android.R.id.home){
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar=getActionBar();
		actionbar.setTitle("电子商务");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		
		layoutApply=(LinearLayout)findViewById(R.id.linearApply);
		layoutCourse=(LinearLayout)findViewById(R.id.linearCourse);
		layoutPracticalTra = (LinearLayout)findViewById(R.id.linearPractical);
		layoutEstar = (LinearLayout)findViewById(R.id.linearEstar);
		layoutTeacher = (LinearLayout)findViewById(R.id.linearTeacher);
		layoutNetCommerce = (LinearLayout)findViewById(R.id.linearNcommerce);
		// layoutTraing holds the row with id linearEval and layoutPlatform the row with id
		// linearIntro; onClick dispatches by those ids, so they open TraingActivity and
		// PlatformViewActivity.
		layoutTraing=(LinearLayout)findViewById(R.id.linearEval);
		layoutPlatform=(LinearLayout)findViewById(R.id.linearIntro);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initEvent() {
		layoutApply.setOnClickListener(this);
		layoutCourse.setOnClickListener(this);
		layoutPracticalTra.setOnClickListener(this);
		layoutEstar.setOnClickListener(this);
		layoutTeacher.setOnClickListener(this);
		layoutNetCommerce.setOnClickListener(this);
		layoutTraing.setOnClickListener(this);
		layoutPlatform.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the eight row ids have cases, each passing one target class to turnTo; any other
		// view id matches no case, and nothing happens.
		switch(v.getId()){
		case R.id.linearApply:
			turnTo(ApplyViewActivity.class);
			break;
		case R.id.linearCourse:
			turnTo(CourseActivity.class);
			break;
		case R.id.linearPractical:
			turnTo(PracticalTraViewActivity.class);
			break;
		case R.id.linearEstar:
			turnTo(EstarViewActivity.class);
			break;
		case R.id.linearTeacher:
			turnTo(TeacherActivity.class);
			break;
		case R.id.linearNcommerce:
			turnTo(NetCommerViewActivity.class);
			break;
		case R.id.linearIntro:
			turnTo(PlatformViewActivity.class);
			break;
		case R.id.linearEval:
			turnTo(TraingActivity.class);
			break;
		}
	}

}
