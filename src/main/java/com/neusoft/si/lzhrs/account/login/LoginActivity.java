/*
 * Shows a login form inside a shared account layout and checks the entered phone number and
 * password. It then posts them to the passport service and, on success, stores the account and
 * token and opens the main screen. onCreate runs initView, initData and initEvent in that order,
 * and the click handlers depend on the fields those steps set. doLogin sends the username and
 * passwd that checkInput has just filled.
 */
package com.neusoft.si.lzhrs.account.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.WaitingProgressDialog;
import com.neusoft.si.lzhrs.MainActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.data.AuthDTO;
import com.neusoft.si.lzhrs.account.data.GrantType;
import com.neusoft.si.lzhrs.account.data.LoginScope;
import com.neusoft.si.lzhrs.account.net.LoginNetInterface;
import com.neusoft.si.lzhrs.account.pwd.find.PwdFindStep1Activity;
import com.neusoft.si.lzhrs.account.reg.PhoneRegStep1Activity;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.LogUtil;
import com.neusoft.sibase4.util.StrUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginActivity extends SiActivity {
	private TextView textViewTitle;
	private LinearLayout layoutContent;
	private View loginView;
	private ImageView imageViewAvatar;
	private EditText editTextUserName, editTextPasswd;
	private CheckBox checkBoxAutoLogin;
	private Button buttonLogin, buttonReg;
	private TextView textViewFindPasswd;
	private String username, passwd;
	private WaitingProgressDialog wpd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_base);

		// Order matters: initEvent uses views found by initView, and doLogin uses the dialog
		// created in initData.
		initView();
		initData();
		initEvent();
	}

	@SuppressLint("InflateParams")
	@Override
	protected void initView() {
		textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		// Inflated with no parent so that it can be added to layoutContent below with explicit
		// full-size layout parameters.
		loginView = LayoutInflater.from(this).inflate(R.layout.view_account_login, null);
		imageViewAvatar = (ImageView) loginView.findViewById(R.id.imageViewAvatar);
		editTextUserName = (EditText) loginView.findViewById(R.id.editTextUserName);
		editTextPasswd = (EditText) loginView.findViewById(R.id.editTextPasswd);
		checkBoxAutoLogin = (CheckBox) loginView.findViewById(R.id.checkBoxAutoLogin);
		buttonLogin = (Button) loginView.findViewById(R.id.buttonLogin);
		buttonReg = (Button) loginView.findViewById(R.id.buttonReg);
		textViewFindPasswd = (TextView) loginView.findViewById(R.id.textViewFindPasswd);
		layoutContent.addView(loginView, new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void initData() {
		wpd = new WaitingProgressDialog(this);
	}

	@Override
	protected void initEvent() {
		textViewTitle.setText(getString(R.string.activity_login));
		imageViewAvatar.setVisibility(View.INVISIBLE);
		buttonReg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, PhoneRegStep1Activity.class);
				// Registration opens without finishing this screen, so going back from it returns
				// here, unlike the password-find link.
				startActivity(intent);
				hideInputMethod(layoutContent);
			}
		});
		textViewFindPasswd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnToNextPage(PwdFindStep1Activity.class);
			}
		});
		buttonLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Login is sent only when checkInput passes, and that call is also what stores the
				// trimmed username and passwd.
				if (checkInput()) {
					hideInputMethod(layoutContent);
					doLogin();
				}
			}
		});
	}

	protected void doLogin() {
		// The dialog stays up until one of the callbacks below dismisses it; each path checks
		// isShowing first.
		wpd.show();

		LoginNetInterface loginProcess = new NRestAdapter<LoginNetInterface>(this, HttpHelper.loadPassportHttpUrl(this),
				LoginNetInterface.class).create();

		loginProcess.login(GrantType.password, username, passwd, LoginScope.mobile, new Callback<AuthDTO>() {

			@Override
			public void success(AuthDTO authDTO, Response response) {
				// A response can arrive yet still be refused; isFine tells the two apart, and a
				// refusal toasts the server's error text.
				if (authDTO.isFine()) {
					// The auto-login checkbox state is saved with the account, and the token is
					// then passed to saveCookie.
					AccountHelper.saveAccountInfo(LoginActivity.this,
							authDTO, checkBoxAutoLogin.isChecked());
					AccountHelper.saveCookie(LoginActivity.this,
							authDTO.getToken());
					if (wpd.isShowing()) {
						wpd.dismiss();
					}
					hideInputMethod(layoutContent);
					// RESULT_OK lets a caller that started this screen for a result learn of the
					// login before the main screen opens and this one closes.
					setResult(RESULT_OK);
					turnTo(MainActivity.class);
					finish();

				} else {
					Toast.makeText(LoginActivity.this, authDTO.getErr(),
							Toast.LENGTH_SHORT).show();
					if (wpd.isShowing()) {
						wpd.dismiss();
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
				// Any RetrofitError lands here; its message is only logged, and the user sees a
				// generic error.
				if (wpd.isShowing()) {
					wpd.dismiss();
				}
				LogUtil.e(LoginActivity.class, error.getMessage());
				Toast.makeText(LoginActivity.this,
						getString(R.string.error_unknown), Toast.LENGTH_SHORT)
						.show();
			}
		});

	}

	/**
	 * Trims both fields into username and passwd, toasts the first problem found, and returns true
	 * only when both are non-empty and the name passes the mobile-number length check. For
	 * example, an empty name with password 123 shows the missing-phone message and returns false.
	 */
	protected boolean checkInput() {
		username = editTextUserName.getText().toString().trim();
		passwd = editTextPasswd.getText().toString().trim();

		boolean resMobileNo = StrUtil.isMobileNoLength(username);
		boolean resUn = StrUtil.isNotEmpty(username);
		boolean resPwd = StrUtil.isNotEmpty(passwd);
		// Both fields empty gives one combined message rather than two separate ones.
		if (!resUn && !resPwd) {
			Toast.makeText(this, getString(R.string.error_account_no_phone_pwd), Toast.LENGTH_SHORT).show();
		} else if (!resUn) {
			Toast.makeText(this, getString(R.string.error_account_no_phone), Toast.LENGTH_SHORT)
					.show();
		} else if (!resPwd) {
			Toast.makeText(this, getString(R.string.error_account_no_pwd), Toast.LENGTH_SHORT).show();
		} else if (!resMobileNo) {
			Toast.makeText(this, getString(R.string.error_account_error_phone),
					Toast.LENGTH_SHORT).show();
		}

		return resUn && resPwd && resMobileNo;
	}

	/**
	 * 转到相应页面
	 */
	private void turnToNextPage(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
		hideInputMethod(layoutContent);
		// Closes the login screen, so going back from the opened page does not return here.
		finish();
	}

	@Override
	public void onBackPressed() {
		// Set before finishing so that a caller waiting for a result gets RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		finish();
		super.onBackPressed();
	}
}
