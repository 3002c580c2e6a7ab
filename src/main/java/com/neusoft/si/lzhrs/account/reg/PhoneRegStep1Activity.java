/*
 * Drives the first of three phone-registration screens. It places a step indicator and a
 * phone-input view into the shared base layout, then checks the number and the agreement box. It
 * confirms the number in a dialog and asks the passport service to send an SMS code.
 * userRegistData carries the trimmed phone from the button handler through the dialog to the
 * request. On success, the server's UserRegistData, with that phone copied in, is handed to step
 * 2, which is started for a result.
 */
package com.neusoft.si.lzhrs.account.reg;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.neusoft.si.lzhrs.account.agreement.RegAgreementActivity;
import com.neusoft.si.lzhrs.account.data.UserNameType;
import com.neusoft.si.lzhrs.account.data.UserRegistData;
import com.neusoft.si.lzhrs.account.net.RegNetInterface;
import com.neusoft.si.lzhrs.account.view.AccountStepView;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.LogUtil;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import retrofit.client.Header;

/**
 * 用户注册-手机-1-获取验证码
 * 
 */
public class PhoneRegStep1Activity extends SiActivity
{
    // View - 标题
    private TextView textViewTitle;

    // View - 注册-获取验证码-View容器
    private LinearLayout layoutContent;

    // View-服务条款文字
    private TextView textViewAgreement;

    // View-输入手机号
    private EditText editTextUserName;

    // View-获取验证码
    private Button buttonGetVerify;

    // 是否同意服务条款
    private CheckBox checkBoxAgreement;

    // 用户注册所需的手机号和短信验证码
    private UserRegistData userRegistData;

    // 进度条
    private CustomPD cpd;

    // 注册手机步骤1界面
    private View accountStepView;

    // 注册-获取验证码-手机号输入控件
    private View accountGetVerifyView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // activity_account_base must contain textViewTitle and layoutContent, because initView
        // looks them up on the activity itself.
        setContentView(R.layout.activity_account_base);

        // The order matters: initEvent sets listeners on views found in initView, and those
        // listeners use userRegistData and cpd, which initData creates.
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
        accountStepView = new AccountStepView(this, "获取验证码", "验证验证码", " 设置密码 ").genView(1);
        // layoutContent is a LinearLayout, so the step indicator, added first, sits above the
        // input view added below.
        layoutContent.addView(accountStepView);

        // 获取验证码视图
        accountGetVerifyView = inflater.inflate(R.layout.view_account_reg_getverify, null);
        // The children are looked up on accountGetVerifyView, not on the activity, because it was
        // inflated with a null parent and is attached to layoutContent only at the end of this
        // method.
        editTextUserName = (EditText) accountGetVerifyView.findViewById(R.id.editTextUserName);
        buttonGetVerify = (Button) accountGetVerifyView.findViewById(R.id.buttonGetVerify);
        checkBoxAgreement = (CheckBox) accountGetVerifyView.findViewById(R.id.checkBoxAgreement);
        textViewAgreement = (TextView) accountGetVerifyView.findViewById(R.id.textViewAgreement);
        // Only after this addView do the phone field, checkbox and button appear on screen.
        layoutContent.addView(accountGetVerifyView);
    }

    @Override
    protected void initData()
    {
        // A fresh, empty data object is made for each creation of this screen, and only the phone
        // is filled in here, by the button handler.
        userRegistData = new UserRegistData();
        cpd = new CustomPD(this);
    }

    @Override
    protected void initEvent()
    {
        textViewTitle.setText(getString(R.string.activity_reg));

        // 服务条款
        textViewAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Anti-aliasing smooths the underlined agreement text.
        textViewAgreement.getPaint().setAntiAlias(true);

        textViewAgreement.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The agreement page is opened with plain startActivity, so coming back from it
                // does not tick the checkbox or pass back any result.
                turnToNextPage(RegAgreementActivity.class);
            }
        });

        // 获取验证码
        buttonGetVerify.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // && short-circuits, so an invalid phone stops before checkAgreement and the user
                // sees at most one error toast per tap.
                if (checkPhone() && checkAgreement())
                {
                    // 获取手机号
                    userRegistData.setPhone(editTextUserName.getText().toString().trim());

                    // 隐藏键盘
                    hideInputMethod(editTextUserName);

                    // 确认手机号
                    showSendDialog();
                }
            }
        });
    }

    /**
     * Both tests run on the trimmed text, but only the first failing one shows a toast. Empty
     * input gives error_account_no_phone, and non-empty input that StrUtil.isMobileNo rejects
     * gives error_account_error_phone. The method returns true only when both tests pass.
     */
    protected boolean checkPhone()
    {
        String mobileNo = editTextUserName.getText().toString().trim();
        boolean isNoEmpty = StrUtil.isNotEmpty(mobileNo);
        boolean isMobileNo = StrUtil.isMobileNo(mobileNo);

        if (!isNoEmpty)
        {
            Toast.makeText(PhoneRegStep1Activity.this,
                    getString(R.string.error_account_no_phone),
                    Toast.LENGTH_SHORT).show();
        }
        else if (!isMobileNo)
        {
            Toast.makeText(PhoneRegStep1Activity.this,
                    getString(R.string.error_account_error_phone),
                    Toast.LENGTH_SHORT).show();
        }
        return isNoEmpty && isMobileNo;
    }

    /**
     * Shows error_account_agreement and returns false while the checkbox is unticked; otherwise it
     * returns true silently.
     */
    protected boolean checkAgreement()
    {
        boolean isChecked = checkBoxAgreement.isChecked();

        if (!isChecked)
        {
            Toast.makeText(PhoneRegStep1Activity.this,
                    getString(R.string.error_account_agreement),
                    Toast.LENGTH_SHORT).show();
        }
        return isChecked;
    }

    /**
     * The dialog body appends the phone already stored in userRegistData, so the number shown is
     * exactly the one that will be sent. Confirm shows the progress indicator and passes the
     * dialog to requestVerify so that method can close it. Cancel only dismisses the dialog and
     * sends nothing.
     */
    protected void showSendDialog()
    {
        try
        {
            // 显示确认
            BaseAlertDialog.gen2BtnAlertDialog(PhoneRegStep1Activity.this,
                    getString(R.string.account_getverify_dialog_title),
                    getString(R.string.account_getverify_dialog_content) + "\n" + userRegistData.getPhone(),
                    getString(R.string.confirm),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // 显示进度
                            cpd.show();
                            // 发送短信
                            requestVerify(dialog);
                        }
                    }, getString(R.string.cancel), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // 退出对话框
                            dialog.dismiss();
                        }
                    }, false).show();
        }
        catch (Exception e)
        {
            // If building or showing the dialog throws, only the message is logged, no request
            // goes out and the user stays on this screen.
            LogUtil.e(PhoneRegStep1Activity.class, e.getMessage());
        }
    }

    /**
     * 获取短信验证码
     * 
     * @param dialog
     *            关闭对话框
     */
    protected void requestVerify(final DialogInterface dialog)
    {
        // 根据url,生成网络请求方式RegNetInterface
        RegNetInterface regNetInterface = new NRestAdapter<>(PhoneRegStep1Activity.this,
                HttpHelper.loadPassportHttpUrl(PhoneRegStep1Activity.this), RegNetInterface.class).create();

        // 获取验证码
        regNetInterface.getVerify(UserNameType.Mobile, userRegistData, new NCallback<UserRegistData>(PhoneRegStep1Activity.this, UserRegistData.class)
        {
            // The response object, not userRegistData, becomes step 2's data. The phone is copied
            // onto it because step 2 reads getPhone from this object when it asks for a new code.
            @Override
            public void onSuccess(int statusCode, List<Header> headers, final UserRegistData oRet)
            {
                // 保留手机号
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
                // The extra key "UserRegistData" must match the key step 2 passes to
                // getSerializableExtra, and the value must be Serializable for step 2's cast.
                intent.putExtra("UserRegistData", oRet);
                intent.setClass(PhoneRegStep1Activity.this, PhoneRegStep2Activity.class);
                // Request code Reg12Reg2 is what onActivityResult checks. Step 2 reports RESULT_OK only
                // after step 3 succeeds, and then this screen finishes too.
                startActivityForResult(intent, Constants.Reg12Reg2);
            }

            // On failure the progress indicator closes and the user stays here with the number
            // still entered, so confirming again sends a new request.
            @Override
            public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage, Throwable throwable)
            {
                // 关闭提示框
                if (cpd.isShowing())
                {
                    cpd.dismiss();
                }

                // The server's infoMessage is preferred; when it is empty the generic
                // error_unknown text is shown instead.
                if (StrUtil.isNotEmpty(infoMessage))
                {
                    Toast.makeText(PhoneRegStep1Activity.this, infoMessage, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(PhoneRegStep1Activity.this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The confirm dialog closes right after getVerify is issued, before either callback runs;
        // from then on the progress indicator covers the wait.
        dialog.dismiss();
    }

    /**
     * 转到下一页
     * 
     * @param classActivity
     *            下一页的Activity（class）
     */
    private void turnToNextPage(Class<?> classActivity)
    {
        // Used only for pages that return no result, such as the agreement page.
        Intent intent = new Intent();
        intent.setClass(PhoneRegStep1Activity.this, classActivity);
        startActivity(intent);
    }

    @Override
    public void onBackPressed()
    {
        // Back only delegates, so step 1 sets no result of its own.
        super.onBackPressed();
    }

    /**
     * Any other outcome, such as a RESULT_CANCELED from back on step 2, leaves this screen open
     * with the number still entered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 后续步骤成功
        if (requestCode == Constants.Reg12Reg2 && resultCode == RESULT_OK)
        {
            // 退出
            PhoneRegStep1Activity.this.finish();
        }
        // The superclass still receives every result after the check above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
