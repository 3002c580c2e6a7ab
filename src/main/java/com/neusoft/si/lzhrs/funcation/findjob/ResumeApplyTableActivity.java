/*
 * Builds a screen with an apply text field, apply and clear buttons, and a list bound to
 * ApplyTableAdapter. The list is backed by an AccountInfoEntity list that starts empty. This class
 * sets no click listeners and sends no requests. The action bar's up button goes back through
 * onBackPressed.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.AccountInfoEntity;
import com.neusoft.si.lzhrs.funcation.findjob.adapter.ApplyTableAdapter;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历投递类
 */
public class ResumeApplyTableActivity extends SiActivity {
    private PullToRefreshListView mlist;//工作经历列表
    private EditText editTextApply;
    private Button buttonApply, buttonClear;
    private ApplyTableAdapter applyTableAdapter;
    private AccountInfoEntity accountInfoEntity;
    private List<AccountInfoEntity> accountInfoEntities;
    private CustomPD cpd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_table);
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        ActionBar actionBar = getActionBar();
        actionBar.setTitle("岗位详情");
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        // The text field and buttons are only looked up here; nothing in this class reads them
        // after that.
        editTextApply = (EditText) findViewById(R.id.editApply);
        buttonApply = (Button) findViewById(R.id.buttonApply);
        buttonClear = (Button) findViewById(R.id.buttonClear);

        mlist = (PullToRefreshListView) findViewById(R.id.listViewPost);
    }

    @Override
    protected void initData() {
        accountInfoEntity = new AccountInfoEntity();
        accountInfoEntities = new ArrayList<>();
        cpd = new CustomPD(this);
    }

    @Override
    protected void initEvent() {
        // The adapter wraps the list created in initData, so initData must run before initEvent,
        // as onCreate orders it.
        applyTableAdapter = new ApplyTableAdapter(this, accountInfoEntities);
        mlist.setAdapter(applyTableAdapter);
    }


}
