/*
 * First screen of the three-step password reset. It takes a mobile number, asks the user to
 * confirm it, requests a verification code from the passport service and, on success, opens step 2
 * with the server's reply. A button click runs checkPhone, stores the trimmed number in
 * userPasswdData, then calls showSendDialog. The dialog's confirm button shows the progress dialog
 * and calls requestVerify. The screen closes itself only when step 2 comes back with RESULT_OK,
 * which step 2 sends after step 3 has finished the reset.
 */
package com.neusoft.si.lzhrs.account.pwd.find;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.BaseAlertDialog;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.global.Constants;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.data.UserNameType;
import com.neusoft.si.lzhrs.account.data.UserPasswdData;
import com.neusoft.si.lzhrs.account.net.PwdFindNetInterface;
import com.neusoft.si.lzhrs.account.view.AccountStepView;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.LogUtil;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import retrofit.client.Header;

/**
 * 忘记密码页面１
 */
public class PwdFindStep1Activity extends SiActivity {
	/**
	 * Progress dialog shown from the confirm button until the verify request calls back; both
	 * callbacks dismiss it.
	 */
	private CustomPD cpd;

	private LinearLayout layoutContent;
	private TextView textViewTitle;
	/**
	 * Request payload for this step; only its account is set here, from the phone field, just
	 * before the confirmation dialog appears.
	 */
	private UserPasswdData userPasswdData;

	private View accountStepView;
	private View accountGetVerifyView;

	// 获取验证码
	private EditText editTextUserName;
	private Button buttonGetVerify;
	private CheckBox checkBoxAgreement;
	private TextView textViewAgreement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_base);
		// The views must exist before initEvent sets texts, hides controls and attaches listeners,
		// so the three init calls keep this order.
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
		// Each reset screen builds the same three-label indicator and passes its own position, 1
		// here, to genView; it is added first so it comes before the form in the content layout.
		accountStepView = new AccountStepView(this, "获取验证码", "验证验证码", "设置新密码").genView(1);
		layoutContent.addView(accountStepView);
		// Inflated without a parent, so the layout's root parameters are not applied; the lint
		// warning for that is suppressed on the method.
		accountGetVerifyView = inflater.inflate(
				R.layout.view_account_pwdfind_getverify, null);
		editTextUserName = (EditText) accountGetVerifyView
				.findViewById(R.id.editTextUserName);
		buttonGetVerify = (Button) accountGetVerifyView
				.findViewById(R.id.buttonGetVerify);
		checkBoxAgreement = (CheckBox) accountGetVerifyView
				.findViewById(R.id.checkBoxAgreement);
		textViewAgreement = (TextView) accountGetVerifyView
				.findViewById(R.id.textViewAgreement);
		layoutContent.addView(accountGetVerifyView);
	}

	@Override
	protected void initData() {
		userPasswdData = new UserPasswdData();
		cpd = new CustomPD(this);
	}

	@Override
	protected void initEvent() {
		textViewTitle.setText(getString(R.string.activity_pwd_find));
		// The agreement box and its text are hidden on this screen, and the click handler checks
		// only the phone number.
		textViewAgreement.setVisibility(View.GONE);
		checkBoxAgreement.setVisibility(View.GONE);
		buttonGetVerify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 1.验证用户输入
				if (checkPhone()) {
					// 2.调用后台接口，请求获取验证码
					userPasswdData.setAccount(editTextUserName.getText().toString()
							.trim());
					showSendDialog();
				}
			}
		});
	}

	// 验证手机号
	protected boolean checkPhone() {
		String curMobile = editTextUserName.getText().toString().trim();
		boolean isMobileNoEmpty = StrUtil.isNotEmpty(curMobile);
		boolean isMobileNo = StrUtil.isMobileNo(curMobile);
		// The empty check comes first, so blank input gets the no-phone message rather than the
		// format message; the result is true only when both checks pass.
		if (!isMobileNoEmpty) {
			Toast.makeText(this, getString(R.string.error_account_no_phone),
					Toast.LENGTH_SHORT).show();
		} else if (!isMobileNo) {
			Toast.makeText(this, getString(R.string.error_account_error_phone),
					Toast.LENGTH_SHORT).show();
		}
		return isMobileNoEmpty && isMobileNo;
	}

	// 验证协议
	protected boolean checkAgreement() {
		boolean res = checkBoxAgreement.isChecked();
		if (!res) {
			Toast.makeText(this, getString(R.string.error_account_agreement),
					Toast.LENGTH_SHORT).show();
		}
		return res;
	}

	// 发送确认
	protected void showSendDialog() {
		try {
			// Any exception while building or showing the dialog is only logged, so nothing
			// appears and the user can press the button again.
			BaseAlertDialog.gen2BtnAlertDialog(
					this,
					getString(R.string.account_getverify_dialog_title),
					Html.fromHtml(getString(R.string.account_getverify_dialog_content)
							+ "\n" + userPasswdData.getAccount()),
					getString(R.string.confirm), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The progress dialog is shown before the request starts and stays up
							// after requestVerify dismisses this confirmation dialog.
							cpd.show();
							requestVerify(dialog);
						}
					}, getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, false).show();
		} catch (Exception e) {
			LogUtil.e(PwdFindStep1Activity.class, e.getMessage());
		}
	}

	// 请求验证码
	protected void requestVerify(final DialogInterface dialog) {
		PwdFindNetInterface pwdFindNetInterface = new NRestAdapter<PwdFindNetInterface>(
				this, HttpHelper.loadPassportHttpUrl(this),
				PwdFindNetInterface.class).create();
		pwdFindNetInterface.getVerify(UserNameType.Mobile, userPasswdData,
				new NCallback<UserPasswdData>(this, UserPasswdData.class) {
					@Override
					public void onSuccess(int statusCode, List<Header> headers,
							UserPasswdData oRet) {
						// The account is copied from the local data onto the reply so step 2
						// receives the number the user entered together with the server's data.
						oRet.setAccount(userPasswdData.getAccount());
						if (cpd.isShowing()) {
							cpd.dismiss();
						}
						hideInputMethod(layoutContent);
						Intent intent = new Intent();
						intent.putExtra("UserPasswdData", oRet);
						intent.setClass(PwdFindStep1Activity.this,
								PwdFindStep2Activity.class);
						// Request code Find12Find2 is matched in onActivityResult. Step 2 reports
						// RESULT_OK only after step 3 has reset the password.
						startActivityForResult(intent, Constants.Find12Find2);
					}

					@Override
					public void onFailure(int statusCode, List<Header> headers,
							int infoCode, String infoMessage, Throwable throwable) {
						if (cpd.isShowing()) {
							cpd.dismiss();
						}
						if (StrUtil.isNotEmpty(infoMessage)) {
							Toast.makeText(PwdFindStep1Activity.this, infoMessage,
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(PwdFindStep1Activity.this,
									getString(R.string.error_unknown),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		// The confirmation dialog is dismissed as soon as the request is started, without waiting
		// for either callback.
		dialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK from step 2 closes this screen; a cancel or any other code leaves step 1
		// open so the user can request a code again.
		boolean flag = false;
		if (requestCode == Constants.Find12Find2) {
			if (resultCode == RESULT_OK) {
				flag = true;
			}
		}
		if (flag) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
