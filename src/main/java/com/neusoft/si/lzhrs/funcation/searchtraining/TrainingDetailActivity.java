/*
 * Detail page for one training institution, passed in as the "TrainingData" extra. It fills text
 * views with the record's fields and turns three code fields into readable labels through fixed
 * lookup tables built in initData. If the extra is missing, the page shows a message and finishes,
 * and initEvent then skips binding.
 */
package com.neusoft.si.lzhrs.funcation.searchtraining;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.searchtraining.data.TrainingData;
import com.neusoft.sibase4.ui.activity.SiActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 培训详情页
 * <p>
 */
public class TrainingDetailActivity extends SiActivity {

    //初始化，数据为空则提示、调回上一页面
    private TrainingData trainingData;//该项培训详细信息

    private TextView textName;//培训机构名称
    private TextView textAddr;//地址
    private TextView textType;//培训机构类型
    private TextView textProperty;//培训机构性质
    private TextView textForm;//培训方式
    private TextView textContacts;//联系人
    private TextView textPhone;//联系人电话
    private TextView textZipCode;//邮政编码

    //培训机构类型数据源
    private Map<String, String> insType;
    //培训机构性质数据源
    private Map<String, String> insCharacter;

    //培训方式数据源
    private Map<String, String> insForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_detail);
        initView();
        initData();
        initEvent();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://返回
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        //标题
        ActionBar actionbar = getActionBar();
        actionbar.setTitle(getString(R.string.search_training_detail));//标题：培训详细信息
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);

        textName = (TextView) findViewById(R.id.textName);
        textAddr = (TextView) findViewById(R.id.textAddr);
        textType = (TextView) findViewById(R.id.textType);
        textProperty = (TextView) findViewById(R.id.textProperty);
        textForm = (TextView) findViewById(R.id.textForm);
        textContacts = (TextView) findViewById(R.id.textContacts);
        textPhone = (TextView) findViewById(R.id.textPhone);
        textZipCode = (TextView) findViewById(R.id.textZipCode);
    }

    @Override
    protected void initData() {
        // getExtras() is used directly, so the caller must supply extras; only a missing or null
        // TrainingData value is handled.
        trainingData = (TrainingData) getIntent().getExtras().getSerializable("TrainingData");
        if (trainingData == null) {
            showToast(getString(R.string.search_training_detail_empty));
            // finish() does not return from this method, so the tables below are still built and
            // initEvent has to check trainingData again.
            finish();
        }

        //机构类型初始化
        insType = new HashMap<String, String>();
        // Keys are string codes such as "1". A code missing from the table, for example type "4",
        // looks up as null, and its text view shows empty.
        insType.put("1", "职业技能培训定点机构");
        insType.put("2", "创业培训定点机构");
        insType.put("3", "创业培训和技能培训定点机构");
        insType.put("9", "其他");

        //机构性质初始化
        insCharacter = new HashMap<String, String>();
        // Institution nature codes 1 to 7 and 9 have labels; any other code shows blank.
        insCharacter.put("1", "技工院校");
        insCharacter.put("2", "公办学校（教育部门）");
        insCharacter.put("3", "民办职业培训机构");
        insCharacter.put("4", "社会团体");
        insCharacter.put("5", "用人单位");
        insCharacter.put("6", "人社部门设置的培训机构");
        insCharacter.put("7", "企业办培训机构");
        insCharacter.put("9", "其他");

        //培养方式初始化
        insForm = new HashMap<String, String>();
        // Only training-form codes 1 to 3 have labels.
        insForm.put("1", "全日制");
        insForm.put("2", "半日制");
        insForm.put("3", "业余");
    }

    @Override
    protected void initEvent() {
        //数据为空时页面已关闭
        if (trainingData == null) {
            // Stops here when initData has already called finish() because no record was passed.
            return;
        }
        textName.setText(trainingData.getAhb401());
        textAddr.setText(trainingData.getAae006());
        // The record's raw code is looked up in its table; for example, an ahb40c of "2" shows the
        // label stored under "2" in insType.
        textType.setText(insType.get(trainingData.getAhb40c()));//机构类型
        textProperty.setText(insCharacter.get(trainingData.getAhb40d()));//机构性质
        textForm.setText(insForm.get(trainingData.getAhb40e()));//培养方式
        textContacts.setText(trainingData.getAae004());//联系人
        textPhone.setText(trainingData.getAae005());//电话
        textZipCode.setText(trainingData.getAae007());//邮政编码
    }
}
