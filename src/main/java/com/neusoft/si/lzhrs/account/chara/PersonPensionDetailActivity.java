/*
 * Lists pension payment records page by page for a month range chosen in a spinner or returned
 * from CustomQueryActivity. onCreate sets up the views, then the request state, then the
 * listeners. Each query path edits the shared queryEntity (start and end month, page, page size)
 * and then calls querylist, which builds a REST client and sends pensionquery. On success, page 1
 * replaces the rows and later pages append to them, and pull-to-refresh is turned off once no data
 * is left. On failure the list is hidden and the server's message appears in a prompt view, or a
 * generic toast if there is no message.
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
import com.neusoft.si.lzhrs.account.chara.adapter.PersonPensionAdapter;
import com.neusoft.si.lzhrs.account.chara.data.PersonPensionEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;
import com.neusoft.si.lzhrs.account.chara.net.PensionNetInterface;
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
 * 养老发放明细查询界面
 */
public class PersonPensionDetailActivity extends SiActivity {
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
    private PaginationEntity<PersonPensionEntity> paginationEntity;
    /**
     * 查询实体
     */
    private PersonPensionEntity personPensionEntity;
    /**
     * 查询实体集合
     */
    private List<PersonPensionEntity> personPensionEntities;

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
     * 养老发放列表adapter
     */
    private PersonPensionAdapter personPensionAdapter;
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

        // The three init calls run in this order because initEvent uses the views found by
        // initView and the queryEntity and list created by initData. In another order those fields
        // would still be null when the adapter and listeners are set up.
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar acts like the back key. The event is still passed to the
        // superclass, and its return value is returned.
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
        actionbar.setTitle("养老发放");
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
        // Only year and month are kept, in the yyyyMM form used for the query range. The value is
        // captured once, so the end month of every preset range stays fixed for as long as the
        // activity lives.
        currentDate = new SimpleDateFormat("yyyyMM").format(calendar.getTime());
        paginationEntity = new PaginationEntity<PersonPensionEntity>();
        personPensionEntity = new PersonPensionEntity();
        personPensionEntities = new ArrayList<PersonPensionEntity>();
        // queryEntity is the single request object: the spinner, refresh and custom-range handlers
        // all change it in place right before calling querylist. The code set next stays the same
        // for every request.
        queryEntity = new QueryEntity();
        // 输入查询代码
        queryEntity.setCode("A00004");
    }

    @Override
    protected void initEvent() {
        // This method sends no request itself. The dialog stays up until the callback of the first
        // querylist call, which comes from the spinner listener reporting its initial selection.
        cpd.show();

        // 实例化养老发放列表适配器
        personPensionAdapter = new PersonPensionAdapter(this, personPensionEntities);
        // The adapter is given the same list object that querylist clears and fills. That list is
        // therefore changed in place and never reassigned, and notifyDataSetChanged then shows the
        // new rows.
        mlistView.setAdapter(personPensionAdapter);

        // 设置刷新事件
        mlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Pull-down is only possible after a non-empty result sets the mode to BOTH; it
            // starts again from page 1.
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
                // The page is advanced before the request, and onSuccess treats any page above 1
                // as rows to append. With page size 10, a pull-up after page 1 asks for page 2 and
                // adds its rows below the first ten.
                querylist();
            }

        });

        // 准备下拉类表SPINNER
        spinnerAdapter = new ArrayAdapter<String>(PersonPensionDetailActivity.this,
                android.R.layout.simple_spinner_item, timeRangeLabels);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerForQuery.setSelection(0, true);
        spinnerForQuery.setAdapter(spinnerAdapter);
        // Positions follow timeRangeLabels. Positions 0 to 2 set a preset range and query at once,
        // while 3 opens CustomQueryActivity and the query waits for onActivityResult.
        spinnerForQuery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // 最近半年情况
                if (position == 0) {
                    queryEntity.setCpage(1);
                    // Only this branch sets the page size. The one-year, two-year and custom
                    // ranges reuse the size already held in queryEntity, which is also the size
                    // the load-more end check multiplies by.
                    queryEntity.setPagesize(10);
                    queryEntity.setEd(currentDate);
                    // The start month is the one containing the day 182 days before now. Because
                    // it is counted in days rather than calendar months, it can shift with the
                    // current day of the month.
                    queryEntity.setSd(otherDate(182));
                    mlistView.setVisibility(View.GONE);
                    querylist();
                }
                // 最近一年情况
                if (position == 1) {
                    queryEntity.setCpage(1);
                    queryEntity.setEd(currentDate);
                    queryEntity.setSd(otherDate(365));
                    mlistView.setVisibility(View.GONE);
                    querylist();
                }
                // 最近两年情况
                if (position == 2) {
                    queryEntity.setCpage(1);
                    queryEntity.setEd(currentDate);
                    queryEntity.setSd(otherDate(730));
                    mlistView.setVisibility(View.GONE);
                    querylist();
                }
                // 跳转到自定义查询界面
                if (position == 3) {
                    Intent intent = new Intent(PersonPensionDetailActivity.this, CustomQueryActivity.class);
                    startActivityForResult(intent, 100);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 获取当前日期num天之前所在的月份
     * 
     * @param num 往前推的天数
     * @return yyyyMM格式的月份
     */
    private String otherDate(int num) {
        // A fresh Calendar is used instead of the calendar field, so the offset is measured from
        // the time of this call. currentDate, by contrast, stays the month read in initData.
        Calendar c = Calendar.getInstance();

        // 获取目标日期
        c.add(Calendar.DATE, -num);

        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");

        return df.format(c.getTime());
    }
    
    /**
     * 
     * <p>Description: 请求养老发放明细列表</p>
     */
    private void querylist() {
        cpd.show();
        // A new REST client is built on each call from the base URL that HttpHelper loads. A
        // PersistentCookieStore is attached so the request carries the stored cookies.
        PensionNetInterface pensionNetInterface = new NRestAdapter<PensionNetInterface>(this, HttpHelper.loadBaseHttpUrl(this), PensionNetInterface.class)
                .setCookie(new PersistentCookieStore(this)).create();
        // The anonymous TypeReference keeps the full generic type
        // PaginationEntity<PersonPensionEntity>, which the callback needs to deserialize the page
        // into typed entities.
        pensionNetInterface.pensionquery(queryEntity,
                new NCallback<PaginationEntity<PersonPensionEntity>>(this,
                        new TypeReference<PaginationEntity<PersonPensionEntity>>() {
                }) {

                    @Override
                    public void onSuccess(int statusCode, List<Header> headers, PaginationEntity<PersonPensionEntity> result) {
                        mlistView.setVisibility(View.VISIBLE);
                        viewPrompt.setVisibility(View.GONE);
                        paginationEntity = result;
                        // With zero records the list stays hidden, and the backing list, adapter
                        // and refresh mode are left as they were.
                        if (paginationEntity.getRecordCount() == 0) {
                            mlistView.setVisibility(View.GONE);
                        } else {
                            mlistView.setVisibility(View.VISIBLE);
                            // 重置刷新模式
                            mlistView.setMode(PullToRefreshBase.Mode.BOTH);
                            // Page 1, reached from a preset, a custom range or a pull-down,
                            // replaces all rows; later pages append. BOTH is set first so
                            // pull-down becomes possible, and DISABLED overrides it on the last
                            // page, which also turns pull-down off.
                            if (queryEntity.getCpage() == 1) {
                                // 清空集合
                                personPensionEntities.clear();
                                personPensionEntities.addAll(paginationEntity.getList());
                                // 通知对应Adapter数据发生改变
                                personPensionAdapter.notifyDataSetChanged();
                                // 刷新结束
                                mlistView.onRefreshComplete();
                                // 到最后一页，禁用刷新
                                if (result.isLastPage()) {
                                    mlistView.setMode(PullToRefreshBase.Mode.DISABLED);
                                }
                            } else {
                                // 如果是加载更多，则将新数据追加到原始集合中
                                personPensionEntities.addAll(paginationEntity.getList());
                                // 通知数据集改变
                                personPensionAdapter.notifyDataSetChanged();
                                // 刷新结束
                                mlistView.onRefreshComplete();
                                // 到最后一页，禁用刷新
                                if (queryEntity.getCpage() * queryEntity.getPagesize() >= paginationEntity
                                        .getRecordCount()) {
                                    // Appended pages decide the end from the counts. With page
                                    // size 10 and 25 records, page 2 gives 20, below 25, so
                                    // loading stays on; page 3 gives 30, at least 25, so
                                    // refreshing stops.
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

                        // A non-empty server message is shown in the prompt view under a fixed
                        // title. Without one, only a generic toast appears and the prompt keeps
                        // its current visibility.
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
        // Any RESULT_OK result is taken as a custom range. data must then be non-null, since its
        // extras are read directly.
        if (resultCode == CustomQueryActivity.RESULT_OK) {
            customStartDate = data.getStringExtra("startDate");
            customEndDate = data.getStringExtra("endDate");
            queryEntity.setSd(customStartDate);
            queryEntity.setEd(customEndDate);
            // Page 1 makes onSuccess replace the rows rather than append to the previous range's
            // rows. The page size stays whatever the last preset set.
            queryEntity.setCpage(1);
            mlistView.setVisibility(View.GONE);
            querylist();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
