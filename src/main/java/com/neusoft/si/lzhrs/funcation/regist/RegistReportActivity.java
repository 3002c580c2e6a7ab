/*
 * Shows a registration form under a step header and can post the registration to the passport
 * service. onCreate runs initView, initData and initEvent in that order. initView inflates the
 * form into layoutContent, initData loads the UserRegistData passed in the Intent along with the
 * spinner string arrays, and initEvent attaches the date-picker, spinner and button listeners.
 * doSubmit sends userRegistData through RegNetInterface and ends the screen with RESULT_OK when
 * the reply is "OK"; back navigation ends it with RESULT_CANCELED.
 */
package com.neusoft.si.lzhrs.funcation.regist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.view.AccountStepView;
import com.neusoft.si.lzhrs.account.data.UserNameType;
import com.neusoft.si.lzhrs.account.data.UserRegistData;
import com.neusoft.si.lzhrs.account.net.RegNetInterface;
import com.neusoft.si.lzhrs.account.reg.TestArrayAdapter;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.util.Calendar;
import java.util.List;

import retrofit.client.Header;

public class RegistReportActivity extends SiActivity {

	private EditText editTextRegist;
	private EditText editTextName;
	private EditText editTextPwd;
	private EditText editTextRePwd;
	private EditText editTextMail;
	private EditText editTextId;
	private EditText editTextPasswd;
	private TextView TextRegist;
	private TextView TextName;
	private TextView TextPwd;
	private TextView TextRePwd;
	private TextView TextMail;
	private TextView TextID;
	private TextView TextSex;
	private TextView TextBirth;
	private Spinner spinnerSex;
	private EditText spinnerBirth;
	private TextView textViewTitle;
	private Button buttonSubmit;
	private LinearLayout layoutContent;
	private View accountStepView;
	private View accountSubmitView;
	/**
	 * Read from the launching Intent under "UserRegistData" and sent as-is by doSubmit.
	 * getSerializableExtra yields null if the caller did not supply it.
	 */
	private UserRegistData userRegistData;
	/**
	 * Every response path in doSubmit dismisses this dialog only when isShowing is true, so the
	 * dismiss is skipped when the dialog was never shown.
	 */
	private CustomPD cpd;
	private String[] mStringArrayIDType;
	private ArrayAdapter<String> adapterIDType;
	private String[] mStringArraySex;
	private ArrayAdapter<String> adapterSex;
	private String[] mStringArrayNation;
	private ArrayAdapter<String> adapterNation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_base);
		// initView must run before initData, because initData sets an adapter on spinnerSex, which
		// initView looks up. initEvent likewise needs every view to exist already.
		initView();
		initData();
		initEvent();
	}

	@SuppressLint("InflateParams")
	@Override
	protected void initView() {
		textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LayoutInflater inflater = LayoutInflater.from(this);
		// The step header is added to layoutContent before the form, so in the LinearLayout it
		// appears above the form.
		accountStepView = new AccountStepView(this, "获取验证码", "验证验证码", " 设置密码 ").genView(3);
		layoutContent.addView(accountStepView);
		// Inflating with a null root returns the form's own root view. Every findViewById below
		// searches inside that view, not the activity layout, until the view is attached at the
		// later addView.
		accountSubmitView = inflater.inflate(R.layout.activity_reginst_report,
				null);
		editTextRegist = (EditText) accountSubmitView
				.findViewById(R.id.editTextRegist);
		editTextName = (EditText) accountSubmitView
				.findViewById(R.id.editTextName);
		editTextPwd = (EditText) accountSubmitView
				.findViewById(R.id.editTextPwd);
		editTextRePwd = (EditText) accountSubmitView
				.findViewById(R.id.editTextRePwd);
		editTextMail = (EditText) accountSubmitView
				.findViewById(R.id.editTextMail);
		editTextId = (EditText) accountSubmitView.findViewById(R.id.editTextID);
		buttonSubmit = (Button) accountSubmitView
		.findViewById(R.id.buttonSubmit);
		layoutContent.addView(accountSubmitView);
		spinnerSex = (Spinner) accountSubmitView.findViewById(R.id.spinnerSex);
		spinnerBirth = (EditText) accountSubmitView.findViewById(R.id.editTextBirth);
	}

	@Override
	protected void initData() {
		userRegistData = (UserRegistData) getIntent().getSerializableExtra(
				"UserRegistData");
		cpd = new CustomPD(this);
		mStringArrayIDType = getResources().getStringArray(R.array.id_type);
		adapterIDType = new TestArrayAdapter(this, R.layout.my_spinner,
				mStringArrayIDType);
		mStringArraySex = getResources().getStringArray(R.array.sex);
		adapterSex = new TestArrayAdapter(this, R.layout.my_spinner,
				mStringArraySex);
		spinnerSex.setAdapter(adapterSex);
		mStringArrayNation = getResources()
				.getStringArray(R.array.ethnic_array);
		adapterNation = new TestArrayAdapter(this, R.layout.my_spinner,
				mStringArrayNation);

	}

	@Override
	protected void initEvent() {
		// Focus and click both open the same picker. Focus covers the first tap, which moves focus
		// into the field; click covers later taps while the field already has focus.
		spinnerBirth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 获取当前日期,为下面获取当期年月日做铺垫
					Calendar c = Calendar.getInstance();
					new DatePickerDialog(RegistReportActivity.this,
							new DatePickerDialog.OnDateSetListener() {
								@Override
								public void onDateSet(DatePicker view,
										int year, int monthOfYear,
										int dayOfMonth) {
								}
							}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
							c.get(Calendar.DAY_OF_MONTH)).show();
				}
			}
		});
		// Each tap builds a new DatePickerDialog preset to today. Calendar.MONTH is zero-based,
		// which is what DatePickerDialog expects.
		spinnerBirth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 获取当前日期,为下面获取当期年月日做铺垫
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(RegistReportActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view,
									int year, int monthOfYear, int dayOfMonth) {

							}
						}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
						.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		textViewTitle.setText(getString(R.string.activity_reg));


		spinnerSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// A Spinner also reports its initial selection once its adapter is set. As a result,
			// the recolouring runs for the first item as well as for user choices.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// 实例化TextView
				TextView tv = (TextView) view;
				// 设置字体颜色
				tv.setTextColor(getResources().getColor(
						R.color.account_edittext));

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		buttonSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}

		});
	}
	

	protected void doSubmit() {
		// A new RegNetInterface is created on every call, using the base URL returned by
		// HttpHelper.loadPassportHttpUrl.
		RegNetInterface regNetInterface = new NRestAdapter<RegNetInterface>(
				RegistReportActivity.this,
				HttpHelper.loadPassportHttpUrl(this), RegNetInterface.class)
				.create();
		// The registration is sent with UserNameType.Mobile as the name type, and the reply body
		// is decoded as a String.
		regNetInterface.submit(UserNameType.Mobile, userRegistData,
				new NCallback<String>(this, String.class) {

					@Override
					public void onSuccess(int statusCode, List<Header> headers,
							String oRet) {
						// Only the exact text "OK" counts as success. Any other body, including
						// different case or extra whitespace, takes the error branch, and a null
						// oRet would throw at this equals call.
						if (oRet.equals("OK")) {
							if (cpd.isShowing()) {
								cpd.dismiss();
							}

							hideInputMethod(layoutContent);
							Toast.makeText(RegistReportActivity.this,
									getString(R.string.account_reg_success),
									Toast.LENGTH_SHORT).show();
							// The result is set before finish so the launching activity sees
							// RESULT_OK. onBackPressed supplies RESULT_CANCELED for the other way
							// out.
							setResult(Activity.RESULT_OK);
							finish();
						} else {
							if (cpd.isShowing()) {
								cpd.dismiss();
							}
							Toast.makeText(RegistReportActivity.this,
									getString(R.string.error_unknown),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, List<Header> headers,
							int infoCode, String infoMessage, Throwable throwable) {
						if (cpd.isShowing()) {
							cpd.dismiss();
						}
						// Only infoMessage decides which text appears, so a failure with a null or
						// empty message still shows the generic unknown-error text. statusCode and
						// throwable are not used.
						if (StrUtil.isNotEmpty(infoMessage)) {
							Toast.makeText(RegistReportActivity.this,
									infoMessage, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(RegistReportActivity.this,
									getString(R.string.error_unknown),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed finishes the activity; a value set
		// afterwards would not reach the caller.
		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
	}
}
