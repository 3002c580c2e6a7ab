/*
 * Lists OutPatientEntity records for a year typed by the user, fetched page by page from the
 * server and shown in a pull-to-refresh list. initData builds one QueryPatientEntity with a fixed
 * code, the year, page 1 and page size 10. The search button and the pull gestures change that
 * same object and then call querylist. onSuccess replaces or appends rows in outPatientEntities,
 * the list the adapter shows, and switches the list's pull mode on or off. A progress dialog is
 * shown for each request and dismissed in both callbacks.
 */
package com.neusoft.si.lzhrs.account.chara;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.adapter.OutPatientAdapter;
import com.neusoft.si.lzhrs.account.chara.data.OutPatientEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryPatientEntity;
import com.neusoft.si.lzhrs.account.chara.net.OutPatientNetInterface;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshBase;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshBase.Mode;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshBase.OnRefreshListener2;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshListView;
import com.neusoft.sibase4.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

import retrofit.client.Header;

public class LongTermOutPatientActivity extends SiActivity{

	private EditText editTextYear;
	private PullToRefreshListView mlistView;
	/**
	 * Backing list handed to the adapter; it is only cleared and appended to in place, so
	 * notifyDataSetChanged is enough to redraw.
	 */
	private List<OutPatientEntity> outPatientEntities;
	private PaginationEntity<OutPatientEntity> paginationEntity;
	private OutPatientEntity outPatientEntity;
	private OutPatientAdapter outPatientAdapter;
	private String etYear;
	private Button btnChar;
	/**
	 * Request state shared by every query; its page number decides in onSuccess whether rows
	 * replace or extend the list.
	 */
	private QueryPatientEntity queryPatientEntity;
	private String url;
	private CustomPD cpd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_char_patient);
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
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("长期门诊");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		editTextYear = (EditText)findViewById(R.id.editTextYear);
		mlistView = (PullToRefreshListView)findViewById(R.id.listViewChar);
        // Only pull-up is possible until the first result with records switches the mode to BOTH.
        mlistView.setMode(Mode.PULL_FROM_END);
		btnChar = (Button)findViewById(R.id.buttonChar);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		cpd = new CustomPD(this);
        
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void initData() {
		// Read once at creation, so the first query uses whatever text the field holds at that
		// moment, possibly empty.
		etYear = editTextYear.getText().toString();
		paginationEntity =  new PaginationEntity<OutPatientEntity>();
		outPatientEntity = new OutPatientEntity();
		outPatientEntities = new ArrayList<OutPatientEntity>();
		queryPatientEntity = new QueryPatientEntity();
        queryPatientEntity.setCode("A00010");
        queryPatientEntity.setYear(etYear);
        queryPatientEntity.setCpage(1);
        queryPatientEntity.setPagesize(10);
	}

	@Override
	protected void initEvent() {
		cpd.show();
		querylist();
		// The adapter wraps the same list that onSuccess fills.
		outPatientAdapter = new OutPatientAdapter(LongTermOutPatientActivity.this, outPatientEntities);
		mlistView.setAdapter(outPatientAdapter);
		btnChar.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			hideInputMethod();
			// a new search starts from the first page with the entered year
			queryPatientEntity.setYear(editTextYear.getText().toString());
			queryPatientEntity.setCpage(1);
			querylist();
			// The list stays hidden until a response with records makes it visible again.
			mlistView.setVisibility(View.GONE);
			}
		});
		mlistView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				queryPatientEntity.setCpage(1);
				querylist();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Requests the next page; onSuccess appends it because the page is no longer 1.
				queryPatientEntity.setCpage(queryPatientEntity.getCpage()+1);
				querylist();
			}
        });
	}
	
	private void querylist() {
		cpd.show();
		OutPatientNetInterface outPatientNetInterface = new NRestAdapter<OutPatientNetInterface>(
				this, HttpHelper.loadBaseHttpUrl(this), OutPatientNetInterface.class)
				.setCookie(new PersistentCookieStore(this)).create();
			// The request carries the current year and page of queryPatientEntity, so callers set
			// them before calling.
			outPatientNetInterface.patientquery(queryPatientEntity, new NCallback<PaginationEntity<OutPatientEntity>>(this, new TypeReference<PaginationEntity<OutPatientEntity>>() {
		}) {
			@Override
			public void onSuccess(int statusCode, List<Header> headers,  PaginationEntity<OutPatientEntity> oRet) {
				paginationEntity = oRet;
				// With no records the list is hidden, but rows from an earlier search stay in the
				// backing list.
				if(paginationEntity.getRecordCount()==0){
					mlistView.setVisibility(View.GONE);
				}else{
					mlistView.setVisibility(View.VISIBLE);
					mlistView.setMode(Mode.BOTH);
					// Page 1 replaces the rows; any other page is appended to them.
					if(queryPatientEntity.getCpage()==1){
						outPatientEntities.clear();
						outPatientEntities.addAll(paginationEntity.getList());
						outPatientAdapter.notifyDataSetChanged();
						mlistView.onRefreshComplete();
						// For the first page the server's last-page flag decides whether further
						// pulling is disabled.
						if(oRet.isLastPage()){
							mlistView.setMode(Mode.DISABLED);	
						}
					}else{
						outPatientEntities.addAll(paginationEntity.getList());
						outPatientAdapter.notifyDataSetChanged();
						mlistView.onRefreshComplete();
						// Later pages decide by count: page 3 with size 10 gives 30, which is at
						// least 25 records, so pulling is disabled.
						if(queryPatientEntity.getCpage()*queryPatientEntity.getPagesize() >= paginationEntity.getRecordCount()){
							mlistView.setMode(Mode.DISABLED);
						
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
				// Failure hides the list and toasts the server message, or the generic error
				// string when the message is empty.
				mlistView.setVisibility(View.GONE);
				if (cpd != null && cpd.isShowing()) {
					cpd.dismiss();
				}
				if (StrUtil.isNotEmpty(infoMessage)) 
					showToast(infoMessage);
				else 
					showToast(R.string.error_unknown);
			}
		});
	}
}
