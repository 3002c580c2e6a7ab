/*
 * Shows paged job search results for the QueryJobEntity passed in the launching intent. onCreate
 * calls initView, initData and initEvent in that order, because initEvent needs the list view and
 * the query object. search() copies pageNo into the query, posts it through JobSearchNetInterface
 * and appends each returned page to responseJobEntities, which also backs the adapter. Pulling at
 * the list end raises pageNo and fetches the next page. Tapping a row opens PostApplyActivity with
 * that row's entity.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.adapter.PostSearchResultAdapter;
import com.neusoft.si.lzhrs.funcation.findjob.data.QueryJobEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseJobEntity;
import com.neusoft.si.lzhrs.funcation.findjob.net.JobSearchNetInterface;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshBase;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshListView;
import com.neusoft.sibase4.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

import retrofit.client.Header;

/**
 * 岗位查询结果类
 */
public class PostSearchActivity extends SiActivity {
    private PullToRefreshListView mlist;//查询结果列表

    private JobSearchNetInterface jobSearchNetInterface;
    private PostSearchResultAdapter postSearchResultAdapter;
    private List<ResponseJobEntity> responseJobEntities;
    private ResponseJobEntity responseJobEntity;
    private QueryJobEntity queryJobEntity;
    private PaginationEntity<ResponseJobEntity> paginationEntity;
    /**
     * Page counter sent with every request; it starts at 1, the pull-up handler increments it and
     * the pull-down handler resets it to 1.
     */
    private int pageNo = 1;
    private CustomPD cpd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_main);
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
        mlist = (PullToRefreshListView) findViewById(R.id.listViewresume);
    }

    @Override
    protected void initData() {
        cpd = new CustomPD(this);

        ActionBar actionbar = getActionBar();
        actionbar.setTitle("搜索结果");
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);

        responseJobEntity = new ResponseJobEntity();
        responseJobEntities = new ArrayList<>();
        queryJobEntity = new QueryJobEntity();

        // Replaces the empty query built on the line above; the intent must carry extras holding a
        // QueryJobEntity under "queryJobEntity".
        queryJobEntity = (QueryJobEntity)getIntent().getExtras().getSerializable("queryJobEntity");
    }

    @Override
    protected void initEvent() {
        search();
        // The progress dialog is shown right after the first request is sent, and either callback
        // in search() dismisses it.
        cpd.show();
        postSearchResultAdapter = new PostSearchResultAdapter(this, responseJobEntities);
        mlist.setAdapter(postSearchResultAdapter);
        // PULL_FROM_END allows pulling only at the end of the list, so paging runs through
        // onPullUpToRefresh.
        mlist.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                search();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                search();
            }
        });
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent i= new Intent();
                // The pull-to-refresh list counts one header row before the data, so row position
                // 1 maps to index 0 of responseJobEntities.
                i.putExtra("result", (Serializable) responseJobEntities.get(position - 1));
                // fromA = 1 marks a launch from the search results; PostThisInfoFragment sends 0
                // and puts the entity under "jobid" instead of "result".
                i.putExtra("fromA", 1);
                i.setClass(PostSearchActivity.this, PostApplyActivity.class);
                startActivity(i);
            }

        });


    }

    private void search() {
        // The page number must be written before the request is sent, so each call asks for the
        // current value of pageNo.
        queryJobEntity.setPageNo(pageNo);

        jobSearchNetInterface = new NRestAdapter<>(this, HttpHelper.loadBaseHttpUrl(this), JobSearchNetInterface.class).create();

        jobSearchNetInterface.searchquery(queryJobEntity, new NCallback<PaginationEntity<ResponseJobEntity>>(this, new TypeReference<PaginationEntity<ResponseJobEntity>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, List<Header> headers,
                                  PaginationEntity<ResponseJobEntity> oRet) {
                paginationEntity = oRet;
                // Rows whose acb242 is an empty string get the text "面议" before they reach the
                // list.
                for(int i=0;i<oRet.getList().size();i++){
                    if(oRet.getList().get(i).getAcb242().equals("")){
                        oRet.getList().get(i).setAcb242("面议");
                    }
                }
                // The new page is appended, not swapped in, so pages add up: a first page of 10
                // rows followed by a second of 10 shows 20 rows.
                responseJobEntities.addAll(oRet.getList());
                // Ends the pull indicator so that the list can be pulled again.
                mlist.onRefreshComplete();
                postSearchResultAdapter.notifyDataSetChanged();
                if (cpd != null && cpd.isShowing()) {
                    cpd.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, List<Header> headers,
                                  int infoCode, String infoMessage, Throwable throwable) {
                if (cpd != null && cpd.isShowing()) {
                    cpd.dismiss();
                }
                // The server's message is shown if it is non-empty; otherwise the generic
                // error_unknown string is shown.
                if(StrUtil.isNotEmpty(infoMessage)){
                    showToast(infoMessage);
                }
                else{
                    showToast(R.string.error_unknown);
                }
                mlist.onRefreshComplete();
            }
        });

    }


}
