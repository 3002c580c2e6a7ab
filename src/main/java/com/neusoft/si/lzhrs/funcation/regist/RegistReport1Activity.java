/*
 * Runs a registration form screen that collects account, personal, school and report details,
 * checks them, and posts them to the server. onCreate calls initView, initData and initEvent in
 * that order, because adapters and listeners need the views and spinner data to exist first. Two
 * fields open ProvinceCityActivity for a region choice. onActivityResult stores the returned name
 * and id in fields that the submit handler reads later. On submit, checkSubmit must pass before
 * the shared RequestRegistEntity is filled and doSubmit sends it. The activity finishes with
 * RESULT_OK only when the server reports hasError 0.
 */
package com.neusoft.si.lzhrs.funcation.regist;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.base.util.PasswordUtil;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.reg.TestArrayAdapter;
import com.neusoft.si.lzhrs.funcation.regist.Net.GradRegNetInterface;
import com.neusoft.si.lzhrs.funcation.regist.data.RequestRegistEntity;
import com.neusoft.si.lzhrs.funcation.regist.data.ResponseRegistEntity;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.RegexUtil;
import com.neusoft.sibase4.util.StrUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Header;

/**
 * 应届毕业生注册界面
 */
public class RegistReport1Activity extends SiActivity {
    private TextView TextRegist;
    private EditText editTextRegist;
    private TextView TextMail;
    private EditText editTextMail;
    private TextView TextPwd;
    private EditText editTextPwd;
    private EditText editTextPasswd;
    private TextView TextRePwd;
    private EditText editTextRePwd;
    private TextView TextName;
    private EditText editTextName;
    private TextView TextID;
    private EditText editTextId;
    private TextView TextSex;
    private TextView TextBirth;
    private EditText editTextBirth;

    private TextView TextNation;
    private TextView TextPolicy;
    private TextView TextEdu;
    private Spinner spinnerEdu;
    private Spinner spinnerNation;

    private Spinner spinnerPolicy;

    private EditText editTextReport;
    private Spinner spinnerSex;
    private ArrayAdapter<String> adapterType;
    private ArrayAdapter<String> adapterSex;
    private ArrayAdapter<String> adapterNation;
    private ArrayAdapter<String> adapterPolicy;
    private ArrayAdapter<String> adapterEdu;
    private String[] mStringArrayType;
    private String[] mStringArraySex;
    private String[] mStringArrayNation;
    private String[] mStringArrayPolicy;
    private String[] mStringArrayEdu;

    private TextView Texttype;
    private Spinner spinnertype;

    private TextView TextBirthType;
    private Spinner spinnerBirthType;
    private String[] mStringArrayBirthType;
    private ArrayAdapter<String> adapterBirthType;

    private TextView TextBirthName;
    private EditText editTextBirthName;

    private TextView TextReginName;
    private EditText editTextReginName;

    private TextView TextRoad;
    private EditText editTextRoad;

    private TextView TextSchool;
    private EditText editTextSchool;

    private TextView TextSchollPlace;
    private Spinner spinnerSchoolPlace;

    private ArrayAdapter<String> adapterSchoolPlace;
    private String[] mStringArraySchoolPlace;

    private TextView TextCourse;
    private Spinner spinnerCourse;
    private TextView TextMajor;
    private EditText editTextMajor;

    private TextView TextGraduate;
    private EditText editTextGraduate;
    private TextView TextWay;
    private Spinner spinnerWay;

    private TextView TextYear;
    private EditText editTextYear;

    private TextView TextTel;
    private EditText editTextTel;

    private TextView TextZyznum;
    private EditText editTextZyznum;

    private TextView TextReportNum;
    private EditText editTextReportNum;

    private TextView TextReportDate;
    private EditText editTextReportDate;
    private TextView TextValidate;

    private Button buttonSubmit;

    private ArrayAdapter<String> adapterCourse;
    private String[] mStringArrayCourse;
    private ArrayAdapter<String> adapterWay;
    private String[] mStringArrayWay;

    /**
     * Created once in initData and refilled in full on every submit, so each request carries the
     * current form values.
     */
    private RequestRegistEntity requestRegistEntity;


    /**
     * Progress dialog made fresh by each doSubmit call and dismissed by every callback branch that
     * shows a message.
     */
    private CustomPD cpd;
    private ScrollView scrollView;


    private String mResultTextView;// 左侧ListView 用于回显文本,左侧选择出生地名称

    private String mResultStr;// 右侧Treeview 用于回显文本,右侧树地加载全部行政地区

    private String mRegionId;// 出生地ID
    private String mPartId;// 行政地区ID

    static final int REQUEST_CODE_REGION = 1; // 请求码没有限制，只要同一个Activity中不重复即可
    static final int REQUEST_CODE_PART = 2;


    /**
     * Each of these keys is used twice by startForResult, as the value of the "flag" extra and as
     * the key of the extra carrying the previous text. onActivityResult reads extras under literal
     * strings equal to these keys.
     */
    static final String REGION = "region";
    static final String REGIONID = "regionid";
    static final String PART = "part";
    static final String PARTID = "partid";

    /**
     * Filled in initData, this maps an education spinner position, as a string, to the code sent
     * for that level. Position 3, for example, is sent as "21".
     */
    private Map<String, String> mEdu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, or every findViewById lookup would return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reginst_report);
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow turned on in initData goes through onBackPressed, so leaving that way also
        // sets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        // Only binds views; no values are read or listeners set here, so later steps can rely on
        // every field being non-null.
        scrollView = (ScrollView) findViewById(R.id.scrollviewrep);
        editTextRegist = (EditText) findViewById(R.id.editTextRegist);
        editTextName = (EditText) findViewById(R.id.editTextName);
        editTextPwd = (EditText) findViewById(R.id.editTextPwd);
        editTextRePwd = (EditText) findViewById(R.id.editTextRePwd);
        editTextMail = (EditText) findViewById(R.id.editTextMail);
        editTextId = (EditText) findViewById(R.id.editTextID);
        editTextYear = (EditText) findViewById(R.id.editTextYear);
        editTextTel = (EditText) findViewById(R.id.editTextTel);
        editTextReginName = (EditText) findViewById(R.id.editTextReginName);
        editTextZyznum = (EditText) findViewById(R.id.editTextZyznum);
        editTextReportNum = (EditText) findViewById(R.id.editTextReportNum);
        editTextReportDate = (EditText) findViewById(R.id.editTextReportDate);
        editTextRoad = (EditText) findViewById(R.id.editTextRoad);
        editTextSchool = (EditText) findViewById(R.id.editTextSchool);
        editTextMajor = (EditText) findViewById(R.id.editTextMajor);
        editTextBirth = (EditText) findViewById(R.id.editTextBirth);
        editTextBirthName = (EditText) findViewById(R.id.editTextBirthName);
        editTextGraduate = (EditText) findViewById(R.id.editTextGraduate);
        editTextReport = (EditText) findViewById(R.id.editTextReport);
        spinnerSex = (Spinner) findViewById(R.id.spinnerSex);
        spinnerNation = (Spinner) findViewById(R.id.spinnerNation);
        spinnerPolicy = (Spinner) findViewById(R.id.spinnerPolicy);
        spinnerEdu = (Spinner) findViewById(R.id.spinnerEdu);
        spinnertype = (Spinner) findViewById(R.id.spinnertype);
        spinnerBirthType = (Spinner) findViewById(R.id.spinnerBirthType);
        spinnerSchoolPlace = (Spinner) findViewById(R.id.spinnerSchollPlace);
        spinnerCourse = (Spinner) findViewById(R.id.spinnerCourse);
        spinnerWay = (Spinner) findViewById(R.id.spinnerWay);
        TextRegist = (TextView) findViewById(R.id.TextRegist);
        TextMail = (TextView) findViewById(R.id.TextMail);
        TextPwd = (TextView) findViewById(R.id.TextPwd);
        TextRePwd = (TextView) findViewById(R.id.TextRePwd);
        TextName = (TextView) findViewById(R.id.TextName);
        TextID = (TextView) findViewById(R.id.TextID);
        TextSex = (TextView) findViewById(R.id.TextSex);
        TextBirth = (TextView) findViewById(R.id.TextBirth);

        TextEdu = (TextView) findViewById(R.id.TextEdu);
        TextNation = (TextView) findViewById(R.id.TextNation);
        TextPolicy = (TextView) findViewById(R.id.TextPolicy);
        Texttype = (TextView) findViewById(R.id.Texttype);
        TextBirthType = (TextView) findViewById(R.id.TextBirthType);
        TextBirthName = (TextView) findViewById(R.id.TextBirthName);
        TextReginName = (TextView) findViewById(R.id.TextReginName);
        TextRoad = (TextView) findViewById(R.id.TextRoad);
        TextSchool = (TextView) findViewById(R.id.TextSchool);
        TextSchollPlace = (TextView) findViewById(R.id.TextSchollPlace);
        TextCourse = (TextView) findViewById(R.id.TextCourse);
        TextMajor = (TextView) findViewById(R.id.TextMajor);
        TextGraduate = (TextView) findViewById(R.id.TextGraduate);
        TextWay = (TextView) findViewById(R.id.TextWay);

        TextYear = (TextView) findViewById(R.id.TextYear);
        TextTel = (TextView) findViewById(R.id.TextTel);
        TextZyznum = (TextView) findViewById(R.id.TextZyznum);
        TextReportNum = (TextView) findViewById(R.id.TextReportNum);
        TextReportDate = (TextView) findViewById(R.id.TextReportDate);
        buttonSubmit = (Button) findViewById(R.id.buttonSubmit);
    }

    @Override
    protected void initData() {
        ActionBar actionBar = getActionBar();
        // Shows the title with an up arrow and hides the app icon.
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle("注册报道");

        // Keys run from "1" to "11" with no key "0". Position 0 is rejected by checkSubmit, so a
        // lookup for an unselected spinner never reaches the submit code.
        mEdu = new HashMap<>();
        mEdu.put("1", "11");
        mEdu.put("2", "12");
        mEdu.put("3", "21");
        mEdu.put("4", "31");
        mEdu.put("5", "40");
        mEdu.put("6", "50");
        mEdu.put("7", "61");
        mEdu.put("8", "62");
        mEdu.put("9", "70");
        mEdu.put("10", "80");
        mEdu.put("11", "90");


        // Every spinner uses the same custom adapter and item layout; only the string array from
        // resources differs.
        requestRegistEntity = new RequestRegistEntity();
        mStringArraySex = getResources().getStringArray(R.array.sex);
        adapterSex = new TestArrayAdapter(this, R.layout.my_spinner, mStringArraySex);
        spinnerSex.setAdapter(adapterSex);
        mStringArrayNation = getResources().getStringArray(R.array.ethnic_array);
        adapterNation = new TestArrayAdapter(this, R.layout.my_spinner, mStringArrayNation);
        spinnerNation.setAdapter(adapterNation);

        mStringArrayPolicy = getResources().getStringArray(R.array.policy);
        adapterPolicy = new TestArrayAdapter(this, R.layout.my_spinner, mStringArrayPolicy);
        spinnerPolicy.setAdapter(adapterPolicy);

        mStringArrayEdu = getResources().getStringArray(R.array.education);
        adapterEdu = new TestArrayAdapter(this, R.layout.my_spinner, mStringArrayEdu);
        spinnerEdu.setAdapter(adapterEdu);

        mStringArrayType = getResources().getStringArray(R.array.type);
        adapterType = new TestArrayAdapter(this, R.layout.my_spinner, mStringArrayType);
        spinnertype.setAdapter(adapterType);

        mStringArrayBirthType = getResources().getStringArray(R.array.birth_type);
        adapterBirthType = new TestArrayAdapter(this, R.layout.my_spinner, mStringArrayBirthType);
        spinnerBirthType.setAdapter(adapterBirthType);

        mStringArraySchoolPlace = getResources().getStringArray(R.array.school_place);
        adapterSchoolPlace = new TestArrayAdapter(this, R.layout.my_spinner, mStringArraySchoolPlace);
        spinnerSchoolPlace.setAdapter(adapterSchoolPlace);

        // Repeats the school place setup above with the same array, so the spinner ends with an
        // equal adapter.
        mStringArraySchoolPlace = getResources().getStringArray(R.array.school_place);
        adapterSchoolPlace = new TestArrayAdapter(this, R.layout.my_spinner, mStringArraySchoolPlace);
        spinnerSchoolPlace.setAdapter(adapterSchoolPlace);

        mStringArrayWay = getResources().getStringArray(R.array.way);
        adapterWay = new TestArrayAdapter(this, R.layout.my_spinner, mStringArrayWay);
        spinnerWay.setAdapter(adapterWay);
        mStringArrayCourse = getResources().getStringArray(R.array.course);
        adapterCourse = new TestArrayAdapter(this, R.layout.my_spinner, mStringArrayCourse);
        spinnerCourse.setAdapter(adapterCourse);
    }

    @Override
    protected void initEvent() {
        // TYPE_NULL stops the soft keyboard from editing the field, so a date can only come from
        // the picker.
        editTextBirth.setInputType(InputType.TYPE_NULL);
        // A first tap on an unfocused field gives it focus instead of firing a click, so this
        // listener opens the picker in that case. The click listener below handles later taps
        // while the field keeps focus.
        editTextBirth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The dialog opens on today's date, taken from a new Calendar each time.
                    final Calendar c = Calendar.getInstance();//获取一个实例
                    //创建一个日期选择对话框的实例
                    DatePickerDialog dpd = new DatePickerDialog(RegistReport1Activity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based, so one is added and then month and
                            // day are padded to two digits. monthOfYear 2 becomes "03", and day 15
                            // stays "15", giving year-03-15.
                            editTextBirth.setText(new StringBuilder().append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));

                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    dpd.show();
                }
            }
        });
        editTextBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    /*要获取时间，就必须的创建一个Calendar的对象，然后在通过里面的get方法拿到相对应的时间
                     * */
                final Calendar c = Calendar.getInstance();//获取一个实例
                //创建一个日期选择对话框的实例
                DatePickerDialog dpd = new DatePickerDialog(RegistReport1Activity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        editTextBirth.setText(new StringBuilder().append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));


                dpd.show();//记得将它显示哦
            }
        });
        // The graduation date field works the same way as the birth date: no keyboard, with both
        // the focus and click listeners opening the picker.
        editTextGraduate.setInputType(InputType.TYPE_NULL);
        editTextGraduate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    final Calendar c = Calendar.getInstance();//获取一个实例
                    //创建一个日期选择对话框的实例
                    DatePickerDialog dpd = new DatePickerDialog(RegistReport1Activity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Same year-MM-dd format as the birth date; this string is sent as-is
                            // in the graduation date field of the request.
                            editTextGraduate.setText(new StringBuilder().append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));

                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    dpd.show();
                }
            }
        });
        editTextGraduate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    /*要获取时间，就必须的创建一个Calendar的对象，然后在通过里面的get方法拿到相对应的时间
                     * */
                final Calendar c = Calendar.getInstance();//获取一个实例
                DatePickerDialog dpd = new DatePickerDialog(RegistReport1Activity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        editTextGraduate.setText(new StringBuilder().append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
        });
        // The report date field follows the same focus-plus-click pattern, and its text is what
        // checkSubmit tests for emptiness.
        editTextReportDate.setInputType(InputType.TYPE_NULL);
        editTextReportDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    final Calendar c = Calendar.getInstance();//获取一个实例
                    //创建一个日期选择对话框的实例
                    DatePickerDialog dpd = new DatePickerDialog(RegistReport1Activity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The report date is written in the same zero-padded year-MM-dd form
                            // as the other two date fields.
                            editTextReportDate.setText(new StringBuilder().append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));

                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    dpd.show();
                }
            }
        });
        editTextReportDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    /*要获取时间，就必须的创建一个Calendar的对象，然后在通过里面的get方法拿到相对应的时间
                     * */
                final Calendar c = Calendar.getInstance();//获取一个实例
                DatePickerDialog dpd = new DatePickerDialog(RegistReport1Activity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        editTextReportDate.setText(new StringBuilder().append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dpd.show();//记得将它显示哦
            }
        });
        // The birth place field opens the region picker and passes the last chosen name, which is
        // null before any choice. The result arrives under REQUEST_CODE_REGION.
        editTextBirthName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择出生地，结果在 onActivityResult 中回显
                startForResult(ProvinceCityActivity.class, REQUEST_CODE_REGION, REGION, mResultTextView);
            }
        });

        // The administrative region field uses the same picker with the PART keys. Its result
        // fills mResultStr and mPartId, which the submit handler sends.
        editTextReginName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 选择行政地区，结果在 onActivityResult 中回显
                startForResult(ProvinceCityActivity.class, REQUEST_CODE_PART, PART, mResultStr);
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is copied into the request unless every check passes, so a rejected form
                // leaves the entity as it was.
                if (checkSubmit()) {
                    requestRegistEntity.setAccount(editTextRegist.getText().toString().trim());
                    requestRegistEntity.setAae138(editTextMail.getText().toString().trim());
                    requestRegistEntity.setPassword(editTextPwd.getText().toString().trim());
                    requestRegistEntity.setPassword1(editTextRePwd.getText().toString().trim());
                    requestRegistEntity.setAac003(editTextName.getText().toString().trim());
                    requestRegistEntity.setAac002(editTextId.getText().toString().trim());
                    // Sex is sent as the raw spinner position, so position 1 is sent as "1".
                    // Position 0 never gets here because checkSubmit rejects it.
                    requestRegistEntity.setAac004(spinnerSex.getSelectedItemPosition() + "");
                    requestRegistEntity.setAac006(editTextBirth.getText().toString().trim());
                    // Nation and political status go through getCode. Position 3 gives "03", and
                    // positions from 10 up other than 57 are sent as plain numbers, such as "12".
                    requestRegistEntity.setAac005(getCode(spinnerNation.getSelectedItemPosition()));
                    requestRegistEntity.setAac024(getCode(spinnerPolicy.getSelectedItemPosition()));
                    // The education position is turned into a string key for mEdu, so position 1
                    // is sent as "11".
                    requestRegistEntity.setAac011(mEdu.get(String.valueOf(spinnerEdu.getSelectedItemPosition())));
                    // One is taken from the position so the first real choice (position 1) is sent
                    // as "0". The birth type and school place spinners below use the same offset.
                    requestRegistEntity.setAqc012(spinnertype.getSelectedItemPosition() - 1 + "");
                    requestRegistEntity.setAqc013(spinnerBirthType.getSelectedItemPosition() - 1 + "");
                    // Six zeros are appended to the id returned by the picker, so an id of 12 is
                    // sent as "12000000".
                    requestRegistEntity.setAqc30a(mRegionId+"000000");
                    requestRegistEntity.setAaa021b(editTextRoad.getText().toString().trim());
                    requestRegistEntity.setAab301(mPartId+"000000");
                    // The administrative region display name is sent as well as its padded id on
                    // the line above.
                    requestRegistEntity.setAaa021(mResultStr);
                    requestRegistEntity.setAqb012(editTextSchool.getText().toString().trim());
                    requestRegistEntity.setAab303(spinnerSchoolPlace.getSelectedItemPosition() - 1 + "");
                    // Course is the only spinner sent as its selected item text rather than as a
                    // position.
                    requestRegistEntity.setAqc30c(spinnerCourse.getSelectedItem()+"");
                    requestRegistEntity.setAqc30d(editTextMajor.getText().toString().trim());
                    requestRegistEntity.setAqc30e(editTextGraduate.getText().toString().trim());
                    // The training way spinner is sent as its position, except position 8, which
                    // is sent as "9"; position 3 is sent as "3".
                    requestRegistEntity.setAqc30f(spinnerWay.getSelectedItemPosition() == 8 ? "9" : spinnerWay.getSelectedItemPosition() + "");
                    requestRegistEntity.setAqc30g(editTextYear.getText().toString().trim());
                    requestRegistEntity.setAae005(editTextTel.getText().toString().trim());
                    requestRegistEntity.setAqc30h(editTextZyznum.getText().toString().trim());
                    requestRegistEntity.setAqc30j_1(editTextReportNum.getText().toString().trim());
                    // Aqc30j_1 takes editTextReportNum and Aqc30j_2 takes editTextReport;
                    // checkSubmit reads the same two views under the names reportcardnum and
                    // reportnum.
                    requestRegistEntity.setAqc30j_2(editTextReport.getText().toString().trim());
                    requestRegistEntity.setAqc30k(editTextReportDate.getText().toString().trim());
                    // Both values are fixed literals sent with every request, whatever the user
                    // entered.
                    requestRegistEntity.setCaptcha("9527");
                    requestRegistEntity.setAfter("1");
                    doSubmit();
                }
            }
        });
    }

    // 将下拉框位置转换为两位代码，57 对应 "99"
    private String getCode(int position) {
        // Position 0 falls into the last branch and would give "0", but checkSubmit rejects
        // position 0 for both spinners that use this method.
        String code;
        if (position > 0 && position < 10) {
            // Single-digit positions get a leading zero so every code from 1 to 9 has two
            // characters, for example 7 becomes "07".
            code = "0" + position;
        } else if (position == 57) {
            code = "99";
        } else {
            code = position + "";
        }
        return code;
    }

    protected void doSubmit() {
        cpd = new CustomPD(this);
        cpd.show();
        // A new adapter and service are built on each submit from the base URL that HttpHelper
        // loads for this context. The call runs asynchronously and the result comes back through
        // the callback.
        GradRegNetInterface gradRegNetInterface = new NRestAdapter<>(this, HttpHelper.loadBaseHttpUrl(this), GradRegNetInterface.class).create();
        gradRegNetInterface.submit(requestRegistEntity, new NCallback<ResponseRegistEntity>(this, ResponseRegistEntity.class) {
            @Override
            public void onSuccess(int statusCode, List<Header> headers, ResponseRegistEntity oRet) {
                // hasError 0 means success. Values 1 to 5 each map to their own error string, and
                // each branch first dismisses the progress dialog.
                if (oRet.getHasError() == 0) {
                    if (cpd.isShowing()) {
                        cpd.dismiss();
                    }
                    Toast.makeText(RegistReport1Activity.this, getString(R.string.regist_success), Toast.LENGTH_SHORT).show();
                    // RESULT_OK is set before finish so the screen that started this one can tell
                    // a completed registration from a back press.
                    setResult(RESULT_OK);
                    finish();
                } else if (oRet.getHasError() == 1) {
                    if (cpd.isShowing()) {
                        cpd.dismiss();
                    }
                    Toast.makeText(RegistReport1Activity.this, getString(R.string.error_report_null), Toast.LENGTH_SHORT).show();
                } else if (oRet.getHasError() == 2) {
                    if (cpd.isShowing()) {
                        cpd.dismiss();
                    }
                    Toast.makeText(RegistReport1Activity.this, getString(R.string.error_report_validate), Toast.LENGTH_SHORT).show();
                } else if (oRet.getHasError() == 3) {
                    if (cpd.isShowing()) {
                        cpd.dismiss();
                    }
                    Toast.makeText(RegistReport1Activity.this, getString(R.string.error_report_user_exist), Toast.LENGTH_SHORT).show();
                } else if (oRet.getHasError() == 4) {
                    if (cpd.isShowing()) {
                        cpd.dismiss();
                    }
                    Toast.makeText(RegistReport1Activity.this, getString(R.string.error_report_name_1), Toast.LENGTH_SHORT).show();
                } else if (oRet.getHasError() == 5) {
                    if (cpd.isShowing()) {
                        cpd.dismiss();
                    }
                    Toast.makeText(RegistReport1Activity.this, getString(R.string.error_report_name_2), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage, Throwable throwable) {
                // On transport or server failure, the message from the failure is shown if it is
                // non-empty; otherwise a generic unknown-error string is shown.
                if (cpd.isShowing()) {
                    cpd.dismiss();
                }
                if (StrUtil.isNotEmpty(infoMessage)) {
                    Toast.makeText(RegistReport1Activity.this, infoMessage, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RegistReport1Activity.this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    // 通过startActivityForResult也能传值过来
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are read only on RESULT_OK, so a picker closed without a choice leaves the
        // earlier name and id unchanged.
        switch (requestCode) {
            case REQUEST_CODE_REGION:
                if (resultCode == RESULT_OK) {
                    // The literal keys match REGION and REGIONID. The stored name is passed back
                    // to the picker on the next tap, and the id is used at submit.
                    mResultTextView = data.getStringExtra("region");
                    mRegionId = data.getStringExtra("regionid");
                    editTextBirthName.setText(mResultTextView);
                }
                break;
            case REQUEST_CODE_PART:
                if (resultCode == RESULT_OK) {
                    // The literal keys match PART and PARTID. mResultStr is both shown in the
                    // field and sent as the region name in the request.
                    mResultStr = data.getStringExtra("part");
                    mPartId = data.getStringExtra("partid");
                    editTextReginName.setText(mResultStr);
                }
                break;
            default:
                break;
        }
        // The superclass is called for every request code, including those not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startForResult(Class<?> target, int requestCode, String code, Serializable str) {
        // The "flag" extra holds the key itself, and the same key carries the current text. That
        // way one picker activity can take either kind of request, depending on the flag.
        Intent i = new Intent(this, target);
        i.putExtra("flag", code);
        i.putExtra(code, str);
        startActivityForResult(i, requestCode);
    }

    /**
     * 进行输入校验
     *
     * @return true则可以继续后续操作，false验证错误
     */
    protected boolean checkSubmit() {
        // All field values are trimmed first, so a field holding only spaces counts as empty in
        // the checks below.
        String userName = editTextRegist.getText().toString().trim();
        String name = editTextName.getText().toString().trim();
        String passwd = editTextPwd.getText().toString().trim();
        String repasswd = editTextRePwd.getText().toString().trim();
        String mail = editTextMail.getText().toString().trim();
        String cardnum = editTextId.getText().toString().trim();
        int policy = spinnerPolicy.getSelectedItemPosition();
        int sex = spinnerSex.getSelectedItemPosition();
        int ethic = spinnerNation.getSelectedItemPosition();
        int edu = spinnerEdu.getSelectedItemPosition();
        int bacteratype = spinnertype.getSelectedItemPosition();
        int birthtype = spinnerBirthType.getSelectedItemPosition();
        int schoolplace = spinnerSchoolPlace.getSelectedItemPosition();
        int course = spinnerCourse.getSelectedItemPosition();
        int fosterway = spinnerWay.getSelectedItemPosition();
        String birthname = editTextBirthName.getText().toString().trim();
        String birth = editTextBirth.getText().toString().trim();
        String regionname = editTextReginName.getText().toString().trim();
        String roadname = editTextRoad.getText().toString().trim();
        String schoolname = editTextSchool.getText().toString().trim();
        String major = editTextMajor.getText().toString().trim();
        String graduatetime = editTextGraduate.getText().toString().trim();
        String yearline = editTextYear.getText().toString().trim();
        String phone = editTextTel.getText().toString().trim();
        String zyezhnum = editTextZyznum.getText().toString().trim();
        String reportnum = editTextReport.getText().toString().trim();
        String reportcardnum = editTextReportNum.getText().toString().trim();
        String reportcarddate = editTextReportDate.getText().toString().trim();


        // Each check result is computed up front. The chain that follows tests them in form order
        // and stops at the first failure, so the user sees one toast at a time.
        boolean isUserName = StrUtil.isNotEmpty(userName);
        boolean isName = StrUtil.isNotEmpty(name);
        boolean isCardNum = StrUtil.isNotEmpty(cardnum);
        boolean isIdNum = RegexUtil.isIDNum(cardnum);
        boolean isBirth = StrUtil.isNotEmpty(birth);
        boolean isBirthName = StrUtil.isNotEmpty(birthname);
        boolean isPasswdNoEmpty = StrUtil.isNotEmpty(passwd);
        boolean isRePasswdNoEmpty = StrUtil.isNotEmpty(repasswd);
        boolean isPasswdSame = passwd.equals(repasswd);
        boolean isPasswdRight = PasswordUtil.isPasswordSafe(passwd);
        boolean isMail = StrUtil.isNotEmpty(mail);
        boolean isEmail = StrUtil.isEmail(mail);
        boolean isRegionName = StrUtil.isNotEmpty(regionname);
        boolean isRoadName = StrUtil.isNotEmpty(roadname);
        boolean isSchoolName = StrUtil.isNotEmpty(schoolname);
        boolean isMajor = StrUtil.isNotEmpty(major);
        boolean isGraduateTime = StrUtil.isNotEmpty(graduatetime);
        boolean isYearLine = StrUtil.isNotEmpty(yearline);
        boolean isPhone = StrUtil.isMobileNo(phone);
        boolean isPhoneLen = StrUtil.isMobileNoLength(phone);
        boolean iszyezhnum = StrUtil.isNotEmpty(zyezhnum);
        boolean isReportNum = StrUtil.isNotEmpty(reportnum);
        boolean isReportCardnum = StrUtil.isNotEmpty(reportcardnum);
        boolean isReportCarddate = StrUtil.isNotEmpty(reportcarddate);
        boolean isValid = false;

        if (!isUserName) {
            Toast.makeText(this, getString(R.string.error_account_username), Toast.LENGTH_SHORT).show();
        } else if (userName.length() < 4 || StrUtil.isContainChinese(userName) || hasSpace(userName)) {
            Toast.makeText(this, getString(R.string.report_regist_account_notion_error), Toast.LENGTH_SHORT).show();
        } else if (!isMail) {
            Toast.makeText(this, getString(R.string.error_account_mail), Toast.LENGTH_SHORT).show();
        } else if (!isEmail) {
            Toast.makeText(this, getString(R.string.error_account_Email), Toast.LENGTH_SHORT).show();
        } else if (!isPasswdNoEmpty) {
            Toast.makeText(this, getString(R.string.error_account_no_pwd), Toast.LENGTH_SHORT).show();
        } else if (!isRePasswdNoEmpty) {
            Toast.makeText(this, getString(R.string.error_account_no_repwd), Toast.LENGTH_SHORT).show();
        } else if (!isPasswdSame) {
            Toast.makeText(this, getString(R.string.error_account_diff_pwd), Toast.LENGTH_SHORT).show();
        } else if (!isPasswdRight) {
            Toast.makeText(this, getString(R.string.error_account_rule_pwd), Toast.LENGTH_SHORT).show();
        } else if (!isName) {
            Toast.makeText(this, getString(R.string.error_account_name), Toast.LENGTH_SHORT).show();
        } else if (!isCardNum) {
            Toast.makeText(this, getString(R.string.error_report_isCardNum), Toast.LENGTH_SHORT).show();
        } else if (!isIdNum) {
            Toast.makeText(this, getString(R.string.error_report_isIdNum), Toast.LENGTH_SHORT).show();
        } else if (sex == 0) {
            Toast.makeText(this, getString(R.string.error_account_sex), Toast.LENGTH_SHORT).show();
        } else if (!isBirth) {
            Toast.makeText(this, getString(R.string.error_account_id_birth), Toast.LENGTH_SHORT).show();
        } else if (ethic == 0) {
            Toast.makeText(this, getString(R.string.error_account_ethic), Toast.LENGTH_SHORT).show();
        } else if (policy == 0) {
            Toast.makeText(this, getString(R.string.error_report_policy), Toast.LENGTH_SHORT).show();
        } else if (edu == 0) {
            Toast.makeText(this, getString(R.string.error_report_bactera), Toast.LENGTH_SHORT).show();
        } else if (bacteratype == 0) {
            Toast.makeText(this, getString(R.string.error_report_bactera_type), Toast.LENGTH_SHORT).show();
        } else if (birthtype == 0) {
            Toast.makeText(this, getString(R.string.error_report_BirthType), Toast.LENGTH_SHORT).show();
        } else if (!isBirthName) {
            Toast.makeText(this, getString(R.string.error_report_BirthName), Toast.LENGTH_SHORT).show();
        } else if (!isRegionName) {
            Toast.makeText(this, getString(R.string.error_report_isRegionName), Toast.LENGTH_SHORT).show();
        } else if (!isRoadName) {
            Toast.makeText(this, getString(R.string.error_report_isRoadName), Toast.LENGTH_SHORT).show();
        } else if (!isSchoolName) {
            Toast.makeText(this, getString(R.string.error_report_isSchoolName), Toast.LENGTH_SHORT).show();
        } else if (schoolplace == 0) {
            Toast.makeText(this, getString(R.string.error_report_school_place), Toast.LENGTH_SHORT).show();
        } else if (course == 0) {
            Toast.makeText(this, getString(R.string.error_report_course), Toast.LENGTH_SHORT).show();
        } else if (!isMajor) {
            Toast.makeText(this, getString(R.string.error_report_isMajor), Toast.LENGTH_SHORT).show();
        } else if (!isGraduateTime) {
            Toast.makeText(this, getString(R.string.error_report_graduate_time), Toast.LENGTH_SHORT).show();
        } else if (fosterway == 0) {
            Toast.makeText(this, getString(R.string.error_report_foster_way), Toast.LENGTH_SHORT).show();
        } else if (!isYearLine) {
            Toast.makeText(this, getString(R.string.error_report_year), Toast.LENGTH_SHORT).show();
        } else if (!isPhone) {
            Toast.makeText(this, getString(R.string.error_report_phone), Toast.LENGTH_SHORT).show();
        } else if (!isPhoneLen) {
            Toast.makeText(this, getString(R.string.error_report_phone_len), Toast.LENGTH_SHORT).show();
        } else if (!iszyezhnum) {
            Toast.makeText(this, getString(R.string.error_report_zyezhnum), Toast.LENGTH_SHORT).show();
        } else if (!isReportNum) {
            Toast.makeText(this, getString(R.string.error_report_reportcard), Toast.LENGTH_SHORT).show();
        } else if (!isReportCardnum) {
            Toast.makeText(this, getString(R.string.error_report_repordcard_num), Toast.LENGTH_SHORT).show();
        } else if (!isReportCarddate) {
            Toast.makeText(this, getString(R.string.error_report_reportdate), Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }

        // isValid is true only when the else branch above was reached. In that case every other
        // flag in this expression is already true, so the result is decided by isValid.
        return isValid && isPasswdNoEmpty && isPasswdSame && isPasswdRight && isUserName && isBirth && isCardNum && isMail
                && isEmail && isName && isRegionName && isBirthName && isRoadName && isEmail && isGraduateTime
                && isPhone && isPhoneLen && isYearLine && isReportCarddate && isReportCardnum && isReportNum && isMajor;
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before the default back handling closes the screen; the up
        // arrow in onOptionsItemSelected also goes through here.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    public boolean hasSpace(String str) {
        // Only the plain ASCII space character is looked for. Since the account is trimmed first,
        // only spaces inside the name are caught.
        return str.indexOf(" ") != -1;
    }
}
