/*
 * Lists the other jobs of one employer inside a fragment. The job detail is read from the fragment
 * arguments under "result", and its acb200 becomes the cmpid of a QueryThisEntity. searchDetail()
 * posts that query through JobThisNetInterface and replaces the adapter's list with the plain list
 * it gets back. onCreateView inflates the layout and then runs initView, initData and initEvent in
 * that order. initView must create the list and the query object before initData writes cmpid into
 * it.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.adapter.PostSearchInfoAdapter;
import com.neusoft.si.lzhrs.funcation.findjob.data.QueryThisEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseDetailEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseJobEntity;
import com.neusoft.si.lzhrs.funcation.findjob.net.JobThisNetInterface;
import com.neusoft.sibase4.ui.activity.SiFragment;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshBase;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshListView;
import com.neusoft.sibase4.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

import retrofit.client.Header;

/**
 * 本单位其他岗位信息类
 */
public class PostThisInfoFragment extends SiFragment {

    /**
     * Root of the inflated layout, kept so that initView can look up the list inside it.
     */
    private View view;
    private PullToRefreshListView mlist;//查询结果列表

    private PostInfoFragment postInfoFragment;
    private PostSearchInfoAdapter postSearchInfoAdapter;
    private List<ResponseJobEntity> responseJobEntities;
    private ResponseJobEntity responseJobEntity;
    private ResponseDetailEntity responseDetailEntity;
    private QueryThisEntity queryThisEntity;
    private PaginationEntity<ResponseJobEntity> paginationEntity;
    private Activity mActivity;
    private CustomPD cpd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_resume_main, container, false);
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        // Created here rather than in initData, because initData sets cmpid on queryThisEntity and
        // initEvent hands the list to the adapter.
        responseJobEntity = new ResponseJobEntity();
        responseJobEntities = new ArrayList<>();
        queryThisEntity = new QueryThisEntity();
        mlist = (PullToRefreshListView) view.findViewById(R.id.listViewresume);
    }

    @Override
    public void initData() {
        // The host activity is the context for the dialog, the REST adapter and the toasts.
        mActivity = getActivity();
        cpd = new CustomPD(mActivity);
        responseDetailEntity = new ResponseDetailEntity();
        // The arguments must hold a ResponseDetailEntity under "result"; its acb200 becomes the
        // company id of every request.
        responseDetailEntity = (ResponseDetailEntity) getArguments().getSerializable("result");
        queryThisEntity.setCmpid(responseDetailEntity.getAcb200());
    }

    @Override
    public void initEvent() {
        searchDetail();
        postSearchInfoAdapter = new PostSearchInfoAdapter(mActivity, responseJobEntities);
        mlist.setAdapter(postSearchInfoAdapter);
        mlist.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No page field is set on queryThisEntity, so each call sends the same cmpid and
                // each success replaces the list with the whole response.
                searchDetail();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchDetail();
            }
        });
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intent = new Intent();
                intent.putExtra("fromA", 0);
                //这里Intent传值
                intent.setClass(getActivity(), PostApplyActivity.class);
                // Uses position - 1 to skip the list's header row; the entity goes under "jobid"
                // with fromA = 0, unlike the "result" key that PostSearchActivity uses.
                intent.putExtra("jobid", (Serializable) responseJobEntities.get(position - 1));
                startActivity(intent);
            }

        });

    }

    private void searchDetail() {

        JobThisNetInterface jobThisNetInterface;
        jobThisNetInterface = new NRestAdapter<>(mActivity, HttpHelper.loadBaseHttpUrl(mActivity), JobThisNetInterface.class).create();

        // This endpoint returns a bare list, not a PaginationEntity, so the TypeReference names
        // List<ResponseJobEntity>.
        jobThisNetInterface.searchquery(queryThisEntity, new NCallback<List<ResponseJobEntity>>(mActivity, new TypeReference<List<ResponseJobEntity>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, List<Header> headers,
                                  List<ResponseJobEntity> oRet) {
                // Clearing before addAll makes each response replace the shown rows instead of
                // being added to them.
                responseJobEntities.clear();
                responseJobEntities.addAll(oRet);
                mlist.onRefreshComplete();

                // addAll copied references to the same entity objects, so setting "面议" on the
                // items of oRet also changes the rows in responseJobEntities.
                for (int i = 0; i < oRet.size(); i++) {
                    if (oRet.get(i).getAcb242().equals("")) {
                        oRet.get(i).setAcb242("面议");
                    }
                }

                postSearchInfoAdapter.notifyDataSetChanged();
                // dismiss runs only if the dialog is showing.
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

                if (StrUtil.isNotEmpty(infoMessage)) {
                    // Appending "" turns the message into a String before it is passed to
                    // makeText.
                    Toast.makeText(mActivity, infoMessage + "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }

                mlist.onRefreshComplete();
            }
        });

    }

    /**
     * Overrides the base hook with no action; this fragment takes its input from getArguments()
     * instead.
     */
    @Override
    public <T> void setData(T obj) {

    }
}
