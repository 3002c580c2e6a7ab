package com.neusoft.si.lzhrs.funcation.resume;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

/**
 * 简历：个人信息，与工作经历（ResumeWorkInfoActivity）同样的表单页面；出生日期由日期选择框填写。
 */
public class ResumeAddActivity extends SiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_resume_personinfo);
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);   // 加载保存菜单
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {        //点击了返回键
            this.onBackPressed();
        }
        if (item.getItemId() == R.id.menu_save) {          //保存后关闭
            ResumeHelper.save(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ActionBar actionbar = getActionBar();
        actionbar.setTitle("个人信息");
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        ResumeHelper.show(this);
    }

    @Override
    protected void initEvent() {
        ResumeEducationActivity.pickDate(this, (EditText) findViewById(R.id.textBirth));
    }
}
