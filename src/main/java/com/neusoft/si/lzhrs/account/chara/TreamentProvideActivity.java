/*
 * Lists benefit payment records page by page for a month range chosen in a spinner or returned
 * from CustomQueryActivity. onCreate builds the views, then the request state, then the listeners.
 * Every path edits the shared queryEntity (start and end month, page, page size) and calls
 * querylist, which builds a REST client and sends treatquery. The success callback replaces the
 * rows for page 1 or appends them for later pages, and turns pull-to-refresh off once no data is
 * left. Preset ranges are counted back in calendar months, and a failure shows the server message
 * in a prompt view or a generic toast.
 */
package com.neusoft.si.lzhrs.account.chara;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.adapter.TreatProvideAdapter;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;
import com.neusoft.si.lzhrs.account.chara.data.TreatProvideEntity;
import com.neusoft.si.lzhrs.account.chara.net.TreatNetInterface;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshBase;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshListView;
import com.neusoft.sibase4.util.StrUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

import retrofit.client.Header;

/**
 * 待遇发放查询界面
 */
public class TreamentProvideActivity extends SiActivity {
    /**
     * 请求Url
     */
    private String url;
    /**
     * 查询参数实体
     */
    private QueryEntity queryEntity;
    /**
     * 对应列表
     */
    private PullToRefreshListView mlistView;
    /**
     * Spinner
     */
    private Spinner spinnerForQuery;
    /**
     * 分页实体
     */
    private PaginationEntity<TreatProvideEntity> paginationEntity;
    /**
     * 查询实体
     */
    private TreatProvideEntity treatProvideEntity;
    /**
     * 查询实体集合
     */
    private List<TreatProvideEntity> treatProvideEntities;

    /**
     * 当前时间实体
     */
    private Calendar calendar;
    /**
     * 查询 spinner 类型
     */
    private static final String[] timeRangeLabels = {"最近半年情况", "最近一年情况", "最近两年情况", "自定义查询"};
    /**
     * 当前日期
     */
    private String currentDate;
    /**
     * 自定义开始日期
     */
    private String customStartDate;
    /**
     * 自定义结束日期
     */
    private String customEndDate;
    /**
     * Spinner 适配器
     */
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * CustomPD
     */
    private CustomPD cpd;
    /**
     * 待遇发放列表adapter
     */
    private TreatProvideAdapter treatProvideAdapter;
    /**
     * 查询提示视图
     */
    private View viewPrompt;
    /**
     * 查询异常提示
     */
    private TextView textViewErrorTitle;
    /**
     * 查询异常信息
     */
    private TextView textViewErrorDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_char_pension);

        // initEvent depends on both earlier calls: it needs the list view and dialog from
        // initView, and the queryEntity and backing list from initData. The order cannot change
        // without leaving those fields null.
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back key. The superclass still receives the
        // event, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        mlistView = (PullToRefreshListView) findViewById(R.id.listViewChar);
        spinnerForQuery = (Spinner) findViewById(R.id.spinnerForQuery);
        // 设置为上拉加载
        mlistView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        final ActionBar actionbar = getActionBar();
        actionbar.setTitle("待遇发放");
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);

        cpd = new CustomPD(this);
        viewPrompt = findViewById(R.id.viewPrompt);
        textViewErrorTitle = (TextView) viewPrompt.findViewById(R.id.textViewErrorTitle);
        textViewErrorDetail = (TextView) viewPrompt.findViewById(R.id.textViewErrorDetail);
    }

    @Override
    protected void initData() {
        calendar = Calendar.getInstance();
        // The current month is captured once, in the yyyyMM form the query expects. Every preset
        // range therefore ends at the month the activity was created in.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        currentDate = df.format(calendar.getTime());
        paginationEntity = new PaginationEntity<TreatProvideEntity>();
        treatProvideEntity = new TreatProvideEntity();
        treatProvideEntities = new ArrayList<TreatProvideEntity>();
        // The same queryEntity is reused for every request; each handler changes its range or page
        // in place just before querylist. The code set next never changes.
        queryEntity = new QueryEntity();
        // 输入查询代码
        queryEntity.setCode("A00009");
    }

    @Override
    protected void initEvent() {
        // No request starts here. The dialog shown now is dismissed by the first querylist
        // callback, which the spinner listener triggers when it reports its initial selection.
        cpd.show();

        // 实例化待遇发放列表适配器
        treatProvideAdapter = new TreatProvideAdapter(TreamentProvideActivity.this, treatProvideEntities);
        // The adapter wraps the same list object that querylist clears and appends to. It is only
        // modified in place, so notifyDataSetChanged picks up the new rows.
        mlistView.setAdapter(treatProvideAdapter);

        // 设置刷新事件
        mlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Reachable only after a non-empty result switches the mode to BOTH; it starts again
            // from page 1.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 向下拉取新数据
                queryEntity.setCpage(1);
                querylist();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 向上加载更多
                queryEntity.setCpage(queryEntity.getCpage() + 1);
                // The next page number is set before the request, and onSuccess appends any page
                // above 1. For example, page 2 of size 10 adds its rows after the ten rows already
                // shown.
                querylist();
            }

        });

        // 准备下拉类表SPINNER
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timeRangeLabels);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerForQuery.setSelection(0, true);
        spinnerForQuery.setAdapter(spinnerAdapter);
        // Positions match timeRangeLabels: 0 to 2 query a preset range immediately, and 3 opens
        // CustomQueryActivity, leaving the query to onActivityResult.
        spinnerForQuery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // 最近半年情况
                if (position == 0) {
                    queryEntity.setCpage(1);
                    // The page size is set only here. The one-year, two-year and custom ranges
                    // keep the size already in queryEntity, and the load-more end check multiplies
                    // by that size.
                    queryEntity.setPagesize(10);
                    queryEntity.setEd(currentDate);
                    // Negative offsets count back whole calendar months, whatever the day. So -6
                    // always gives the sixth month before the current one, -12 gives the same
                    // month a year earlier, and -24 two years earlier.
                    queryEntity.setSd(otherDate(-6));
                    mlistView.setVisibility(View.GONE);
                    querylist();
                }
                // 最近一年情况
                if (position == 1) {
                    queryEntity.setCpage(1);
                    queryEntity.setEd(currentDate);
                    queryEntity.setSd(otherDate(-12));
                    mlistView.setVisibility(View.GONE);
                    querylist();
                }
                // 最近两年情况
                if (position == 2) {
                    queryEntity.setCpage(1);
                    queryEntity.setEd(currentDate);
                    queryEntity.setSd(otherDate(-24));
                    mlistView.setVisibility(View.GONE);
                    querylist();
                }
                // 跳转到自定义查询界面
                if (position == 3) {
                    Intent intent = new Intent(TreamentProvideActivity.this, CustomQueryActivity.class);
                    startActivityForResult(intent, 100);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    /**
     * 获取当前日期偏移num个月后的月份
     * 
     * @param num 偏移的月数，负数表示往前推
     * @return yyyyMM格式的月份
     */
    private String otherDate(int num) {
        // A fresh Calendar is read on each call rather than the calendar field. Adding to MONTH
        // rolls the year when needed: from the third month of a year, -6 lands on the ninth month
        // of the year before, and yyyyMM then carries that earlier year.
        Calendar c = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");

        // 获取目标日期
        c.add(Calendar.MONTH, num);

        return df.format(c.getTime());
    }
    /**
     * 
     * <p>Description: 请求待遇发放明细列表</p>
     */
    private void querylist() {
        cpd.show();
        // The REST client is rebuilt on every call from the base URL HttpHelper loads. A
        // PersistentCookieStore is attached so the stored cookies go with the request.
        TreatNetInterface treatNetInterface = new NRestAdapter<TreatNetInterface>(TreamentProvideActivity.this, HttpHelper.loadBaseHttpUrl(TreamentProvideActivity.this),
                TreatNetInterface.class).setCookie(new PersistentCookieStore(TreamentProvideActivity.this)).create();
        // The anonymous TypeReference preserves the generic PaginationEntity<TreatProvideEntity>
        // type that the callback needs to deserialize typed rows.
        treatNetInterface.treatquery(queryEntity,
                new NCallback<PaginationEntity<TreatProvideEntity>>(TreamentProvideActivity.this,
                        new TypeReference<PaginationEntity<TreatProvideEntity>>() {
                }) {

                    @Override
                    public void onSuccess(int statusCode, List<Header> headers, PaginationEntity<TreatProvideEntity> result) {
                        mlistView.setVisibility(View.VISIBLE);
                        viewPrompt.setVisibility(View.GONE);
                        paginationEntity = result;
                        if (paginationEntity.getRecordCount() == 0) {
                            mlistView.setVisibility(View.GONE);
                        } else {
                            mlistView.setVisibility(View.VISIBLE);
                            // 重置刷新模式
                            mlistView.setMode(PullToRefreshBase.Mode.BOTH);
                            // Page 1, from a preset, a custom range or a pull-down, clears the
                            // rows before adding the new ones; later pages append. BOTH enables
                            // pull-down after the first data arrives, and DISABLED on the last
                            // page switches off both directions.
                            if (queryEntity.getCpage() == 1) {
                                // 清空集合
                                treatProvideEntities.clear();
                                treatProvideEntities.addAll(paginationEntity.getList());
                                // 通知对应Adapter数据发生改变
                                treatProvideAdapter.notifyDataSetChanged();
                                // 刷新结束
                                mlistView.onRefreshComplete();
                                // 到最后一页，禁用刷新
                                if (result.isLastPage()) {
                                    mlistView.setMode(PullToRefreshBase.Mode.DISABLED);
                                }
                            } else {
                                // 如果是加载更多，则将新数据追加到原始集合中
                                treatProvideEntities.addAll(paginationEntity.getList());
                                // 通知数据集改变
                                treatProvideAdapter.notifyDataSetChanged();
                                // 刷新结束
                                mlistView.onRefreshComplete();
                                // 到最后一页，禁用刷新
                                if (queryEntity.getCpage() * queryEntity.getPagesize() >= paginationEntity
                                        .getRecordCount()) {
                                    // The end of data for appended pages is computed locally. With
                                    // page size 10 and 25 records, page 2 gives 20, less than 25,
                                    // so loading continues; page 3 gives 30, at least 25, so
                                    // refreshing is disabled.
                                    mlistView.setMode(PullToRefreshBase.Mode.DISABLED);
                                }
                            }
                        }

                        if (cpd != null && cpd.isShowing()) {
                            cpd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage, Throwable throwable) {
                        mlistView.setVisibility(View.GONE);
                        if (cpd != null && cpd.isShowing()) {
                            cpd.dismiss();
                        }

                        // The server message, when present, fills the prompt view under a fixed
                        // title. When it is empty, only a generic toast is shown and the prompt
                        // view's visibility stays as it was.
                        if (StrUtil.isNotEmpty(infoMessage)) {
                            viewPrompt.setVisibility(View.VISIBLE);
                            textViewErrorTitle.setText("获取数据失败！");
                            textViewErrorDetail.setText(infoMessage);
                        } else {
                            showToast(R.string.error_unknown);
                        }
                    }
                });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every RESULT_OK result is handled as a custom range, whatever the request code. data
        // must therefore be non-null, because its extras are read without a check.
        if (resultCode == CustomQueryActivity.RESULT_OK) {
            customStartDate = data.getStringExtra("startDate");
            customEndDate = data.getStringExtra("endDate");
            queryEntity.setSd(customStartDate);
            queryEntity.setEd(customEndDate);
            // Going back to page 1 makes onSuccess replace the previous range's rows instead of
            // appending to them. The page size keeps its last preset value.
            queryEntity.setCpage(1);
            mlistView.setVisibility(View.GONE);
            querylist();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
