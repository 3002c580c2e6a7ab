/*
 * First screen of a two-step password change. It checks the entered original password locally,
 * posts it to the passport server for validation, and on success opens PwdChangeStep2Activity with
 * the UserPasswdData the server returned. onCreate runs initView, initData and initEvent in that
 * order, because the click listener set in initEvent uses the views and the data object and dialog
 * created before it. The result code set here tells the caller whether the whole change finished
 * (RESULT_OK) or was abandoned (RESULT_CANCELED).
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

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.base.util.PasswordUtil;
import com.neusoft.si.global.Constants;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.data.UserPasswdData;
import com.neusoft.si.lzhrs.account.net.PwdChangeNetInterface;
import com.neusoft.si.lzhrs.account.view.AccountStepView;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import retrofit.client.Header;

/**
 * 密码变更（输入原密码）.
 */
public class PwdChangeStep1Activity extends SiActivity {
	private LinearLayout layoutContent;
	private View accountStepView;
	private View accountVolidateView;
	private Button buttonVolidate;
	private TextView textViewTitle;
	private TextView textViewPromt;
	private EditText editTextOrginalPasswd;
	/**
	 * Request body for the validation call. It is created empty in initData and gets the original
	 * password on each valid click.
	 */
	private UserPasswdData userPasswdData;
	/**
	 * Progress dialog shown before each request and dismissed in both callbacks.
	 */
	private CustomPD cpd;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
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
		// Step header with the two step labels; genView(1) marks the first step as current, while
		// step 2 builds the same header with genView(2).
		accountStepView = new AccountStepView(this, "校验原密码", "设置新密码").genView(1);
		layoutContent.addView(accountStepView);
		// Inflated without a parent, so addView below gives it default LinearLayout params instead
		// of those from the layout root; the InflateParams lint warning is suppressed on this
		// method for that reason.
		accountVolidateView = inflater.inflate(R.layout.view_account_pwdchange_volidate, null);
		textViewPromt = (TextView) accountVolidateView.findViewById(R.id.textViewPromt);
		editTextOrginalPasswd = (EditText) accountVolidateView.findViewById(R.id.editTextOrginalPasswd);
		buttonVolidate = (Button) accountVolidateView.findViewById(R.id.buttonVolidate);
		layoutContent.addView(accountVolidateView);
	}

	/* (non-Javadoc)
	 * @see com.neusoft.sibase4.ui.activity.SiActivity#initData()
	 */
	@Override
	protected void initData() {
		userPasswdData = new UserPasswdData();
		cpd = new CustomPD(this);
	}

	/* (non-Javadoc)
	 * @see com.neusoft.sibase4.ui.activity.SiActivity#initEvent()
	 */
	@Override
	protected void initEvent() {
		textViewTitle.setText(getString(R.string.activity_pwd_change));
		// This screen does not use the prompt text, so it is hidden.
		textViewPromt.setVisibility(View.GONE);
		buttonVolidate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(checkVerify()){
					// The trimmed text is the same value checkVerify just validated, so leading or
					// trailing spaces are not sent.
					userPasswdData.setOrgpasswd(editTextOrginalPasswd.getText().toString().trim());
					cpd.show();
					doVolidate();
				}
			}

		});
	}

	/**
	 * 请求服务端校验原密码，成功跳转到设置新密码；失败提示错误信息
	 */
	protected void doVolidate() {
		// A new adapter is built on every call. It points at the passport URL and uses the app's
		// persistent cookie store.
		PwdChangeNetInterface pwdChangeNetInterface 
			= new NRestAdapter<PwdChangeNetInterface>(this, 
						HttpHelper.loadPassportHttpUrl(this), 
						PwdChangeNetInterface.class)
						.setCookie(new PersistentCookieStore(this))
						.create();
		pwdChangeNetInterface.volidate(userPasswdData, new NCallback<UserPasswdData>(this, UserPasswdData.class){
			@Override
			public void onSuccess(int statusCode, List<Header> headers, UserPasswdData oRet) {
				if(cpd.isShowing()){
					cpd.dismiss();
				}
				hideInputMethod(layoutContent);
				Intent intent = new Intent();
				// The object the server returned, not the local one, goes to step 2, which adds
				// the new password to it and submits it.
				intent.putExtra("UserPasswdData", oRet);
				intent.setClass(PwdChangeStep1Activity.this, PwdChangeStep2Activity.class);
				// Started for a result so that onActivityResult can learn whether step 2 completed
				// the change.
				startActivityForResult(intent, Constants.Change12Change2);
			}

			@Override
			public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage, Throwable throwable) {
				if(cpd.isShowing()){
					cpd.dismiss();
				}
				// The server's message is preferred; an empty one falls back to the generic
				// unknown-error text.
				if(StrUtil.isNotEmpty(infoMessage)){
					Toast.makeText(PwdChangeStep1Activity.this, infoMessage, Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(PwdChangeStep1Activity.this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 检查原密码输入信息
	 * @return 全部合法返回true，其他false
	 */
	protected boolean checkVerify() {
		String passwd = editTextOrginalPasswd.getText().toString().trim();
		boolean isNoEmpty = StrUtil.isNotEmpty(passwd);
		// Both checks run up front, but only one toast is shown: the empty-password message takes
		// precedence over the rule message.
		boolean isPwd = PasswordUtil.isPasswordSafe(passwd);
		if(!isNoEmpty){
			Toast.makeText(this, getString(R.string.error_account_no_pwd), Toast.LENGTH_SHORT).show();
		}else if(!isPwd){
			Toast.makeText(this, getString(R.string.error_account_rule_pwd), Toast.LENGTH_SHORT).show();
		}
		// True only when the password is non-empty and passes PasswordUtil.
		return isNoEmpty && isPwd;
	}

	@Override
	public void onBackPressed() {
		// 设置返回值为取消
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Step 2 returns RESULT_OK only after a successful change, and then this screen closes too.
		// Any other result, such as back from step 2, leaves the user here with RESULT_CANCELED.
		if (requestCode == Constants.Change12Change2 && resultCode == RESULT_OK) {
			// 设置返回值为成功
			setResult(RESULT_OK);
			finish();
		}else{
			setResult(RESULT_CANCELED);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	

}
