/*
 * Submits a verbal report that the card is lost. The button shows a progress dialog and builds a
 * REST interface for the base URL with the persistent cookie store. It then sends one prepared
 * query entity through insuredquery. A successful response closes the page and shows a
 * confirmation toast. A failed one dismisses the dialog and shows the server's message, or a
 * generic error when that message is empty.
 */
package com.neusoft.si.lzhrs.account.chara;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.PersonInsuredEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;
import com.neusoft.si.lzhrs.account.chara.net.InsuredNetInterface;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

import retrofit.client.Header;

/**
 * 口头挂失页面
 * 
 */
public class CardLostActivity extends SiActivity {

	private Button btncardlost;
	
	private CustomPD cpd;
	
	private PersonInsuredEntity personInsuredEntity;
	private QueryEntity queryEntity;
	private List<PersonInsuredEntity>personInsuredEntities;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_lost);
		initView();
		initData();
		initEvent();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar's up arrow takes the same path as the hardware back key.
		if(item.getItemId()==android.R.id.home)
			onBackPressed();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 初始化视图
	 */
	@Override
	protected void initView() {
		btncardlost = (Button) findViewById(R.id.btncardlost);
		// Created once and reused for every request, so repeated taps share one dialog.
		cpd = new CustomPD(this);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		ActionBar actionbar=getActionBar();
		actionbar.setTitle(getResources().getString(R.string.cardlost_title));
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		//数据返回类
		personInsuredEntity = new PersonInsuredEntity();
		personInsuredEntities = new ArrayList<PersonInsuredEntity>();
		
		queryEntity = new QueryEntity();
		// The request code is set once here, so every tap sends the same entity.
		queryEntity.setCode("A00011");
	}

	/**
	 * 初始化事件
	 */
	@Override
	protected void initEvent() {
		this.btncardlost.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				querylist();
			}
		});
	}
	
	/**
	 * 口头挂失请求
	 */
	 private void querylist() {
		 cpd.show();
		 
		 // The adapter is rebuilt on each tap. The persistent cookie store lets the request carry
		 // cookies saved by earlier requests.
		 InsuredNetInterface insuredNetInterface = new NRestAdapter<InsuredNetInterface>(
				 this, HttpHelper.loadBaseHttpUrl(this),
				 InsuredNetInterface.class).setCookie(
				 new PersistentCookieStore(this)).create();
		 
		 // The TypeReference tells the callback to parse the response body as a list of
		 // PersonInsuredEntity.
		 insuredNetInterface.insuredquery(queryEntity, new NCallback<List<PersonInsuredEntity>>(this, new TypeReference<List<PersonInsuredEntity>>() {}) {

			@Override
			public void onSuccess(int statusCode, List<Header> headers,
					List<PersonInsuredEntity> oRet) {
				// Any success closes the page, whatever list comes back.
				CardLostActivity.this.finish();
				showToast("口头挂失成功！");
				// The dialog is dismissed after finish is called; the null and showing checks keep
				// the dismiss conditional.
				if(cpd != null && cpd.isShowing())
					cpd.dismiss();	
			}
			
			@Override
			public void onFailure(int statusCode, List<Header> headers,
					int infoCode, String infoMessage, Throwable throwable) {
				if(cpd != null && cpd.isShowing())
					cpd.dismiss();
				 // Prefers the server's message; a null or empty one falls back to the generic
				 // unknown-error string.
				 if(StrUtil.isNotEmpty(infoMessage)) showToast(infoMessage);
				 else showToast(R.string.error_unknown);
			}
		});
	 }
}
