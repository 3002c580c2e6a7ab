/*
 * This Activity is the last screen of phone-number registration. It receives a UserRegistData
 * filled by the earlier steps and shows a step indicator with a form below it. When the form
 * passes validation, it copies the form values into that object and posts it to the passport
 * service as a Mobile registration. It ends with RESULT_OK when the server replies "OK", or with
 * RESULT_CANCELED on back; any other outcome shows a toast and leaves the form open. onCreate must
 * run initView before initData and initEvent, because both use the views that initView looks up.
 */
package com.neusoft.si.lzhrs.account.reg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.base.util.PasswordUtil;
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
 * This Activity is registration step 3
 * 
 */
public class PhoneRegStep3Activity extends SiActivity {
    private TextView textViewTitle;
    private LinearLayout layoutContent;
    /**
     * Step indicator view, added to layoutContent before the form so that it sits above it.
     */
    private View accountStepView;

    /**
     * Inflated registration form; every EditText, Spinner and the submit button below are looked
     * up inside it, not in the activity layout.
     */
    private View accountSubmitView;
    private EditText editTextUserName;
    private EditText editTextName;
    private EditText editTextIDNum;
    private EditText editTextMail;
    private EditText editTextPasswd;
    private EditText editTextRePasswd;
    private EditText editTextMedicalNum;
    private EditText editTextMedicalPw;
    private Button buttonSubmit;
    /**
     * The three string arrays back the three spinners, and the spinner positions (not the texts)
     * are what get sent, so the order of items in these array resources is part of the data
     * format.
     */
    private String[] mStringArrayIDType;
    private String[] mStringArrayNation;
    private String[] mStringArraySex;
    private Spinner spinnerNation;
    private Spinner spinnerIDType;
    private Spinner spinnerSex;
    private ArrayAdapter<String> adapterNation;
    private ArrayAdapter<String> adapterIDType;
    private ArrayAdapter<String> adapterSex;
    private TextView textViewSex;
    /**
     * Progress dialog shown just before doSubmit; every branch of both callbacks dismisses it if
     * it is still showing.
     */
    private CustomPD cpd;
    
    // This parameter saves the data from step1 and step2
    private UserRegistData userRegistData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout supplies the title and the empty layoutContent container that initView
        // fills.
        setContentView(R.layout.activity_account_base);

        initView();
        initData();
        initEvent();
    }
    
    @SuppressLint("InflateParams") @Override
    protected void initView() {
        textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        layoutContent = (LinearLayout) findViewById(R.id.layoutContent);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The three labels and genView(3) build the indicator marked at the third step.
        accountStepView = new AccountStepView(this, "获取验证码",
                "验证验证码", " 显示注册页面 ").genView(3);
        layoutContent.addView(accountStepView);

        // Inflated with a null parent (hence the lint suppression) and attached by the addView
        // call further down.
        accountSubmitView = inflater.inflate(R.layout.view_account_reg_submit,
                null);
        editTextUserName = (EditText) accountSubmitView
                .findViewById(R.id.editTextUserName);
        editTextName = (EditText) accountSubmitView
                .findViewById(R.id.editTextName);
        editTextIDNum = (EditText) accountSubmitView
                .findViewById(R.id.editTextIDNum);
        editTextMail = (EditText) accountSubmitView
                .findViewById(R.id.editTextMail);
        editTextPasswd = (EditText) accountSubmitView
                .findViewById(R.id.editTextPasswd);
        editTextRePasswd = (EditText) accountSubmitView
                .findViewById(R.id.editTextRePasswd);
        editTextMedicalNum = (EditText) accountSubmitView
                .findViewById(R.id.editTextMedicalNum);
        editTextMedicalPw = (EditText) accountSubmitView
                .findViewById(R.id.editTextMedicalPw);
        buttonSubmit = (Button) accountSubmitView
                .findViewById(R.id.buttonSubmit);
        layoutContent.addView(accountSubmitView);

        spinnerNation = (Spinner) accountSubmitView
                .findViewById(R.id.spinnerNation);
        spinnerIDType = (Spinner) accountSubmitView
                .findViewById(R.id.spinnerIDType);
        spinnerSex = (Spinner) accountSubmitView.findViewById(R.id.spinnerSex);
    }

    /**
     * Reads the data passed from the earlier steps under the "UserRegistData" extra key, then
     * binds each spinner to its array. It needs the spinners found by initView.
     */
    @Override
    protected void initData() {
        // get data from step1 step2
        userRegistData = (UserRegistData) getIntent().getSerializableExtra("UserRegistData");
        cpd = new CustomPD(this);
        // set information spinner
        mStringArrayIDType = getResources().getStringArray(R.array.id_type);
        // All three spinners use the same row layout, my_spinner, through TestArrayAdapter.
        adapterIDType = new TestArrayAdapter(this, R.layout.my_spinner,
                mStringArrayIDType);
        spinnerIDType.setAdapter(adapterIDType);

        mStringArraySex = getResources().getStringArray(R.array.sex);
        adapterSex = new TestArrayAdapter(this, R.layout.my_spinner,
                mStringArraySex);
        spinnerSex.setAdapter(adapterSex);

        mStringArrayNation = getResources().getStringArray(R.array.ethnic_array);
        adapterNation = new TestArrayAdapter(this, R.layout.my_spinner,
                mStringArrayNation);
        spinnerNation.setAdapter(adapterNation);

        // set default ethnic selection
        spinnerNation.setSelection(1);
    }

    @Override
    protected void initEvent() {
        // Sets the title, recolours each spinner's selected text, switches the ID-number hint by
        // ID type and wires the submit button. It runs after initData so that the listeners attach
        // to spinners that already have adapters.
        textViewTitle.setText(getString(R.string.activity_reg));
        // Position 0 of the ID-type list gets the ID-card hint; any other position gets the
        // general ID-number hint. The selected row view is cast to TextView, so my_spinner must
        // render a TextView.
        spinnerIDType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(
                        R.color.account_edittext));
                if (position == 0) {
                    editTextIDNum.setHint(getResources().getString(
                            R.string.account_idcard_number));
                } else {
                    editTextIDNum.setHint(getResources().getString(
                            R.string.account_id_number));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(
                        R.color.account_edittext));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerNation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(
                        R.color.account_edittext));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no ethnic group selected, the text1 view found in the activity's hierarchy
                // goes back to the hint colour.
                TextView tv = (TextView) findViewById(R.id.text1);
                tv.setTextColor(getResources().getColor(
                        R.color.account_edittext_hint));
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent or stored unless every check in checkSubmit holds.
                if (checkSubmit()) {
                	// Called only after checkSubmit passes, which only requires idNo to be
                	// non-empty; getSex and substring(6, 14) below run only on an ID card number.
                	String idNo = editTextIDNum.getText().toString().trim();
                    // The values are trimmed, the same way checkSubmit trimmed them, so the stored
                    // password is the same string that was validated.
                    userRegistData.setPassword(editTextPasswd.getText()
                            .toString().trim()); 
                    userRegistData.setEmail(editTextMail.getText().toString()
                            .trim());
                    userRegistData.setAccount(editTextUserName.getText()
                            .toString().trim());
                    // The ID type and ethnic group are sent as the zero-based spinner positions.
                    userRegistData.setIdtype(spinnerIDType
                            .getSelectedItemPosition());
                    userRegistData.setIdno(idNo);
                    userRegistData.setAac005(spinnerNation
                            .getSelectedItemPosition());
                    
                    // Sex and birth date are taken from an ID card number; for any other number
                    // the sex spinner's choice is sent and no birth date.
                    boolean idCard = idNo.matches("\\d{17}[\\dXx]");
                    // For a matching number, the sex comes from getSex and the sex spinner is
                    // ignored. Otherwise the spinner position is stored.
                    userRegistData.setAac004(idCard ? getSex(idNo) : spinnerSex.getSelectedItemPosition());
                    if (idCard)
                        userRegistData.setAac006(idNo.substring(6, 14));
                    
                    userRegistData.setSino(editTextMedicalNum.getText().toString().trim());
                    userRegistData.setSipwd(editTextMedicalPw.getText().toString().trim());
                    userRegistData.setName(editTextName.getText().toString().trim());
                    
                    // The dialog is shown before the asynchronous request starts, and the
                    // callbacks in doSubmit close it.
                    cpd.show();
                    doSubmit();
                }
            }
        });
    }
    
    // The 17th character of the ID number is odd for male (1), even for female (2)
    private int getSex(String idNo) {
    	// Character index 16 is the 17th character. Because getSex is reached only after the
    	// 18-character pattern matched, that character is always a digit, so parseInt cannot fail.
    	// For example, '7' gives 7 % 2 = 1, so 1 is returned; '4' gives 0, so 2 is returned.
    	String oSex = idNo.substring(16, 17);
    	return Integer.parseInt(oSex) % 2 == 0 ? 2 : 1;
    }

    /**
     * Call WEB service to register
     */
    protected void doSubmit(){
    	// A new REST adapter is built on each submit, pointed at the passport base URL that
    	// HttpHelper loads for this context.
    	RegNetInterface regNetInterface = new NRestAdapter<RegNetInterface>(this, 
    			HttpHelper.loadPassportHttpUrl(this), RegNetInterface.class).create();
    	
    	regNetInterface.submit(UserNameType.Mobile, userRegistData, new NCallback<String>(this, String.class) {

			@Override
			public void onSuccess(int statusCode, List<Header> headers, String oRet) {
				// Success means the body is exactly "OK"; any other body is treated as an unknown
				// error, and the activity stays open so the user can retry.
				if (oRet.equals("OK")) {
					if (cpd.isShowing()) {
						cpd.dismiss();
					}
					// The keyboard is hidden before the result is set and the activity finishes,
					// so it does not stay up over the previous screen.
					hideInputMethod(layoutContent);
					Toast.makeText(PhoneRegStep3Activity.this,
							getString(R.string.account_reg_success),
							Toast.LENGTH_SHORT).show();
					// RESULT_OK goes to the activity that started this step for a result.
					setResult(RESULT_OK);
					finish();
				} else {
					if (cpd.isShowing()) {
						cpd.dismiss();
					}
					Toast.makeText(PhoneRegStep3Activity.this,
							getString(R.string.error_unknown),
							Toast.LENGTH_SHORT).show();
					return;
				}
			}

			@Override
			public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage, Throwable throwable) {
				if (cpd.isShowing()) {
					cpd.dismiss();
				}
				
				// A message from the server, when there is one, is shown as is. Otherwise a
				// generic unknown-error toast is shown.
				if (StrUtil.isNotEmpty(infoMessage)) {
					Toast.makeText(PhoneRegStep3Activity.this,
							infoMessage,Toast.LENGTH_SHORT).show();
					return;
				}
				
				Toast.makeText(PhoneRegStep3Activity.this,
						getString(R.string.error_unknown), Toast.LENGTH_SHORT)
						.show();
				return;
				
			}
    	});
    }

    /**
     * Check Data Validity
     */
    protected boolean checkSubmit() {
        // Each field is read trimmed, so input made only of spaces counts as empty.
        String userName = editTextUserName.getText().toString().trim();
        String passwd = editTextPasswd.getText().toString().trim();
        String repasswd = editTextRePasswd.getText().toString().trim();
        String mail = editTextMail.getText().toString().trim();
        String name = editTextName.getText().toString().trim();
        int idType = spinnerIDType.getSelectedItemPosition() + 1;
        spinnerSex.getSelectedItemPosition();
        // Position 0 of the ethnic list is rejected below, which is why initData preselects
        // position 1.
        int ethic = spinnerNation.getSelectedItemPosition();
        String idNum = editTextIDNum.getText().toString().trim();
        String medicalNum = editTextMedicalNum.getText().toString().trim();
        String medicalPw = editTextMedicalPw.getText().toString().trim();

        boolean isUserName = StrUtil.isNotEmpty(userName);
        boolean isName = StrUtil.isNotEmpty(name);
        boolean isNum = StrUtil.isNotEmpty(idNum); 
        boolean isPasswdNoEmpty = StrUtil.isNotEmpty(passwd);
        boolean isRePasswdNoEmpty = StrUtil.isNotEmpty(repasswd);
        // Compares the trimmed password with its trimmed repeat, so trailing spaces typed in only
        // one field do not cause a mismatch.
        boolean isPasswdSame = passwd.equals(repasswd);
        // The strength rule lives in PasswordUtil.isPasswordSafe.
        boolean isPasswdRight = PasswordUtil.isPasswordSafe(passwd);
        boolean isMail = StrUtil.isNotEmpty(mail);
        // isMail checks only that the field has text; isEmail checks its format, and each has its
        // own message.
        boolean isEmail=StrUtil.isEmail(mail);

        boolean isMedicalNum = StrUtil.isNotEmpty(medicalNum);
        boolean isMedicalPw = StrUtil.isNotEmpty(medicalPw);

        // The else-if chain shows only the first failing check, in form order: user name, name, ID
        // type, ID number, social-security number and password, ethnic group, mail, then the
        // password checks. So one tap reports one problem.
        if (!isUserName) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_username),
                    Toast.LENGTH_SHORT).show();
        } else if (!isName) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_name), Toast.LENGTH_SHORT)
                    .show();
        } else if (idType == 0) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_id_type),
                    Toast.LENGTH_SHORT).show();

        } else if (!isNum) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_id_num),
                    Toast.LENGTH_SHORT).show();

        } else if (!isMedicalNum) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_medical_num),
                    Toast.LENGTH_SHORT).show();

        } else if (!isMedicalPw) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_medical_pw),
                    Toast.LENGTH_SHORT).show();

        } else if (ethic == 0) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_ethic),
                    Toast.LENGTH_SHORT).show();

        } else if (!isMail) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_mail), Toast.LENGTH_SHORT)
                    .show();

        } else if(!isEmail){
        	Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_Email), Toast.LENGTH_SHORT).show();
        } else if (!isPasswdNoEmpty) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_no_pwd),
                    Toast.LENGTH_SHORT).show();

        } else if (!isRePasswdNoEmpty) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_no_repwd),
                    Toast.LENGTH_SHORT).show();

        } else if (!isPasswdSame) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_diff_pwd),
                    Toast.LENGTH_SHORT).show();

        } else if (!isPasswdRight) {
            Toast.makeText(PhoneRegStep3Activity.this,
                    getString(R.string.error_account_rule_pwd),
                    Toast.LENGTH_SHORT).show();
        }
        // The return value is computed from the flags on its own, separately from which message
        // the chain above displayed.
        return isPasswdNoEmpty && isPasswdSame && isPasswdRight && isUserName
                && isNum && isMail && isEmail && isName && isMedicalNum && isMedicalPw
                && ethic != 0;
    }

    @Override
    public void onBackPressed() {
        // The result code is set before super.onBackPressed finishes the activity, so the caller
        // sees RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
