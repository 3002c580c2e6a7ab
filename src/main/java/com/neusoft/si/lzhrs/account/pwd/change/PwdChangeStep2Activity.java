/*
 * Second screen of the password change. It reads the UserPasswdData that step 1 put in the intent,
 * checks the new password and its repeat locally, writes the new password into that object and
 * posts it to the passport server. Only a success body that is exactly "OK" counts as done. In
 * that case the stored account info and cookies are cleared and the login screen is opened, so the
 * user signs in again. Any other body, or a failure, keeps this screen open with a toast. The
 * result code set here tells step 1 whether to close as well.
 */
package com.neusoft.si.lzhrs.account.pwd.change;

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

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.base.util.PasswordUtil;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.data.UserPasswdData;
import com.neusoft.si.lzhrs.account.login.LoginActivity;
import com.neusoft.si.lzhrs.account.net.PwdChangeNetInterface;
import com.neusoft.si.lzhrs.account.view.AccountStepView;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import retrofit.client.Header;

/**
 * 密码变更（设置新密码）.
 */
public class PwdChangeStep2Activity extends SiActivity {
	private LinearLayout layoutContent;
	private View accountStepView;
	private View accountSubmitView;
	private Button buttonSubmit;
	private TextView textViewTitle;
	private TextView textViewPromt;
	private EditText editTextPasswd;
	private EditText editTextRePasswd;
	/**
	 * Object received from step 1; the submit click writes the new password into it and it is
	 * posted as the request body.
	 */
	private UserPasswdData userPasswdData;
	private CustomPD cpd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_base);
		initView();
		initData();
		initEvent();
	}

	/* (non-Javadoc)
	 * @see com.neusoft.sibase4.ui.activity.SiActivity#initView()
	 */
	@SuppressLint("InflateParams")
	@Override
	protected void initView() {
		textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Same header labels as step 1, with the second step marked as current.
		accountStepView = new AccountStepView(this, "校验原密码", "设置新密码").genView(2);
		layoutContent.addView(accountStepView);
		accountSubmitView = inflater.inflate(R.layout.view_account_pwdchange_submit, null);
		textViewPromt = (TextView) accountSubmitView.findViewById(R.id.textViewPromt);
		editTextPasswd = (EditText) accountSubmitView.findViewById(R.id.editTextPasswd);
		editTextRePasswd = (EditText) accountSubmitView.findViewById(R.id.editTextRePasswd);
		buttonSubmit = (Button) accountSubmitView.findViewById(R.id.buttonSubmit);
		layoutContent.addView(accountSubmitView);
	}

	/* (non-Javadoc)
	 * @see com.neusoft.sibase4.ui.activity.SiActivity#initData()
	 */
	@Override
	protected void initData() {
		// Read from the "UserPasswdData" extra that step 1 sets. It carries what the server
		// returned from validation.
		userPasswdData = (UserPasswdData) getIntent().getSerializableExtra("UserPasswdData");
		cpd = new CustomPD(this);
	}

	/* (non-Javadoc)
	 * @see com.neusoft.sibase4.ui.activity.SiActivity#initEvent()
	 */
	@Override
	protected void initEvent() {
		textViewTitle.setText(getString(R.string.activity_pwd_change));
		textViewPromt.setVisibility(View.GONE);
		buttonSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(checkSubmit()){
					// Only the new password is stored; the repeat field is checked locally and
					// never sent.
					userPasswdData.setNewpasswd(editTextPasswd.getText().toString().trim());
					cpd.show();
					doSubmit();
				}
			}

		});
	}

	/**
	 * 请求服务端提交密码变更，成功退出到登录画面；否则提示错误信息
	 */
	protected void doSubmit() {
		PwdChangeNetInterface pwdChangeNetInterface 
			= new NRestAdapter<PwdChangeNetInterface>(this, 
						HttpHelper.loadPassportHttpUrl(this), 
						PwdChangeNetInterface.class)
						.setCookie(new PersistentCookieStore(this))
						.create();
		// The response body is read as a plain String so that it can be compared with "OK" below.
		pwdChangeNetInterface.submit(userPasswdData, new NCallback<String>(this, String.class){
			@Override
			public void onSuccess(int statusCode, List<Header> headers, String oRet) {
				// Only the exact text OK is accepted; any other success body is handled like an
				// unknown error.
				if(oRet.equals("OK")){
					if(cpd.isShowing()){
						cpd.dismiss();
					}
					hideInputMethod(layoutContent);
					Toast.makeText(PwdChangeStep2Activity.this, getString(R.string.account_reg_success), Toast.LENGTH_SHORT).show();
					// 设置返回值为成功
					setResult(RESULT_OK);
					// 清除账户信息和Cookie，后返回登录画面
					AccountHelper.clearAccountInfo(PwdChangeStep2Activity.this);
					AccountHelper.clearCookie(PwdChangeStep2Activity.this);
					Intent intent = new Intent();
					intent.setClass(PwdChangeStep2Activity.this, LoginActivity.class);
					startActivity(intent);
					// Finishing after setResult(RESULT_OK) gives step 1 RESULT_OK, and step 1 then
					// finishes too, leaving login on top.
					finish();
				}else{
					if(cpd.isShowing()){
						cpd.dismiss();
					}
					// The dialog is dismissed on this path too, otherwise it would stay over a
					// screen that has not moved on.
					Toast.makeText(PwdChangeStep2Activity.this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage, Throwable throwable) {
				if(cpd.isShowing()){
					cpd.dismiss();
				}
				// Same message handling as the validation failure in step 1: the server text if it
				// is non-empty, else the generic error.
				if(StrUtil.isNotEmpty(infoMessage)){
					Toast.makeText(PwdChangeStep2Activity.this, infoMessage, Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(PwdChangeStep2Activity.this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 检查新密码输入信息
	 * @return 全部合法返回true，其他false
	 */
	protected boolean checkSubmit() {
		String passwd = editTextPasswd.getText().toString().trim();
		String repasswd = editTextRePasswd.getText().toString().trim();
		boolean isPasswdNoEmpty = StrUtil.isNotEmpty(passwd);
		boolean isRePasswdNoEmpty = StrUtil.isNotEmpty(repasswd);
		// Compares the trimmed texts, so "abc123 " and "abc123" count as the same.
		boolean isPasswdSame = passwd.equals(repasswd);
		// Only the first field goes through PasswordUtil; the repeat needs no rule check of its
		// own because it must equal the first.
		boolean isPasswdRight = PasswordUtil.isPasswordSafe(passwd);
		// Toasts report only the first failing rule, in this order: empty password, empty repeat,
		// mismatch, password rule.
		if(!isPasswdNoEmpty){
			Toast.makeText(this, getString(R.string.error_account_no_pwd), Toast.LENGTH_SHORT).show();
		}else if(!isRePasswdNoEmpty){
			Toast.makeText(this, getString(R.string.error_account_no_repwd), Toast.LENGTH_SHORT).show();
		}else if(!isPasswdSame){
			Toast.makeText(this, getString(R.string.error_account_diff_pwd), Toast.LENGTH_SHORT).show();
		}else if(!isPasswdRight){
			Toast.makeText(this, getString(R.string.error_account_rule_pwd), Toast.LENGTH_SHORT).show();
		}
		// isRePasswdNoEmpty is not needed here, because a non-empty passwd equal to repasswd means
		// repasswd is non-empty too. For example, "" and "" are equal but still fail on
		// isPasswdNoEmpty.
		return isPasswdNoEmpty && isPasswdSame && isPasswdRight;
	}

	@Override
	public void onBackPressed() {
		// 设置返回值为取消
		setResult(RESULT_CANCELED);
		// RESULT_CANCELED makes step 1 also return RESULT_CANCELED and stay open.
		super.onBackPressed();
	}
}
