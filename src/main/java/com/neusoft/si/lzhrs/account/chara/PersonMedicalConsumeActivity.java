/*
 * Shows the records returned by a paged remote consume query in a pull-to-refresh list, for a date
 * range picked in a spinner: three fixed spans, or a custom range returned by CustomQueryActivity.
 * onCreate runs initView, initData and initEvent in that order, because initEvent uses the views
 * from the first and the list and QueryEntity from the second. Each range change writes start
 * date, end date and page 1 into the shared queryEntity and calls querylist. The success callback
 * then replaces or extends the adapter's list and decides whether more pages may be pulled. Pull
 * gestures only change the page number in queryEntity before querying again.
 */
package com.neusoft.si.lzhrs.account.chara;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.neusoft.si.lzhrs.account.chara.adapter.MedicalConsumeAdapter;
import com.neusoft.si.lzhrs.account.chara.data.MedicalConsumeEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;
import com.neusoft.si.lzhrs.account.chara.net.ConsumeNetInterface;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshBase;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshBase.OnRefreshListener2;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshListView;
import com.neusoft.sibase4.util.StrUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

import retrofit.client.Header;

public class PersonMedicalConsumeActivity extends SiActivity {
    /**
     * The refresh mode of this view also records paging state: it is pull-up only before data
     * arrives, BOTH while more pages may exist, and DISABLED once the last page is in.
     */
    private PullToRefreshListView mlistView;
    private PaginationEntity<MedicalConsumeEntity> paginationEntity;
    /**
     * Created once in initData and handed to the adapter in initEvent. querylist clears or appends
     * to this same instance and then notifies the adapter; it never replaces the instance.
     */
    private List<MedicalConsumeEntity> medicalConsumeEntities;
    private MedicalConsumeEntity medicalConsumeEntity;
    /**
     * Request state shared by the spinner, both pull handlers, onActivityResult and querylist: the
     * query code, start and end dates as yyyyMMdd strings, the current page and the page size.
     */
    private QueryEntity queryEntity;
    private MedicalConsumeAdapter medicalConsumeAdapter;
    private ArrayAdapter<String> spinnerAdapter;
    private Spinner spinnerForQuery;
    /**
     * The indices 0 to 3 of these labels are the positions tested in onItemSelected, so reordering
     * them changes which range each label queries.
     */
    private static final String[] periodOptions = new String[] {"最近半年情况","最近一年情况","最近两年情况","自定义查询"};
    private Calendar calendar;
    /**
     * Today as yyyyMMdd, fixed once in initData and used as the end date of all three preset
     * ranges. otherDate, by contrast, reads the clock on each call.
     */
    private String currentDate;
    private String customStartDate;
    private String customEndDate;
    private CustomPD cpd;
    private View viewPrompt;
    private TextView textViewErrorTitle;
    private TextView textViewErrorDetail;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_char_pension);
        // Order matters: initEvent needs cpd, mlistView and the spinner from initView, and the
        // list and queryEntity from initData.
        initView();
        initData();
        initEvent();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The action-bar Up arrow behaves like Back, and the event is still passed on to the
        // superclass.
        if (itemId == android.R.id.home) { // Up button
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        mlistView = (PullToRefreshListView) findViewById(R.id.listViewChar);
        spinnerForQuery = (Spinner) findViewById(R.id.spinnerForQuery);
        ActionBar actionbar = getActionBar();
        actionbar.setTitle("医疗消费");
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        // Progress dialog shown by initEvent and by each querylist call; only querylist's two
        // callbacks dismiss it.
        cpd = new CustomPD(this);
        viewPrompt = findViewById(R.id.viewPrompt);
        textViewErrorTitle = (TextView) viewPrompt.findViewById(R.id.textViewErrorTitle);
        textViewErrorDetail = (TextView) viewPrompt.findViewById(R.id.textViewErrorDetail);
    }

    @Override
    protected void initData() {
        calendar = Calendar.getInstance();
        // Eight digits: year, month, day. This is the same pattern otherDate uses, so start and
        // end dates always share one format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        currentDate = formatter.format(calendar.getTime());
        paginationEntity = new PaginationEntity<MedicalConsumeEntity>();
        medicalConsumeEntity = new MedicalConsumeEntity();
        medicalConsumeEntities = new ArrayList<MedicalConsumeEntity>();
        queryEntity = new QueryEntity();
        // Fixed query code sent with every request from this screen.
        queryEntity.setCode("A00008");
    }

    @Override
    protected void initEvent() {
        cpd.show();
        medicalConsumeAdapter = new MedicalConsumeAdapter(this, medicalConsumeEntities);
        mlistView.setAdapter(medicalConsumeAdapter);
        // Before any data only pull-up is enabled; onSuccess switches to BOTH once the server
        // reports records.
        mlistView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mlistView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Starts again from page 1.
                queryEntity.setCpage(1);
                querylist();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page. Because cpage is then above 1, onSuccess appends
                // the rows instead of replacing them.
                queryEntity.setCpage(queryEntity.getCpage() + 1);
                querylist();
            }
        });

        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, periodOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerForQuery.setSelection(0, true);
        spinnerForQuery.setAdapter(spinnerAdapter);
        spinnerForQuery.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 end the range at currentDate and start it 182, 365 or 730 days
                // earlier. They restart at page 1 and hide the list so old rows are not shown
                // under the new range until a callback reveals it.
                if (position == 0) {

                    queryEntity.setCpage(1);
                    // Only this branch sets the page size, to 10; positions 1 and 2 reuse whatever
                    // value queryEntity already holds.
                    queryEntity.setPagesize(10);
                    queryEntity.setEd(currentDate);
                    queryEntity.setSd(otherDate(182));
                    // 半年前数据
                    mlistView.setVisibility(View.GONE);

                    querylist();
                }
                if (position == 1) {

                    queryEntity.setCpage(1);
                    queryEntity.setEd(currentDate);
                    queryEntity.setSd(otherDate(365));
                    // 一年前数据
                    mlistView.setVisibility(View.GONE);
                    querylist();
                }
                if (position == 2) {

                    queryEntity.setCpage(1);
                    queryEntity.setEd(currentDate);
                    queryEntity.setSd(otherDate(730));
                    // 两年前数据
                    mlistView.setVisibility(View.GONE);

                    querylist();
                }
                if (position == 3) {
                    // Custom range: the chosen dates come back through onActivityResult, which
                    // runs the query; this branch itself sends nothing.
                    Intent i = new Intent(PersonMedicalConsumeActivity.this, CustomQueryActivity.class);
                    startActivityForResult(i, 100);

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 请求网络获取数据
     */
    private void querylist() {
        // Shown for every request, pulls included; both callbacks dismiss it only if it is still
        // showing.
        cpd.show();
        // A new REST proxy is built for each request, aimed at the base URL from HttpHelper and
        // carrying the persistent cookie store.
        final ConsumeNetInterface consumeNetInterface = new NRestAdapter<ConsumeNetInterface>(this,
                HttpHelper.loadBaseHttpUrl(this), ConsumeNetInterface.class)
                .setCookie(new PersistentCookieStore(this)).create();
        consumeNetInterface.consumequery(queryEntity,
                new NCallback<PaginationEntity<MedicalConsumeEntity>>(this,
                        new TypeReference<PaginationEntity<MedicalConsumeEntity>>() {
                        }) {
                    @Override
                    public void onSuccess(int statusCode, List<Header> headers,
                                          PaginationEntity<MedicalConsumeEntity> oRet) {
                        mlistView.setVisibility(View.VISIBLE);
                        viewPrompt.setVisibility(View.GONE);
                        paginationEntity = oRet;
                        // A record count of 0 only hides the list. The held rows and the refresh
                        // mode stay as they were, and the adapter is not notified.
                        if (paginationEntity.getRecordCount() == 0) {
                            mlistView.setVisibility(View.GONE);
                            // 说明可能没有数据或者全部更新完毕
                        } else {
                            mlistView.setVisibility(View.VISIBLE);
                            // Records exist, so both pull directions are enabled; the checks below
                            // may disable them again.
                            mlistView.setMode(PullToRefreshBase.Mode.BOTH);
                            // Page 1 (a new range or a pull-down) replaces the rows; later pages
                            // append.
                            if (queryEntity.getCpage() == 1) {
                                medicalConsumeEntities.clear();
                                medicalConsumeEntities.addAll(paginationEntity.getList());
                                medicalConsumeAdapter.notifyDataSetChanged();
                                mlistView.onRefreshComplete();
                                // For page 1 the server's last-page flag decides whether to stop;
                                // later pages use the count check below.
                                if (oRet.isLastPage()) {
                                    mlistView.setMode(PullToRefreshBase.Mode.DISABLED);
                                }
                            } else {
                                medicalConsumeEntities.addAll(paginationEntity.getList());
                                medicalConsumeAdapter.notifyDataSetChanged();
                                mlistView.onRefreshComplete();
                                // Example: page 3 of size 10 with 25 records gives 3 × 10 = 30 ≥
                                // 25, so pulling stops. On page 2, 20 < 25 leaves it enabled.
                                if (queryEntity.getCpage() * queryEntity.getPagesize() >= paginationEntity.getRecordCount()) {
                                    mlistView.setMode(PullToRefreshBase.Mode.DISABLED);
                                }
                            }
                        }
                        if (cpd != null && cpd.isShowing()) {
                            cpd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, List<Header> headers, int infoCode, String infoMessage,
                                          Throwable throwable) {
                        // On failure the list is hidden but its rows are kept. A server message
                        // fills the prompt view; without one a generic toast is shown.
                        mlistView.setVisibility(View.GONE);
                        if (cpd != null && cpd.isShowing()) {
                            cpd.dismiss();
                        }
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

    /**
     * Returns the date num days before now as yyyyMMdd. Calendar.add rolls months and years back
     * as needed, so subtracting 31 days from early in a month lands in the previous month.
     */
    private String otherDate(int num) {
        Calendar c = Calendar.getInstance();

        c.add(Calendar.DATE, -num);
        Date d = c.getTime();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        return f.format(d);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not the request code. RESULT_OK replaces both dates
        // with the startDate and endDate extras and queries page 1; any other result leaves the
        // previous range and list as they were.
        switch (resultCode) {
            case RESULT_OK:
                customStartDate = data.getStringExtra("startDate");
                customEndDate = data.getStringExtra("endDate");
                queryEntity.setSd(customStartDate);
                queryEntity.setEd(customEndDate);
                queryEntity.setCpage(1);
                mlistView.setVisibility(View.GONE);
                querylist();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
