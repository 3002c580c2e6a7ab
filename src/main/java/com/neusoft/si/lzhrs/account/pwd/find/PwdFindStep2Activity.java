/*
 * Second screen of the reset. It receives the step-1 reply as the "UserPasswdData" extra, reads
 * the SMS code and validates it with the server before opening step 3. A countdown of
 * Constants.smsRetry seconds keeps the resend button disabled, and a successful resend replaces
 * userPasswdData with the server's new reply and restarts the countdown. Results flow back up the
 * chain: RESULT_OK from step 3 is passed on to step 1 as RESULT_OK and this screen finishes, while
 * back presses and other results report RESULT_CANCELED.
 */
package com.neusoft.si.lzhrs.account.pwd.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.base.helper.SecondCountdownHelper;
import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.global.Constants;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.data.UserNameType;
import com.neusoft.si.lzhrs.account.data.UserPasswdData;
import com.neusoft.si.lzhrs.account.net.PwdFindNetInterface;
import com.neusoft.si.lzhrs.account.view.AccountStepView;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import retrofit.client.Header;

/**
 * 忘记密码页面２
 */
public class PwdFindStep2Activity extends SiActivity {
	private CustomPD cpd;

	private LinearLayout layoutContent;
	private TextView textViewTitle;
	/**
	 * Received from step 1 as a Serializable extra; the validate click stores the entered code on
	 * it, and a successful resend replaces it entirely.
	 */
	private UserPasswdData userPasswdData;

	/**
	 * Drives the resend button's label and enabled state; created and started in initData and
	 * stopped in onDestroy.
	 */
	private SecondCountdownHelper secondCountdownHelper;

	private View accountStepView;

	private View accountVolidateView;

	private TextView textViewPromt;
	private EditText editTextVerifyCode;
	private Button buttonReGetVerify;
	private Button buttonVolidate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_base);
		initView();
		// initData starts the countdown, whose callbacks write to buttonReGetVerify, so initView
		// must run before it.
		initData();
		initEvent();
	}

	@SuppressLint("InflateParams")
	@Override
	protected void initView() {
		textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LayoutInflater inflater = LayoutInflater.from(this);
		accountStepView = new AccountStepView(this, "获取验证码", "验证验证码", "设置新密码").genView(2);
		layoutContent.addView(accountStepView);
		accountVolidateView = inflater.inflate(
				R.layout.view_account_pwdfind_volidate, null);
		textViewPromt = (TextView) accountVolidateView
				.findViewById(R.id.textViewPromt);
		editTextVerifyCode = (EditText) accountVolidateView
				.findViewById(R.id.editTextVerifyCode);
		buttonReGetVerify = (Button) accountVolidateView
				.findViewById(R.id.buttonReGetVerify);
		buttonVolidate = (Button) accountVolidateView
				.findViewById(R.id.buttonVolidate);
		layoutContent.addView(accountVolidateView);
	}

	@Override
	protected void initData() {
		cpd = new CustomPD(this);
		userPasswdData = (UserPasswdData) getIntent().getSerializableExtra(
				"UserPasswdData");
		// 开启倒计时
		secondCountdownHelper = new SecondCountdownHelper(Constants.smsRetry) {
			@Override
			protected void onSecondCountdowning(final int seconds) {
				// Both countdown callbacks post their view changes through runOnUiThread, so the
				// button is only touched on the UI thread whichever thread the helper calls from.
				// Example: with 42 seconds left the label becomes "42秒后" followed by the resend
				// string.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						buttonReGetVerify.setText(seconds + "秒后"
								+ getString(R.string.account_regetverify_nosec));
					}
				});
			}

			@Override
			protected void onSecondCountdownFinish() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						buttonReGetVerify
								.setText(getString(R.string.account_regetverify_nosec));
						// Only the finished countdown re-enables the resend button; a successful
						// resend disables it again.
						buttonReGetVerify.setEnabled(true);
					}
				});
			}
		};
		secondCountdownHelper.initSecondCountdown().start();
		showCode();
	}

	private void showCode() {
	}

	@Override
	protected void initEvent() {
		textViewTitle.setText(getString(R.string.activity_pwd_find));
		textViewPromt.setVisibility(View.GONE);
		// Disabled from the start so the user cannot resend before the first countdown ends.
		buttonReGetVerify.setEnabled(false);
		buttonReGetVerify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cpd.show();
				requestVerify();
			}
		});
		buttonVolidate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 1.验证输入验证码
				if (checkVerify()) {
					// 2.调用后台接口,进行验证码验证
					cpd.show();
					// The trimmed code is stored before doVolidate so the request body carries it.
					userPasswdData.setCode(editTextVerifyCode.getText()
							.toString().trim());
					doVolidate();
				}
			}
		});
	}

	// 开启处理
	protected void doVolidate() {
		PwdFindNetInterface pwdFindNetInterface = new NRestAdapter<PwdFindNetInterface>(
				this, HttpHelper.loadPassportHttpUrl(this),
				PwdFindNetInterface.class).create();
		pwdFindNetInterface.volidate(UserNameType.Mobile, userPasswdData,
				new NCallback<UserPasswdData>(this, UserPasswdData.class) {
					@Override
					public void onSuccess(int statusCode, List<Header> headers,
							UserPasswdData oRet) {
						// The account is copied onto the reply so step 3 receives the phone number
						// along with the server's data.
						oRet.setAccount(userPasswdData.getAccount());
						if (cpd.isShowing()) {
							cpd.dismiss();
						}
						hideInputMethod(layoutContent);
						Intent intent = new Intent();
						intent.putExtra("UserPasswdData", oRet);
						intent.setClass(PwdFindStep2Activity.this,
								PwdFindStep3Activity.class);
						// onActivityResult here matches Find22Find3 to learn whether step 3
						// finished the reset.
						startActivityForResult(intent, Constants.Find22Find3);
					}

					@Override
					public void onFailure(int statusCode, List<Header> headers,
							int infoCode, String infoMessage, Throwable throwable) {
						if (cpd.isShowing()) {
							cpd.dismiss();
						}
						if (StrUtil.isNotEmpty(infoMessage)) {
							Toast.makeText(PwdFindStep2Activity.this, infoMessage,
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(PwdFindStep2Activity.this,
									getString(R.string.error_unknown),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	// 验证验证码
	protected boolean checkVerify() {
		// Empty input gets its own message first; the result is true only when the code is both
		// non-empty and in the expected format.
		String code = editTextVerifyCode.getText().toString().trim();
		boolean isCodeNoEmpty = StrUtil.isNotEmpty(code);
		// A non-empty code must also pass isExtraLenghNum with smsLength; otherwise the format
		// message is shown.
		boolean isCode = StrUtil.isExtraLenghNum(code, Constants.smsLength);
		if (!isCodeNoEmpty) {
			Toast.makeText(this, getString(R.string.error_account_no_verify),
					Toast.LENGTH_SHORT).show();
		} else if (!isCode) {
			Toast.makeText(this, getString(R.string.error_account_error_verify),
					Toast.LENGTH_SHORT).show();
		}
		return isCodeNoEmpty && isCode;
	}

	// 重新获取验证码
	protected void requestVerify() {
		PwdFindNetInterface pwdFindNetInterface = new NRestAdapter<PwdFindNetInterface>(
				this, HttpHelper.loadPassportHttpUrl(this),
				PwdFindNetInterface.class).create();
		pwdFindNetInterface.getVerify(UserNameType.Mobile, userPasswdData,
				new NCallback<UserPasswdData>(this, UserPasswdData.class) {
					@Override
					public void onSuccess(int statusCode, List<Header> headers,
							UserPasswdData oRet) {
						// The countdown restarts and the button is disabled only after the server
						// accepts the resend; on failure the button stays enabled so the user can
						// retry at once.
						secondCountdownHelper.restart();
						buttonReGetVerify.setEnabled(false);
						oRet.setAccount(userPasswdData.getAccount());
						// The reply, with the account copied on, becomes the payload for the next
						// validate call.
						userPasswdData = oRet;
						Toast.makeText(PwdFindStep2Activity.this,
								getString(R.string.account_verify_success),
								Toast.LENGTH_SHORT).show();
						showCode();
						if (cpd.isShowing()) {
							cpd.dismiss();
						}
					}

					@Override
					public void onFailure(int statusCode, List<Header> headers,
							int infoCode, String infoMessage, Throwable throwable) {
						if (StrUtil.isNotEmpty(infoMessage)) {
							Toast.makeText(PwdFindStep2Activity.this, infoMessage,
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(PwdFindStep2Activity.this,
									getString(R.string.error_unknown),
									Toast.LENGTH_SHORT).show();
						}
						// The progress dialog is dismissed in both callbacks, so a failed resend
						// does not leave it on screen.
						if (cpd.isShowing()) {
							cpd.dismiss();
						}
					}
				});
	}

	@Override
	public void onBackPressed() {
		// Reporting RESULT_CANCELED keeps step 1 open after the user backs out of this screen.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Example: step 3 finishing with RESULT_OK makes this screen report RESULT_OK and finish,
		// which in turn makes step 1 finish; any other result leaves this screen open and sets its
		// own result to canceled.
		boolean flag = false;
		if (requestCode == Constants.Find22Find3) {
			if (resultCode == RESULT_OK) {
				flag = true;
			}
		}
		if (flag) {
			setResult(RESULT_OK);
			finish();
		} else {
			setResult(RESULT_CANCELED);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Stopping the countdown here keeps its callbacks from updating the button after the
		// screen is destroyed.
		secondCountdownHelper.stop();
		super.onDestroy();
	}
}
