/*
 * Shows a menu of eight institution categories and opens ServiceInstitutionActivity for the tapped
 * one, passing a string TYPEID from "0" to "7" that names the category. onCreate sets the layout,
 * then runs initView, initData and initEvent in that order. initView sets up the action bar and
 * looks up the eight rows. initData does nothing, and initEvent registers this activity as the
 * click listener for every row.
 */
package com.neusoft.si.lzhrs.funcation.epic;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class EpicActivity extends SiActivity implements View.OnClickListener {
	/**
	 * Eight tappable rows, one per category; each is assigned in initView and gets this activity
	 * as its click listener in initEvent.
	 */
	private LinearLayout layout_employment_talent_service_institution;
	private LinearLayout layout_labor_service_institution;
	private LinearLayout layout_monitor_service_institution;
	private LinearLayout layout_train_service_institution;
	private LinearLayout layout_basic_level_service_institution;
	private LinearLayout layout_human_resource_service_institution;
	private LinearLayout layout_designated_hospital;
	private LinearLayout layout_designated_drugstore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_epic);
		// initView must run before initEvent, because initEvent calls setOnClickListener on the
		// fields initView assigns; in the other order those fields would still be null.
		initView();
		initData();
		initEvent();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow enabled in initView acts like the back key; after the switch the superclass
		// result is still returned.
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setTitle(getResources().getString(R.string.title_activity_epic));
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);// 左侧图标点击事件使能
		actionbar.setDisplayShowHomeEnabled(false);

		// Each ID must exist in activity_epic and refer to a LinearLayout, or the cast fails at
		// startup.
		layout_employment_talent_service_institution = (LinearLayout) findViewById(R.id.epic_employment_talent_service_institution);
		layout_labor_service_institution = (LinearLayout) findViewById(R.id.epic_labor_service_institution);
		layout_monitor_service_institution = (LinearLayout) findViewById(R.id.epic_monitor_service_institution);
		layout_train_service_institution = (LinearLayout) findViewById(R.id.epic_train_service_institution);
		layout_basic_level_service_institution = (LinearLayout) findViewById(R.id.epic_basic_level_service_institution);
		layout_human_resource_service_institution = (LinearLayout) findViewById(R.id.epic_human_resource_service_institution);
		layout_designated_hospital = (LinearLayout) findViewById(R.id.epic_designated_hospital);
		layout_designated_drugstore = (LinearLayout) findViewById(R.id.epic_designated_drugstore);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initEvent() {
		// All eight rows share one listener, and onClick tells them apart by view ID.
		layout_employment_talent_service_institution.setOnClickListener(this);
		layout_labor_service_institution.setOnClickListener(this);
		layout_monitor_service_institution.setOnClickListener(this);
		layout_train_service_institution.setOnClickListener(this);
		layout_basic_level_service_institution.setOnClickListener(this);
		layout_human_resource_service_institution.setOnClickListener(this);
		layout_designated_hospital.setOnClickListener(this);
		layout_designated_drugstore.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// 将需要传的东西传入，传给下一个机构列表页面
		Intent intent = new Intent();
		// Maps the tapped row's ID to a category code, e.g. the designated-hospital row sends
		// TYPEID "6". InstitutionDetailActivity reads a TYPEID string and uses "0" to "7" to index
		// its typeName titles in this same order, so the codes must stay in step with that array.
		switch (v.getId()) {
		case R.id.epic_employment_talent_service_institution:
			intent.putExtra("TYPEID", "0");
			intent.setClass(this, ServiceInstitutionActivity.class);
			break;
		case R.id.epic_labor_service_institution:
			intent.putExtra("TYPEID", "1");
			intent.setClass(this, ServiceInstitutionActivity.class);
			break;
		case R.id.epic_monitor_service_institution:
			intent.putExtra("TYPEID", "2");
			intent.setClass(this, ServiceInstitutionActivity.class);
			break;
		case R.id.epic_train_service_institution:
			intent.putExtra("TYPEID", "3");
			intent.setClass(this, ServiceInstitutionActivity.class);
			break;
		case R.id.epic_basic_level_service_institution:
			intent.putExtra("TYPEID", "4");
			intent.setClass(this, ServiceInstitutionActivity.class);
			break;
		case R.id.epic_human_resource_service_institution:
			intent.putExtra("TYPEID", "5");
			intent.setClass(this, ServiceInstitutionActivity.class);
			break;
		case R.id.epic_designated_hospital:
			intent.putExtra("TYPEID", "6");
			intent.setClass(this, ServiceInstitutionActivity.class);
			break;
		case R.id.epic_designated_drugstore:
			intent.putExtra("TYPEID", "7");
			intent.setClass(this, ServiceInstitutionActivity.class);
			break;
		default:
			break;
		}
		startActivity(intent);
	}

}
