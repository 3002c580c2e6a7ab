/*
 * Runs the second registration screen. It receives the UserRegistData that step 1 put into the
 * intent, then lets the user type the SMS code and verify it with the passport service. After a
 * countdown the user can also ask for a new code. userRegistData is the shared state: the verify
 * button writes the code into it, and a successful resend replaces it with the server's response.
 * Verification success starts step 3 for a result. A RESULT_OK from step 3 is passed back up and
 * this screen closes, so the whole chain closes step by step.
 */
package com.neusoft.si.lzhrs.account.reg;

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
import com.neusoft.si.lzhrs.account.data.UserRegistData;
import com.neusoft.si.lzhrs.account.net.RegNetInterface;
import com.neusoft.si.lzhrs.account.view.AccountStepView;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import retrofit.client.Header;

/**
 * 用户注册-手机-2-验证验证码
 * 
 */
public class PhoneRegStep2Activity extends SiActivity
{

    // View - 标题
    private TextView textViewTitle;

    // View - 验证-验证码-View容器
    private LinearLayout layoutContent;

    // View -手机验证提示
    private TextView textViewPromt;

    // View - 验证-验证码-输入框
    private EditText editTextVerifyCode;

    // View-验证码
    // 重新获取验证码(60秒内，或者失败，不能发送
    private Button buttonReGetVerify;
    // 确认验证码
    private Button buttonVolidate;

    // 用户注册所需的手机号和短信验证码
    private UserRegistData userRegistData;

    // 进度条
    private CustomPD cpd;
    // 秒倒计时
    private SecondCountdownHelper secondCountdownHelper;

    // 注册手机步骤2界面
    private View accountStepView;

    // 注册-验证验证码
    private View accountVolidateView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // It uses the same base layout as step 1, so the same title and layoutContent ids must
        // exist.
        setContentView(R.layout.activity_account_base);

        // initView must run first because initData starts the countdown, whose callbacks write to
        // buttonReGetVerify.
        initView();
        initData();
        initEvent();
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView()
    {
        textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
        LayoutInflater inflater = LayoutInflater.from(this);

        // 步骤视图
        accountStepView = new AccountStepView(this, "获取验证码", "验证验证码", " 设置密码 ").genView(2);
        // genView(2) marks the second of the three step labels, which are passed in the same order
        // as in step 1.
        layoutContent.addView(accountStepView);
        // 验证验证码视图
        accountVolidateView = inflater.inflate(R.layout.view_account_reg_volidate, null);
        // All children are found on accountVolidateView because it is not yet attached; it is
        // attached by the addView below.
        textViewPromt = (TextView) accountVolidateView.findViewById(R.id.textViewPromt);
        editTextVerifyCode = (EditText) accountVolidateView.findViewById(R.id.editTextVerifyCode);
        buttonReGetVerify = (Button) accountVolidateView.findViewById(R.id.buttonReGetVerify);
        buttonVolidate = (Button) accountVolidateView.findViewById(R.id.buttonVolidate);
        layoutContent.addView(accountVolidateView);
    }

    @Override
    protected void initData()
    {
        cpd = new CustomPD(this);
        // This holds the phone step 1 copied in plus whatever fields the getVerify response
        // carried, and doVolidate sends them as they are.
        userRegistData = (UserRegistData) getIntent().getSerializableExtra("UserRegistData");
        
        // 初始化重新获取验证码按钮
        secondCountdownHelper = new SecondCountdownHelper(Constants.smsRetry)
        {
            // Each tick receives the seconds left. The update is posted with runOnUiThread so the
            // button is changed on the UI thread, whichever thread the helper calls from.
            @Override
            protected void onSecondCountdowning(final int seconds)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // For example, with 42 seconds left the button reads "42秒后" followed by
                        // the account_regetverify_nosec text.
                        buttonReGetVerify.setText(seconds + "秒后" + getString(R.string.account_regetverify_nosec));
                    }
                });
            }

            @Override
            protected void onSecondCountdownFinish()
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        buttonReGetVerify.setText(getString(R.string.account_regetverify_nosec));
                        // This is the only place the resend button is enabled again, once the
                        // Constants.smsRetry countdown has run out.
                        buttonReGetVerify.setEnabled(true);
                    }
                });
            }
        };
        // 开始计时
        secondCountdownHelper.initSecondCountdown().start();
        showCode();
    }

    @Override
    protected void initEvent()
    {
        textViewTitle.setText(getString(R.string.activity_reg));
        // The phone prompt view is hidden and never shown again anywhere on this screen.
        textViewPromt.setVisibility(View.GONE);

        // 重新获取验证码
        buttonReGetVerify.setEnabled(false);
        // The resend button stays disabled from the line above until onSecondCountdownFinish. Each
        // tap then shows progress and calls requestVerify.
        buttonReGetVerify.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 显示进度
                cpd.show();
                // 重新获取验证码
                requestVerify();
            }
        });

        // 验证随机码
        buttonVolidate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The code is written into userRegistData only after it passes checkVerify, and
                // right before doVolidate sends that same object.
                if (checkVerify())
                {
                    // 获取验证码
                    userRegistData.setCode(editTextVerifyCode.getText().toString().trim());
                    // 显示进度
                    cpd.show();
                    // 短信验证码 + 手机，检查是否一致
                    doVolidate();
                }
            }
        });
    }

    private void showCode()
    {
    }

    /**
     * The whole userRegistData is sent to volidate: the phone, the entered code and any fields
     * from the latest getVerify response. Success moves on to step 3, and failure keeps the user
     * here to correct the code.
     */
    protected void doVolidate()
    {
        // 根据url,生成网络请求方式RegNetInterface
        RegNetInterface regNetInterface = new NRestAdapter<>(PhoneRegStep2Activity.this,
                HttpHelper.loadPassportHttpUrl(PhoneRegStep2Activity.this), RegNetInterface.class).create();

        // 验证验证码
        regNetInterface.volidate(UserNameType.Mobile, userRegistData, new NCallback<UserRegistData>(PhoneRegStep2Activity.this, UserRegistData.class)
        {
            @Override
            public void onSuccess(int statusCode, List<Header> headers, UserRegistData oRet)
            {
                // The phone is copied onto the response because that response, not userRegistData,
                // is what step 3 receives.
                oRet.setPhone(userRegistData.getPhone());
                // 关闭提示框
                if (cpd.isShowing())
                {
                    cpd.dismiss();
                }
                // 隐藏输入
                hideInputMethod(layoutContent);
                // 跳转下一页
                Intent intent = new Intent();
                intent.putExtra("UserRegistData", oRet);
                intent.setClass(PhoneRegStep2Activity.this, PhoneRegStep3Activity.class);
                // Reg22Reg3 is the request code onActivityResult compares against to decide
                // whether the chain finished.
                startActivityForResult(intent, Constants.Reg22Reg3);
            }

            // The typed code stays in the field after a failure, so the user can edit it and tap
            // verify again.
            @Override
            public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage, Throwable throwable)
            {
                // 关闭提示框
                if (cpd.isShowing())
                {
                    cpd.dismiss();
                }

                if (StrUtil.isNotEmpty(infoMessage))
                {
                    Toast.makeText(PhoneRegStep2Activity.this, infoMessage, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(PhoneRegStep2Activity.this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    protected boolean checkVerify()
    {
        String code = editTextVerifyCode.getText().toString().trim();
        boolean isNoEmpty = StrUtil.isNotEmpty(code);
        // Constants.smsLength is the length argument given to isExtraLenghNum. A non-empty code it
        // rejects gets the error_account_error_verify toast, while empty input gets
        // error_account_no_verify instead.
        boolean isCode = StrUtil.isExtraLenghNum(code, Constants.smsLength);

        if (!isNoEmpty)
        {
            Toast.makeText(PhoneRegStep2Activity.this,
                    getString(R.string.error_account_no_verify),
                    Toast.LENGTH_SHORT).show();
        }
        else if (!isCode)
        {
            Toast.makeText(PhoneRegStep2Activity.this,
                    getString(R.string.error_account_error_verify),
                    Toast.LENGTH_SHORT).show();
        }
        // True only when the trimmed code is non-empty and StrUtil.isExtraLenghNum accepts it.
        return isNoEmpty && isCode;
    }

    /**
     * 重新获取短信验证码
     */
    protected void requestVerify()
    {
        // 保存
        String phone = userRegistData.getPhone();
        // The new object keeps only the phone, so the code entered earlier and any fields from the
        // previous response are not sent with the resend request.
        userRegistData = new UserRegistData();
        userRegistData.setPhone(phone);

        // 根据url,生成网络请求方式RegNetInterface
        RegNetInterface regNetInterface = new NRestAdapter<>(PhoneRegStep2Activity.this,
                HttpHelper.loadPassportHttpUrl(PhoneRegStep2Activity.this), RegNetInterface.class).create();

        // 获取验证码
        regNetInterface.getVerify(UserNameType.Mobile, userRegistData, new NCallback<UserRegistData>(PhoneRegStep2Activity.this, UserRegistData.class)
        {
            @Override
            public void onSuccess(int statusCode, List<Header> headers, final UserRegistData oRet)
            {
                // 重新开始60秒倒计时并禁用按钮
                secondCountdownHelper.restart();
                buttonReGetVerify.setEnabled(false);
                // 保留手机号
                oRet.setPhone(userRegistData.getPhone());
                // The response replaces userRegistData, with the phone copied in first, so the
                // next doVolidate sends the fields from this latest response.
                userRegistData = oRet;
                // 关闭提示框
                if (cpd.isShowing())
                {
                    cpd.dismiss();
                }
                Toast.makeText(PhoneRegStep2Activity.this,
                        getString(R.string.account_verify_success),
                        Toast.LENGTH_SHORT).show();
                showCode();
            }

            // A failed resend does not restart the countdown or disable the button, so the user
            // can tap resend again at once.
            @Override
            public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage, Throwable throwable)
            {
                // 关闭提示框
                if (cpd.isShowing())
                {
                    cpd.dismiss();
                }

                if (StrUtil.isNotEmpty(infoMessage))
                {
                    Toast.makeText(PhoneRegStep2Activity.this, infoMessage, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(PhoneRegStep2Activity.this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Back reports RESULT_CANCELED, so step 1 (request code Reg12Reg2) stays open with its input.
     */
    @Override
    public void onBackPressed()
    {
        // 返回取消到前一页
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Any outcome other than RESULT_OK for Reg22Reg3 marks this screen's result as canceled but
     * keeps it open for another attempt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 后续步骤成功
        if (requestCode == Constants.Reg22Reg3 && resultCode == RESULT_OK)
        {
            // 返回成功到上一页
            setResult(RESULT_OK);
            // 退出
            PhoneRegStep2Activity.this.finish();
        }
        else
        {
            // 返回取消到上一页
            setResult(RESULT_CANCELED);
        }
        // The superclass still receives every result, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        // Stopping the countdown here keeps its callbacks from posting button updates after the
        // activity is gone.
        secondCountdownHelper.stop();
        super.onDestroy();
    }
}
