/*
 * Lets the user pick a start date and an end date for a query. The start defaults to three years
 * before today and the end to today. The confirm button is disabled whenever the start falls after
 * the end. Confirming returns both dates to the caller as yyyyMMdd strings in the startDate and
 * endDate extras with RESULT_OK. The pickers' change listeners keep the six date fields current,
 * and initData seeds those fields from the pickers' initial values.
 */
package com.neusoft.si.lzhrs.account.chara;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.ui.behavior.IInitPage;

import java.util.Calendar;

/**
 * 自定义时间查询，
 * 
 */
public class CustomQueryActivity extends SiActivity implements
		IInitPage {
	/** 开始时间的选择. */
	private DatePicker datePickerStart;
	/** 结束时间的选择. */
	private DatePicker datePickerEnd;
	/** 存放开始时间. */
	private String startDate;
	/** 存放结束时间. */
	private String endDate;
	/** 开始时间--"年"对象. */
	private int startYear;
	/** 开始时间--"月"对象. */
	private int startMonth;
	/** 开始时间--"日"对象. */
	private int startDay;
	/** 结束时间--"年"对象. */
	private int endYear;
	/** 结束时间--"月"对象 . */
	private int endMonth;
	/** 结束时间--"日"对象 . */
	private int endDay;

	/** 确定按钮. */
	private Button btnComfirm;
	/** 系统当前时间--"年"对象 . */
	private int currentYear;
	/** 系统当前时间--"月"对象 . */
	private int currentMonth;
	/** 系统当前时间--"日"对象 . */
	private int currentDay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_query);
		// 初始化view,将布局文件中各元素赋值给layout文件下方法中对象.
		initView();
		// 初始化数据,读取默认时间.
		initData();
		// 执行绑定事件代码.
		initEvent();

	}
	//actionbar返回按钮
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow is routed to onBackPressed, so it returns the same result as the hardware
		// back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * 初始化视图
	 * 
	 * @see com.neusoft.sibase4.ui.behavior.IInitPage#initView()
	 */
	@Override
	public void initView() {
		//actionbar
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle("自定义查询");
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		// 初始化datePicker
		datePickerStart = (DatePicker) findViewById(R.id.datePickerStart);
		datePickerEnd = (DatePicker) findViewById(R.id.datePickerEnd);
		// 初始化时间
		currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// Calendar months are 0-based, which is also what DatePicker expects.
		currentMonth = Calendar.getInstance().get(Calendar.MONTH);
		currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// The start picker opens on the same month and day three years earlier than today.
		datePickerStart.init(currentYear - 3, currentMonth, currentDay,
				new DatePicker.OnDateChangedListener() {

					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						startYear = datePickerStart.getYear();
						startMonth = datePickerStart.getMonth();
						startDay = datePickerStart.getDayOfMonth();
						// Packs each date as year*10000 + month*100 + day, using the 0-based
						// month. Because months stay below 100 and days below 100, numeric order
						// matches date order. Example: start 2021-05-10 gives 20210410 and end
						// 2021-03-01 gives 20210201, so the difference is positive and confirm is
						// disabled. Equal dates keep it enabled.
						if (startYear * 10000 + startMonth * 100 + startDay
								- (datePickerEnd.getYear() * 10000
										+ datePickerEnd.getMonth() * 100 + datePickerEnd.getDayOfMonth()) > 0) {
							btnComfirm.setEnabled(false);
						} else {
							btnComfirm.setEnabled(true);
						}
						// 隐藏键盘
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								datePickerStart.getWindowToken(), 0);
					}
				});
		datePickerEnd.init(currentYear, currentMonth, currentDay,
				new DatePicker.OnDateChangedListener() {

					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						endYear = datePickerEnd.getYear();
						endMonth = datePickerEnd.getMonth();
						endDay = datePickerEnd.getDayOfMonth();
						// Same packed comparison, run from the end picker's side, which reads the
						// start picker directly.
						if ((datePickerStart.getYear() * 10000 + datePickerStart
								.getMonth() * 100 + datePickerStart
								.getDayOfMonth()) > (endYear * 10000
								+ endMonth * 100 + endDay)) {
							btnComfirm.setEnabled(false);
						} else {
							btnComfirm.setEnabled(true);
						}
						// 隐藏键盘
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								datePickerEnd.getWindowToken(), 0);

					}
				});
		// Assigned after the listeners that use it; they only run on later date changes, by which
		// time this field is set.
		btnComfirm = (Button) findViewById(R.id.btnComfirm);

	}

	/**
	 * 先拿到初始化的默认时间
	 * 
	 * @see com.neusoft.sibase4.ui.behavior.IInitPage#initData()
	 */
	@Override
	public void initData() {
		// 默认时间
		startYear = datePickerStart.getYear();
		startMonth = datePickerStart.getMonth();
		startDay = datePickerStart.getDayOfMonth();
		endYear = datePickerEnd.getYear();
		endMonth = datePickerEnd.getMonth();
		endDay = datePickerEnd.getDayOfMonth();

	}

	/**
	 * 绑定事件
	 * 
	 * @see com.neusoft.sibase4.ui.behavior.IInitPage#initEvent()
	 */
	@Override
	public void initEvent() {

		btnComfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 存储选中时间，默认格式为：yyyyMMdd
				Intent i = getIntent();
				// Adds 1 to turn the 0-based month into a calendar month. Example: 2024, month 0,
				// day 5 gives 20240105. Multiplying the month by 100 keeps it at two digits.
				startDate = String.valueOf(startYear * 10000
						+ (startMonth + 1) * 100 + startDay);
				endDate = String.valueOf(endYear * 10000 + (endMonth + 1) * 100
						+ endDay);
				i.putExtra("startDate", startDate);
				i.putExtra("endDate", endDate);
				setResult(RESULT_OK, i);
				finish();
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i = getIntent();
		setResult(RESULT_CANCELED, i);
		finish();
	}
}
