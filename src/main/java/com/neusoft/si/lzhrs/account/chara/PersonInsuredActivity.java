/*
 * Loads insurance records (PersonInsuredEntity rows) from the server and shows them in a
 * pull-to-refresh list. onCreate runs initView, initData and initEvent in that order, because
 * initEvent needs the views and the query object that the first two create. Every load goes
 * through querylist, which posts the shared queryEntity and, in its callback, either replaces or
 * extends the list the adapter shows, depending on the page number held in queryEntity. Pulling
 * down asks for page 1 again; pulling up asks for the next page.
 */
package com.neusoft.si.lzhrs.account.chara;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.adapter.PersonInsuredAdapter;
import com.neusoft.si.lzhrs.account.chara.data.PersonInsuredEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;
import com.neusoft.si.lzhrs.account.chara.net.InsuredNetInterface;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshBase;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshListView;
import com.neusoft.sibase4.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

import retrofit.client.Header;

public class PersonInsuredActivity extends SiActivity {

	private PullToRefreshListView mlistView;
	private CustomPD cpd;
	private PersonInsuredAdapter personInsuredAdapter;
	private List<PersonInsuredEntity> personInsuredEntities;
	private PaginationEntity<PersonInsuredEntity> paginationEntity;
	private PersonInsuredEntity personInsuredEntity;
	private QueryEntity queryEntity;
	private View viewPrompt;
	private TextView textCaType;
	private TextView textCode;
	private TextView textDate;
	private TextView textUname;
	private TextView textState;
	private TextView textPerCode;
	private TextView textViewErrorTitle;
	private TextView textViewErrorDetail;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_char_insured);
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("参保信息");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		initView();
		initData();
		initEvent();
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like the
        // back key; every item, this one included, is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
	@Override
	protected void initView() {
		mlistView = (PullToRefreshListView) findViewById(R.id.listViewChar);
		cpd = new CustomPD(this);
		viewPrompt = findViewById(R.id.viewPrompt);
		textViewErrorTitle = (TextView) viewPrompt.findViewById(R.id.textViewErrorTitle);
		textViewErrorDetail = (TextView) viewPrompt.findViewById(R.id.textViewErrorDetail);
	}

	@Override
	protected void initData() {
		paginationEntity = new PaginationEntity<PersonInsuredEntity>();
		personInsuredEntity = new PersonInsuredEntity();
		personInsuredEntities = new ArrayList<PersonInsuredEntity>();
		queryEntity = new QueryEntity();
		// Every request from this screen carries this fixed code; after this only the page number
		// in queryEntity is changed.
		queryEntity.setCode("A00003");
	}

	@Override
	protected void initEvent() {
		cpd.show();
		querylist();
		// The adapter holds the same list object that onSuccess clears and fills, so that list
		// must only be changed in place, never reassigned, or the list view would stop showing new
		// rows.
		personInsuredAdapter = new PersonInsuredAdapter(PersonInsuredActivity.this, personInsuredEntities);
		mlistView.setAdapter(personInsuredAdapter);
		mlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Pull down starts over from the first page; onSuccess sees page 1 and replaces
				// the rows instead of appending.
				queryEntity.setCpage(1);
				querylist();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Pull up asks for the page after the one last requested, e.g. 2 becomes 3, and
				// onSuccess appends that page's rows.
				queryEntity.setCpage(queryEntity.getCpage()+1);
				querylist();
			}
			
		});
	}

	/**
	 * Builds a new REST adapter with the base URL and the stored cookies on each call, then posts
	 * queryEntity as it is at that moment, so the page set by the caller decides how the reply is
	 * merged.
	 */
	private void querylist() {
		cpd.show();
		NRestAdapter<InsuredNetInterface> restAdapter = new NRestAdapter<InsuredNetInterface>(PersonInsuredActivity.this,
                HttpHelper.loadBaseHttpUrl(PersonInsuredActivity.this), InsuredNetInterface.class).setCookie(new PersistentCookieStore(PersonInsuredActivity.this));
		InsuredNetInterface insuredNetInterface = restAdapter.create();
		insuredNetInterface.insuredquery(queryEntity,new NCallback<List<PersonInsuredEntity>>(PersonInsuredActivity.this, new TypeReference<List<PersonInsuredEntity>>() {
		}) {

			@Override
			public void onFailure(int statusCode, List<Header> headers,
					int infoCode, String infoMessage, Throwable throwable) {
				// On failure the list is hidden; the server's message goes into the prompt view
				// when there is one, otherwise a generic error toast is shown.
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

			@Override
			public void onSuccess(int statusCode, List<Header> headers,
					List<PersonInsuredEntity> oRet) {
				mlistView.setVisibility(View.VISIBLE);
				viewPrompt.setVisibility(View.GONE);
				// The reply is a plain list of one page. Page 1 replaces all rows; any later page,
				// e.g. page 3, is added after the rows already shown from pages 1 and 2.
				if(queryEntity.getCpage() == 1){
					personInsuredEntities.clear();
					personInsuredEntities.addAll(oRet);
					personInsuredAdapter.notifyDataSetChanged();
					mlistView.onRefreshComplete();
					if (cpd != null && cpd.isShowing()) {
						cpd.dismiss();
					}
				}else{
					personInsuredEntities.addAll(oRet);
					personInsuredAdapter.notifyDataSetChanged();
					mlistView.onRefreshComplete();
					if (cpd != null && cpd.isShowing()) {
						cpd.dismiss();
					} 
				}
			}
		});
	}
}
