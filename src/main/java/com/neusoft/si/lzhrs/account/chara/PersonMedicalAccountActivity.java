/*
 * Shows medical account records for a date range picked in a spinner: the last six, twelve or
 * twenty-four months up to today, or a range returned by CustomQueryActivity. All choices write
 * their dates into the shared queryEntity and then call querylist, which merges the paged reply
 * into the list the adapter shows. Each successful reply also sets the pull mode, turning
 * pull-to-refresh on while more records remain and off once the last page is in. Dates are built
 * as yyyyMMdd text from the device clock.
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
import com.neusoft.si.lzhrs.account.chara.adapter.AccountInfoAdapter;
import com.neusoft.si.lzhrs.account.chara.data.AccountInfoEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;
import com.neusoft.si.lzhrs.account.chara.net.InfoNetInterface;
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

public class PersonMedicalAccountActivity extends SiActivity {

	private PullToRefreshListView mlistView;
	private Spinner spinnerForQuery; // 查询时间段选择
	private ArrayAdapter<String> spinnerAdapter;
	/**
	 * The index of each label is the position that onItemSelected tests, so the order of this
	 * array must match those four branches.
	 */
	private static final String[] queryPeriodLabels = { "最近半年情况",
			"最近一年情况", "最近两年情况", "自定义查询" }; // 依次是：最近半年，最近一年，最近两年，自定义查询
	private CustomPD cpd;
	private AccountInfoAdapter accountInfoAdapter;
	private List<AccountInfoEntity> accountInfoEntities;
	private PaginationEntity<AccountInfoEntity> paginationEntity;
	private AccountInfoEntity accountInfoEntity;
	private QueryEntity queryEntity;
	private View viewPrompt;
	private TextView textViewErrorTitle;
	private TextView textViewErrorDetail;
	/**
	 * Read once in initData to give currentDate, so the end date of every preset range is the day
	 * the screen was created, not the day of the query.
	 */
	private Calendar calendar;
	private String url;
	private String customStartDate;
	private String customEndDate;
	private String currentDate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_char_pension);
		initView();
		initData();
		initEvent();
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
	@Override
	protected void initView() {
		mlistView = (PullToRefreshListView) findViewById(R.id.listViewChar);
		spinnerForQuery = (Spinner) findViewById(R.id.spinnerForQuery);
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("医疗账户");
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
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// Date formatted as four-digit year, two-digit month and two-digit day with no separators,
		// the same pattern otherDate uses.
		currentDate = df.format(calendar.getTime());
		paginationEntity = new PaginationEntity<AccountInfoEntity>();
		accountInfoEntity = new AccountInfoEntity();
		accountInfoEntities = new ArrayList<AccountInfoEntity>();
		queryEntity = new QueryEntity();
		// Every request from this screen carries this fixed code; date range, page and page size
		// are the fields the rest of the class changes.
		queryEntity.setCode("A00007");
	}

	@Override
	protected void initEvent() {
		cpd.show();
		accountInfoAdapter = new AccountInfoAdapter(PersonMedicalAccountActivity.this, accountInfoEntities);
		mlistView.setAdapter(accountInfoAdapter);
		// Until the first non-empty reply, only pull-up is allowed; onSuccess then switches
		// between BOTH and DISABLED.
		mlistView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				queryEntity.setCpage(1);
				querylist();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				queryEntity.setCpage(queryEntity.getCpage()+1);
				querylist();
			}
			
		});
		spinnerAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,queryPeriodLabels);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// No query is started directly in initEvent; the first load comes from onItemSelected
		// being told that position 0 is selected, which runs the six-month query.
		spinnerForQuery.setSelection(0, true);
		spinnerForQuery.setAdapter(spinnerAdapter);
		spinnerForQuery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Only this branch sets the page size; the twelve and twenty-four month branches
				// keep whatever size queryEntity already holds, which is 10 once this branch has
				// run.
				if(position == 0){
					queryEntity.setCpage(1);
					queryEntity.setPagesize(10);
					queryEntity.setEd(currentDate);
					// Start date is six months before today, e.g. a day in month 8 gives the same
					// day in month 2; otherDate does the shift.
					queryEntity.setSd(otherDate(-6));
					querylist();
					
				}
				if(position == 1){
					queryEntity.setCpage(1);
					queryEntity.setEd(currentDate);
					queryEntity.setSd(otherDate(-12));
					querylist();
					// Replaces the listener set in initEvent with one that does the same thing:
					// page 1 on pull down, next page on pull up.
					mlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

						@Override
						public void onPullDownToRefresh(
								PullToRefreshBase<ListView> refreshView) {
							queryEntity.setCpage(1);
							querylist();
						}

						@Override
						public void onPullUpToRefresh(
								PullToRefreshBase<ListView> refreshView) {
							queryEntity.setCpage(queryEntity.getCpage()+1);
							querylist();
						}
						
					});
				}
				if(position == 2){
					queryEntity.setCpage(1);
					queryEntity.setEd(currentDate);
					queryEntity.setSd(otherDate(-24));
					querylist();
					mlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

						@Override
						public void onPullDownToRefresh(
								PullToRefreshBase<ListView> refreshView) {
							queryEntity.setCpage(1);
							querylist();
						}

						@Override
						public void onPullUpToRefresh(
								PullToRefreshBase<ListView> refreshView) {
							queryEntity.setCpage(queryEntity.getCpage()+1);
							querylist();
						}
						
					});
				}
				// The custom range is chosen on another screen; its dates come back through
				// onActivityResult, which runs the query.
				if(position == 3){
					Intent intent = new Intent(PersonMedicalAccountActivity.this, CustomQueryActivity.class);
					startActivityForResult(intent, 100);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
	}

	private void querylist() {
		cpd.show();
		NRestAdapter<InfoNetInterface> restAdapter = new NRestAdapter<InfoNetInterface>(PersonMedicalAccountActivity.this,
                HttpHelper.loadBaseHttpUrl(PersonMedicalAccountActivity.this), InfoNetInterface.class).setCookie(new PersistentCookieStore(PersonMedicalAccountActivity.this));
		InfoNetInterface accountNetInterface = restAdapter.create();
		accountNetInterface.infoquery(queryEntity,new NCallback<PaginationEntity<AccountInfoEntity>>(PersonMedicalAccountActivity.this, new TypeReference<PaginationEntity<AccountInfoEntity>>() {
		}) {

			@Override
			public void onSuccess(int statusCode, List<Header> headers,
					PaginationEntity<AccountInfoEntity> oRet) {
				mlistView.setVisibility(View.VISIBLE);
				viewPrompt.setVisibility(View.GONE);
				paginationEntity = oRet;
	            // A record count of zero hides the list; no page is merged and the pull mode is
	            // left as it was.
	            if (paginationEntity.getRecordCount() == 0) {
					mlistView.setVisibility(View.GONE);
				} else {
					mlistView.setVisibility(View.VISIBLE);
					// Pulling is turned back on for every non-empty reply, so a new range can be
					// paged even after an earlier range reached its end.
					mlistView.setMode(PullToRefreshBase.Mode.BOTH);
					if(queryEntity.getCpage() == 1){
						accountInfoEntities.clear();
						accountInfoEntities.addAll(paginationEntity.getList());
						accountInfoAdapter.notifyDataSetChanged();
						mlistView.onRefreshComplete();
						// On page 1 the server's own last-page flag decides whether further pulls
						// are blocked.
						if (oRet.isLastPage()) {
							mlistView.setMode((PullToRefreshBase.Mode.DISABLED));
						}
					}else{
						accountInfoEntities.addAll(paginationEntity.getList());
						accountInfoAdapter.notifyDataSetChanged();
						mlistView.onRefreshComplete();
						// On later pages the end is computed: e.g. page 3 with page size 10 covers
						// 30 rows, and 30 >= a record count of 25, so pulling is turned off.
						if ((queryEntity.getCpage() * queryEntity.getPagesize()) >= paginationEntity.getRecordCount()) {
							mlistView.setMode((PullToRefreshBase.Mode.DISABLED));
						}
					}
				}
	            if (cpd != null && cpd.isShowing()) {
					cpd.dismiss();
				} 
			}
			

			@Override
			public void onFailure(int statusCode, List<Header> headers,
					int infoCode, String infoMessage, Throwable throwable) {
				// Failure hides the list and shows the server's message in the prompt view, or a
				// generic toast when the message is empty.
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
	 * Shifts today by num months with Calendar.add, so negative values go back, e.g. -12 gives the
	 * same day one year earlier; a day missing in the target month is moved to that month's last
	 * day.
	 */
	private String otherDate(int num){
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		c.add(Calendar.MONTH, num);
		return df.format(c.getTime());
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Any result marked OK is taken as a custom range, whatever the request code; a cancelled
		// pick leaves the previous range and rows in place.
		if (resultCode == RESULT_OK) {
			customStartDate = data.getStringExtra("startDate");
			customEndDate = data.getStringExtra("endDate");
			// The start and end dates are copied into queryEntity as returned, and the query
			// restarts from page 1 so the old rows are replaced.
			queryEntity.setSd(customStartDate);
			queryEntity.setEd(customEndDate);
			queryEntity.setCpage(1);
			querylist();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
