/*
 * Training search page that fetches the training list from the server once on creation, shows it
 * in a list and opens TrainingDetailActivity for a tapped item. initView creates the progress
 * dialog and views, initData creates the backing list, and initEvent binds the adapter to that
 * same list and then calls search, so these steps must run in that order. The network callback
 * fills the shared list in place and notifies the adapter. The progress dialog is shown before the
 * request and dismissed in both the success and the failure callback.
 */
package com.neusoft.si.lzhrs.funcation.searchtraining;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.searchtraining.adapter.TrainingListAdapter;
import com.neusoft.si.lzhrs.funcation.searchtraining.data.TrainingData;
import com.neusoft.si.lzhrs.funcation.searchtraining.net.SearchTrainingNetInterface;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

import retrofit.client.Header;

/**
 * 搜索培训列表页
 * <p>
 */
public class SearchTrainingActivity extends SiActivity {

    private CustomPD cpd;
    private ListView listViewTraining;//培训列表
    private TextView emptyView;//无数据时显示
    /**
     * Shared with trainingListAdapter and filled in place rather than reassigned, so the adapter
     * sees new rows.
     */
    private List<TrainingData> trainingDataList;//培训数据列表
    private TrainingListAdapter trainingListAdapter;//培训列表数据适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_training);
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
        cpd = new CustomPD(this);
        //标题
        ActionBar actionbar = getActionBar();
        actionbar.setTitle(getString(R.string.search_training_title));//标题：培训查询
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);

        //培训列表
        listViewTraining = (ListView) findViewById(R.id.listView);
        emptyView = (TextView) findViewById(R.id.textEmpty);
    }

    @Override
    protected void initData() {
        trainingDataList = new ArrayList<TrainingData>();

    }


    @Override
    protected void initEvent() {
        trainingListAdapter = new TrainingListAdapter(SearchTrainingActivity.this, trainingDataList);
        listViewTraining.setAdapter(trainingListAdapter);

        //点击查看详情
        listViewTraining.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped item travels as a Serializable extra under the key "TrainingData",
                // which TrainingDetailActivity reads back under the same key.
                intent.putExtra("TrainingData", (Serializable) trainingDataList.get(position));
                intent.setClass(SearchTrainingActivity.this, TrainingDetailActivity.class);
                startActivity(intent);
            }
        });

        // Runs after the adapter is attached, so results can be shown as soon as the callback
        // arrives.
        search();

    }


    /**
     * 查询培训列表
     */
    private void search() {
        // Shown before the request starts; both callbacks below dismiss it.
        cpd.show();

        // A new service instance is built for each search, pointing at the base URL that
        // HttpHelper loads.
        SearchTrainingNetInterface searchTrainingNetInterface =
                new NRestAdapter<>(SearchTrainingActivity.this, HttpHelper.loadBaseHttpUrl(SearchTrainingActivity.this),
                        SearchTrainingNetInterface.class).create();
        searchTrainingNetInterface.searchquery(new NCallback<List<TrainingData>>(this, new TypeReference<List<TrainingData>>() {
        }) {
            @Override
            public void onSuccess(int status, List<Header> headers, List<TrainingData> oRet) {
                // A null or empty reply only attaches the empty view and leaves the list
                // unchanged, so on the first load the empty text appears.
                if (oRet == null || oRet.isEmpty()) {
                    listViewTraining.setEmptyView(emptyView);
                } else {
                    // The list's contents are replaced rather than the list object itself, which
                    // keeps the adapter bound to it; notifyDataSetChanged then redraws the rows.
                    trainingDataList.clear();
                    trainingDataList.addAll(oRet);
                    trainingListAdapter.notifyDataSetChanged();
                }
                if (cpd != null && cpd.isShowing()) {
                    cpd.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, List<Header> headers, int errorCode, String msg, Throwable throwable) {
                if (cpd != null && cpd.isShowing()) {
                    cpd.dismiss();
                }
                // The server's message is shown when there is one; otherwise a generic
                // unknown-error string is shown.
                if (StrUtil.isNotEmpty(msg)) {
                    showToast(msg);
                } else {
                    showToast(R.string.error_unknown);
                }
            }
        });
    }

}
