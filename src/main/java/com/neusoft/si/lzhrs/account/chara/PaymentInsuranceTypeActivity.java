/*
 * Shows eight tappable rows, and a tap opens PersonPaymentActivity with two string extras chosen
 * by the row. initView binds the rows, initEvent registers the activity itself as the one click
 * listener for all of them, and onClick maps the tapped view's id to a fixed pair of "itype" and
 * "typeId" values handed to turnTo.
 */
package com.neusoft.si.lzhrs.account.chara;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class PaymentInsuranceTypeActivity extends SiActivity implements View.OnClickListener{

	private LinearLayout linearJiben;
	private LinearLayout linearDbjz;
	private LinearLayout linearServant;
	private LinearLayout linearRetire;
	private LinearLayout linearInjury;
	private LinearLayout linearBear;
	private LinearLayout linearResident;
	private LinearLayout linearFirm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_insurance_type);
		super.onCreate(savedInstanceState);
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
		actionbar.setTitle("社保缴费");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		
		linearJiben = (LinearLayout)findViewById(R.id.linearJiben);
		linearDbjz = (LinearLayout)findViewById(R.id.linearDbjz);
		linearServant = (LinearLayout)findViewById(R.id.linearServant);
		linearRetire = (LinearLayout)findViewById(R.id.linearRetire);
		linearInjury = (LinearLayout)findViewById(R.id.linearInjury);
		linearBear = (LinearLayout)findViewById(R.id.linearBear);
		linearResident = (LinearLayout)findViewById(R.id.linearResident);
		linearFirm = (LinearLayout)findViewById(R.id.linearFirm);
	}

	/**
	 * Nothing to prepare: the rows carry no data and each value is fixed in onClick.
	 */
	@Override
	protected void initData() {
		
	}

	@Override
	protected void initEvent() {
		linearJiben.setOnClickListener(this);
		linearDbjz.setOnClickListener(this);
		linearServant.setOnClickListener(this);
		linearRetire.setOnClickListener(this);
		linearInjury.setOnClickListener(this);
		linearBear.setOnClickListener(this);
		linearResident.setOnClickListener(this);
		linearFirm.setOnClickListener(this);
	}
	
	/**
	 * Each row maps to a fixed itype code and a typeId from "0" to "7" in the order the rows are
	 * registered; a view id outside these cases does nothing.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch(v.getId()){
		case R.id.linearJiben:
			turnTo(PersonPaymentActivity.class,"itype","31","typeId", "0");
			break;
		case R.id.linearDbjz:
			turnTo(PersonPaymentActivity.class,"itype","32","typeId", "1");
			break;
		case R.id.linearServant:
			turnTo(PersonPaymentActivity.class,"itype","33","typeId", "2");
			break;
		case R.id.linearRetire:
			turnTo(PersonPaymentActivity.class,"itype","35","typeId", "3");
			break;
		case R.id.linearInjury:
			turnTo(PersonPaymentActivity.class,"itype","41","typeId", "4");
			break;
		case R.id.linearBear:
			turnTo(PersonPaymentActivity.class,"itype","51","typeId", "5");
			break;
		case R.id.linearResident:
			turnTo(PersonPaymentActivity.class,"itype","38","typeId", "6");
			break;
		case R.id.linearFirm:
			turnTo(PersonPaymentActivity.class,"itype","11","typeId", "7");
			break;
		}
	}
	
	/**
	 * Builds an explicit intent for cls with two String extras, so the started screen must read
	 * them as strings; no result is expected back.
	 */
	protected void turnTo(Class<?> cls, String key1, String value1, String key2, String value2) { 
		Intent i = new Intent();
 		i.putExtra(key1,value1);
 		i.putExtra(key2,value2);
 		i.setClass(this, cls); 
 		startActivity(i);
 }
}
