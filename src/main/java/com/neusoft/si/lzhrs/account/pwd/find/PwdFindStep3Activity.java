/*
 * Last screen of the reset. It takes the step-2 reply, reads a new password twice, checks it and
 * submits it with that data to the passport service. A reply of exactly "OK" counts as success:
 * the screen reports RESULT_OK to step 2, clears the saved account information, opens the
 * logged-out screen and finishes, which lets steps 2 and 1 finish too. Any other reply or a failed
 * call keeps the screen open and shows a message.
 */
package com.neusoft.si.lzhrs.account.pwd.find;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.base.util.PasswordUtil;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.UnLogin.UnLoginActivity;
import com.neusoft.si.lzhrs.account.data.UserNameType;
import com.neusoft.si.lzhrs.account.data.UserPasswdData;
import com.neusoft.si.lzhrs.account.net.PwdFindNetInterface;
import com.neusoft.si.lzhrs.account.view.AccountStepView;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import retrofit.client.Header;

/**
 * 忘记密码页面３
 */
public class PwdFindStep3Activity extends SiActivity {
	private CustomPD cpd;

	private LinearLayout layoutContent;
	private TextView textViewTitle;
	/**
	 * Carries the account and the fields returned by step 2; the submit click adds the new
	 * password before doSubmit sends it.
	 */
	private UserPasswdData userPasswdData;

	private View accountStepView;

	private View accountSubmitView;

	private TextView textViewPromt;
	private EditText editTextPasswd;
	private EditText editTextRePasswd;

	private Button buttonSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_base);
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
		// Passes position 3 to the shared three-label indicator used by all reset screens.
		accountStepView = new AccountStepView(this, "获取验证码", "验证验证码", "设置新密码").genView(3);
		layoutContent.addView(accountStepView);
		accountSubmitView = inflater.inflate(
				R.layout.view_account_pwdfind_submit, null);
		textViewPromt = (TextView) accountSubmitView
				.findViewById(R.id.textViewPromt);
		editTextPasswd = (EditText) accountSubmitView
				.findViewById(R.id.editTextPasswd);
		editTextRePasswd = (EditText) accountSubmitView
				.findViewById(R.id.editTextRePasswd);
		buttonSubmit = (Button) accountSubmitView
				.findViewById(R.id.buttonSubmit);
		layoutContent.addView(accountSubmitView);
	}

	@Override
	protected void initData() {
		userPasswdData = (UserPasswdData) getIntent().getSerializableExtra(
				"UserPasswdData");
		cpd = new CustomPD(this);
	}

	@Override
	protected void initEvent() {
		textViewTitle.setText(getString(R.string.activity_pwd_find));
		textViewPromt.setVisibility(View.GONE);
		// On a valid click only the first field's trimmed value is stored as the new password; the
		// second field serves just the equality check in checkSubmit.
		buttonSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 1.验证提交数据
				if (checkSubmit()) {
					// 2.调用后台接口,提交数据
					userPasswdData.setNewpasswd(editTextPasswd.getText()
							.toString().trim());
					cpd.show();
					doSubmit();
				}
			}
		});
	}

	// 开始提交
	protected void doSubmit() {
		PwdFindNetInterface pwdFindNetInterface = new NRestAdapter<PwdFindNetInterface>(
				this, HttpHelper.loadPassportHttpUrl(this),
				PwdFindNetInterface.class).create();
		pwdFindNetInterface.submit(UserNameType.Mobile, userPasswdData,
				new NCallback<String>(this, String.class) {
					@Override
					public void onSuccess(int statusCode, List<Header> headers,
							String oRet) {
						// The reply must equal "OK" exactly; any other string, even though the
						// call itself succeeded, is shown as an unknown error and the screen stays
						// open.
						if (oRet.equals("OK")) {// 提交成功,跳转回去
							if (cpd.isShowing()) {
								cpd.dismiss();
							}
							hideInputMethod(layoutContent);
							Toast.makeText(
									PwdFindStep3Activity.this,
									getString(R.string.account_pwdfind_success),
									Toast.LENGTH_SHORT).show();
							// The result is set before finish so step 2 receives RESULT_OK and
							// closes, and step 1 then closes as well.
							setResult(RESULT_OK);
							// 如果修改成功,需要清除保存的用户信息登录信息，重新登录
							AccountHelper.clearAccountInfo(PwdFindStep3Activity.this);
							// The logged-out screen is opened before this one finishes, so the
							// user ends up there once the whole reset chain has closed.
							turnTo(UnLoginActivity.class);
							finish();
						} else {
							if (cpd.isShowing()) {
								cpd.dismiss();
							}
							Toast.makeText(PwdFindStep3Activity.this,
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
						if (StrUtil.isNotEmpty(infoMessage)) {
							Toast.makeText(PwdFindStep3Activity.this, infoMessage,
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(PwdFindStep3Activity.this,
									getString(R.string.error_unknown),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	// 验证新密码输入
	protected boolean checkSubmit() {
		// Both fields are trimmed first, so " abc1" and "abc1" count as the same password.
		String passwd = editTextPasswd.getText().toString().trim();
		String repasswd = editTextRePasswd.getText().toString().trim();
		boolean isPasswdNoEmpty = StrUtil.isNotEmpty(passwd);
		boolean isRePasswdNoEmpty = StrUtil.isNotEmpty(repasswd);
		boolean isPasswdSame = passwd.equals(repasswd);
		boolean isPasswdRight = PasswordUtil.isPasswordSafe(passwd);
		// Messages follow a fixed priority: empty password, empty confirmation, mismatch, then the
		// rule check, and only the first failing one is shown. Example: "abc1" and "abc2" fail the
		// match, so the mismatch message appears and the method returns false without showing the
		// rule message.
		if (!isPasswdNoEmpty) {
			Toast.makeText(this, getString(R.string.error_account_no_pwd),
					Toast.LENGTH_SHORT).show();
		} else if (!isRePasswdNoEmpty) {
			Toast.makeText(this, getString(R.string.error_account_no_repwd),
					Toast.LENGTH_SHORT).show();
		} else if (!isPasswdSame) {
			Toast.makeText(this, getString(R.string.error_account_diff_pwd),
					Toast.LENGTH_SHORT).show();
		} else if (!isPasswdRight) {
			Toast.makeText(this, getString(R.string.error_account_rule_pwd),
					Toast.LENGTH_SHORT).show();
		}
		// A blank confirmation with a non-empty password already fails the equality check, so the
		// returned value also covers that case.
		return isPasswdNoEmpty && isPasswdSame && isPasswdRight;
	}

	@Override
	public void onBackPressed() {
		// Reporting RESULT_CANCELED makes step 2 set its own result to canceled and stay open.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

}
