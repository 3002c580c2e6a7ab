/*
 * Job application screen with three action-bar tabs: post info, company info and this company's
 * other posts. initData takes the job id from the chosen job entity in the intent, and initEvent
 * sends one detail request. Only when the request succeeds are the tabs created. Each tab's
 * listener puts the shared detail entity into its fragment's arguments and swaps that fragment
 * into layoutContent.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MenuItem;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.data.QueryDetailEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseDetailEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseJobEntity;
import com.neusoft.si.lzhrs.funcation.findjob.net.JobDetailNetInterface;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.ui.activity.SiFragment;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import retrofit.client.Header;

/**
 * <p>Description:岗位申请
 */
public class PostApplyActivity extends SiActivity {

    /**
     * Each fragment is created once in initView and reused every time its tab is selected; only
     * its arguments are replaced.
     */
    private SiFragment postInfoFragment;
    private SiFragment companyInfoFragment;
    private SiFragment postThisInfoFragment;
    private ActionBar actionBar;
    private ActionBar.Tab tabA,tabB,tabC;
    private ResponseJobEntity responseJobEntity;
    private ResponseDetailEntity responseDetailEntity;
    private QueryDetailEntity queryDetailEntity;
    private CustomPD cpd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institution);
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        // 显示返回键
        actionBar = getActionBar();
        // Tab navigation mode is set here so the tabs added later are shown as a tab bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);//设置选项卡导航模式
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        tabA = actionBar.newTab().setText("岗位信息");// 选项卡
        tabB = actionBar.newTab().setText("公司信息");
        tabC = actionBar.newTab().setText("该公司岗位");

        postInfoFragment = new PostInfoFragment();
        companyInfoFragment = new CompanyInfoFragment();
        postThisInfoFragment = new PostThisInfoFragment();
    }

    @Override
    protected void initData() {
        queryDetailEntity = new QueryDetailEntity();
        responseDetailEntity = new ResponseDetailEntity();
        responseJobEntity = new ResponseJobEntity();

        // A "fromA" of 1 means the entity arrives under "result"; a 0 or missing extra means it
        // arrives under "jobid". Any other value sets no job id. Both branches use acb210 as the
        // id.
        if(1==getIntent().getIntExtra("fromA", 0)){
            //从岗位搜索获取数据
            responseJobEntity=(ResponseJobEntity)getIntent().getSerializableExtra("result");
            queryDetailEntity.setJobid(responseJobEntity.getAcb210());
        }
        if(getIntent().getIntExtra("fromA", 0)==0){
            responseJobEntity = (ResponseJobEntity) getIntent().getSerializableExtra("jobid");
            queryDetailEntity.setJobid(responseJobEntity.getAcb210());
        }

    }

    @Override
    protected void initEvent() {
        // The tabs do not exist until searchDetail succeeds, so the screen stays without content
        // until then.
        searchDetail();

    }
    //搜索详情
    private void searchDetail() {
        JobDetailNetInterface postDetailNetInterface = new NRestAdapter<JobDetailNetInterface>(PostApplyActivity.this,
                HttpHelper.loadBaseHttpUrl(PostApplyActivity.this), JobDetailNetInterface.class).create();
        postDetailNetInterface.searchquery(queryDetailEntity,
                new NCallback<ResponseDetailEntity>(PostApplyActivity.this, ResponseDetailEntity.class) {
                    @Override
                    public void onSuccess(int statusCode, List<Header> headers,
                                          ResponseDetailEntity oRet) {
                        // The detail is stored before addTab because adding the first tab selects
                        // it, and onTabSelected puts responseDetailEntity into the fragment
                        // arguments.
                        responseDetailEntity = oRet;
                        addTab();
                        if(cpd!=null && cpd.isShowing()){
                            cpd.dismiss();
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, List<Header> headers,
                                          int infoCode, String infoMessage, Throwable t) {
                        if(cpd!=null && cpd.isShowing()){
                            cpd.dismiss();
                        }
                        // Shows the server's message if it has one, otherwise a generic error; no
                        // tabs are added.
                        if (StrUtil.isNotEmpty(infoMessage)) {
                            showToast(infoMessage);
                        } else {
                            showToast(R.string.error_unknown);
                        }
                    }
                });
    }

    //生成Tab选项卡
    protected void addTab() {
        // Each call adds three tabs, and it is only called once, from the success callback.
        tabA.setTabListener(new MyTabsListener(postInfoFragment)); // 选择事件监听器
        tabB.setTabListener(new MyTabsListener(companyInfoFragment));
        tabC.setTabListener(new MyTabsListener(postThisInfoFragment));

        actionBar.addTab(tabA);// 将tab加入actionbar中
        actionBar.addTab(tabB);
        actionBar.addTab(tabC);

    }

    // 选择事件监听器，用于显示内容
    protected class MyTabsListener implements ActionBar.TabListener {
        private Fragment fragment;

        public MyTabsListener(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

        }

        @Override
        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
            // A new Bundle is built on each selection. "fromB" is stored as a boxed Integer, which
            // PostInfoFragment's getInt reads back as 1. CompanyInfoFragment reads only "result".
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", responseDetailEntity);
            bundle.putSerializable("fromB", 1);
            fragment.setArguments(bundle);
            // The ActionBar commits the transaction it supplies, so there is no commit here.
            ft.replace(R.id.layoutContent, fragment); // 动态加载组件

        }

        @Override
        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        }
    }
}
