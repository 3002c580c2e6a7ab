/*
 * Shows one person's paged payment records for a single insurance type, fetched from the server
 * for a range of months. onCreate reads the type id from the intent and then runs initView,
 * initData and initEvent in that order: initEvent binds the list that initData creates and updates
 * the query that initData builds. The spinner picks a range that ends at the current month, or
 * opens a custom-range screen whose dates come back through onActivityResult. Each range choice
 * and pull gesture sets fields on the shared queryInfoEntity and calls querylist, whose callback
 * replaces the list on page 1 or appends to it on later pages.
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
import com.neusoft.si.lzhrs.account.chara.adapter.PersonPaymentAdapter;
import com.neusoft.si.lzhrs.account.chara.data.PersonPaymentEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryInfoEntity;
import com.neusoft.si.lzhrs.account.chara.net.PaymentNetInterface;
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

public class PersonPaymentActivity extends SiActivity {

	private PullToRefreshListView mlistView;
	private PersonPaymentAdapter personPaymentAdapter;
	private PaginationEntity<PersonPaymentEntity> paginationEntity;
	private PersonPaymentEntity personPaymentEntity;
	private List<PersonPaymentEntity> personPaymentEntities;
	/**
	 * Insurance category taken from the launching intent and copied into the query in initData.
	 */
	private String itype;
	private Calendar calendar;
	/**
	 * Current month as yyyyMM, computed once in initData and used as the end of every preset
	 * range.
	 */
	private String currentDate;
	private String customStartDate, customEndDate;
	private Spinner spinnerForQuery;
	private ArrayAdapter<String> spinnerAdapter;
    private QueryInfoEntity queryInfoEntity;
	private TextView textViewErrorTitle, textViewErrorDetail;
	private View viewPrompt;
	private String url;
	private static final String typeId[] = { "0", "1", "2", "3", "4", "5", "6",
			"7" };

	/**
	 * Indexed by the same digit as typeId, so type "3" gets typeName[3] as the action bar title.
	 */
	private static final String typeName[] = { "基本医疗保险", "大病救助医疗保险", "公务员医疗保险",
			"离休医疗保险", "工伤保险", "生育保险", "居民基本医疗保险", "企业基本医疗保险" };

	private static final String queryOptions[] = { "最近半年情况", "最近一年情况", "最近两年情况",
			"自定义查询" };
	private CustomPD cpd;

	private String thisTypeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_char_pension);

		// Read before initView, because initView chooses the title from it.
		thisTypeId = getIntent().getStringExtra("typeId");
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
		// 初始化UI
		mlistView = (PullToRefreshListView) findViewById(R.id.listViewChar);
		spinnerForQuery = (Spinner) findViewById(R.id.spinnerForQuery);

		// At first only pull-up paging is allowed; the first non-empty result switches the list to
		// BOTH so pull-down refresh also works.
		mlistView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		ActionBar actionbar = getActionBar();
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);

		// An id outside "0" to "7" keeps the default title. A null id calls finish(), but onCreate
		// still goes on to initData and initEvent.
		if (thisTypeId != null) {
			if (thisTypeId.equals("0")) {
				actionbar.setTitle(typeName[0]);
			} else if (thisTypeId.equals("1")) {
				actionbar.setTitle(typeName[1]);
			} else if (thisTypeId.equals("2")) {
				actionbar.setTitle(typeName[2]);
			} else if (thisTypeId.equals("3")) {
				actionbar.setTitle(typeName[3]);
			} else if (thisTypeId.equals("4")) {
				actionbar.setTitle(typeName[4]);
			} else if (thisTypeId.equals("5")) {
				actionbar.setTitle(typeName[5]);
			} else if (thisTypeId.equals("6")) {
				actionbar.setTitle(typeName[6]);
			} else if (thisTypeId.equals("7")) {
				actionbar.setTitle(typeName[7]);
			}

		} else {
			finish();
		}
		cpd = new CustomPD(this);

		viewPrompt = findViewById(R.id.viewPrompt);
		textViewErrorTitle = (TextView) viewPrompt
				.findViewById(R.id.textViewErrorTitle);
		textViewErrorDetail = (TextView) viewPrompt
				.findViewById(R.id.textViewErrorDetail);
	}

	@Override
	protected void initData() {

		calendar = Calendar.getInstance();// 当前日期
		SimpleDateFormat df = new SimpleDateFormat("yyyyMM");// 定义显示日期格式

		currentDate = df.format(calendar.getTime());

		paginationEntity = new PaginationEntity<PersonPaymentEntity>();
		personPaymentEntity = new PersonPaymentEntity();
		personPaymentEntities = new ArrayList<PersonPaymentEntity>();
		itype = getIntent().getStringExtra("itype");

		queryInfoEntity = new QueryInfoEntity();
		queryInfoEntity.setItype(itype);
		// The request code is fixed; only the dates, page and page size change between queries.
		queryInfoEntity.setCode("A00005");

	}

	@Override
	protected void initEvent() {
		personPaymentAdapter = new PersonPaymentAdapter(this,
				personPaymentEntities);
		mlistView.setAdapter(personPaymentAdapter);
		/**
		 * 上拉刷新等事件
		 * */
		mlistView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 刷新
						queryInfoEntity.setCpage(1);
						// Page 1 makes the success handler clear the list and replace it rather
						// than append.
						querylist();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 说明 到了最底部
						queryInfoEntity.setCpage(queryInfoEntity.getCpage() + 1);
						// The next page is requested, and the handler appends its rows to those
						// already shown.
						querylist();

					}
				});

		// 初始化下拉框
		spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, queryOptions);

		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinnerForQuery.setSelection(0, true);
		spinnerForQuery.setAdapter(spinnerAdapter);
		spinnerForQuery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is also the default selection, so this branch normally makes the
				// first query and is the only place the page size of 10 is set. If the current
				// month is 202403, otherDate(-6) gives 202309 as the start.
				if (position == 0) {
					queryInfoEntity.setCpage(1);
					queryInfoEntity.setPagesize(10);
					queryInfoEntity.setEd(currentDate);
					queryInfoEntity.setSd(otherDate(-6));
					// The list stays hidden until a response decides whether there is anything to
					// show.
					mlistView.setVisibility(View.GONE);
					querylist();

				}

				if (position == 1) {
					queryInfoEntity.setCpage(1);
					queryInfoEntity.setEd(currentDate);
					queryInfoEntity.setSd(otherDate(-12));
					mlistView.setVisibility(View.GONE);
					querylist();

				}
				if (position == 2) {
					queryInfoEntity.setCpage(1);
					queryInfoEntity.setEd(currentDate);
					queryInfoEntity.setSd(otherDate(-24));
					mlistView.setVisibility(View.GONE);
					querylist();

				}
				if (position == 3) {
					// The custom screen is expected to return startDate and endDate extras, which
					// onActivityResult reads.
					Intent i = new Intent(PersonPaymentActivity.this,
							CustomQueryActivity.class);
					startActivityForResult(i, 100);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void querylist() {
		// The progress dialog is dismissed in both the success and the failure callbacks.
		cpd.show();
		// A new adapter is built for each request, using the stored base URL and a persistent
		// cookie store so that saved cookies go out with the call.
		PaymentNetInterface paymentNetInterface = new NRestAdapter<PaymentNetInterface>(
				this, HttpHelper.loadBaseHttpUrl(this),
				PaymentNetInterface.class)
		.setCookie(new PersistentCookieStore(this)).create();

		paymentNetInterface.paymentquery(queryInfoEntity,
				new NCallback<PaginationEntity<PersonPaymentEntity>>(this,
						new TypeReference<PaginationEntity<PersonPaymentEntity>>() {
				}) {
					@Override
					public void onSuccess(
							int statusCode,
							List<Header> headers,
							PaginationEntity<PersonPaymentEntity> oRet) {
						mlistView.setVisibility(View.VISIBLE);
						viewPrompt.setVisibility(View.GONE);
						paginationEntity = oRet;
						// With no records the list stays hidden, and the prompt was hidden just
						// above, so the screen shows neither rows nor an error.
						if (paginationEntity.getRecordCount() == 0) {
							mlistView.setVisibility(View.GONE);

						} else {
							mlistView.setVisibility(View.VISIBLE);
							mlistView.setMode(PullToRefreshBase.Mode.BOTH);
							// A first page (from a new range or a pull-down) replaces all rows,
							// and the server's last-page flag turns off further pulls.
							if (queryInfoEntity.getCpage() == 1) {
								personPaymentEntities.clear();
								
								personPaymentEntities.addAll(paginationEntity
										.getList());
								personPaymentAdapter.notifyDataSetChanged();
								// 读完以后这行代码必须加
								mlistView.onRefreshComplete();
								if (oRet.isLastPage()) {
									// 说明到底了
									mlistView.setMode(PullToRefreshBase.Mode.DISABLED);
								}
							} else {

								personPaymentEntities
										.addAll(paginationEntity.getList());
								personPaymentAdapter.notifyDataSetChanged();
								// 读完以后这行代码必须加
								mlistView.onRefreshComplete();
								// For later pages the end is worked out locally: page 3 of size 10
								// against 25 records gives 30 >= 25, so paging is turned off.
								if (queryInfoEntity.getCpage()
										* queryInfoEntity.getPagesize() >= paginationEntity
										.getRecordCount()) {
								    // 说明到底了
									mlistView.setMode(PullToRefreshBase.Mode.DISABLED);
								}

							}
						}

						if (cpd != null && cpd.isShowing()) {
							cpd.dismiss();
						}

					}

					@Override
					public void onFailure(int statusCode, List<Header> headers,
							int failureCode, String errorMessage,
							Throwable throwable) {

						// On failure the list is hidden. The prompt view shows the server's
						// message if one came back; otherwise a generic toast is shown.
						mlistView.setVisibility(View.GONE);
						if (cpd != null && cpd.isShowing()) {
							cpd.dismiss();
						}

						if (StrUtil.isNotEmpty(errorMessage)) {
							viewPrompt.setVisibility(View.VISIBLE);
							textViewErrorTitle.setText("获取数据失败！");
							textViewErrorDetail.setText(errorMessage);
						} else {
							showToast(R.string.error_unknown);
						}
					}
				});
	}

	/*
	 * 获取前后月份
	 */
	private String otherDate(int num) {
		Calendar c = Calendar.getInstance();// 当前日期
		SimpleDateFormat df = new SimpleDateFormat("yyyyMM");// 定义显示日期格式
		// Shifts the current month by num months, so num = -12 in 202403 yields 202203. The month
		// add rolls the year over.
		c.add(Calendar.MONTH, num);
		return df.format(c.getTime());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled custom query leaves the previous range and list in place.
		if (resultCode == RESULT_OK) {
			customStartDate = data.getStringExtra("startDate");
			customEndDate = data.getStringExtra("endDate");

			// Custom dates replace the range, and the page is reset to 1, so the next response
			// replaces the list instead of appending to it.
			queryInfoEntity.setSd(customStartDate);
			queryInfoEntity.setEd(customEndDate);
			queryInfoEntity.setCpage(1);
			
			mlistView.setVisibility(View.GONE);
		
			querylist();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
