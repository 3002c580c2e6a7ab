/*
 * Fetches one person record with a fixed query code when the screen opens and fills thirteen
 * TextViews with its fields. onCreate sets up the action bar, then initView binds the views and
 * progress dialog, initData builds the request, and initEvent sends it through querylist. On
 * success the first element of the returned list fills the views; an empty list or a failure only
 * dismisses the dialog and shows a toast.
 */
package com.neusoft.si.lzhrs.account.chara;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.PersonInfoEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;
import com.neusoft.si.lzhrs.account.chara.net.QueryNetInterface;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

import retrofit.client.Header;

public class PersonInfoActivity extends SiActivity{
	
	/**
	 * Holds the record last shown; it is replaced on each successful, non-empty response.
	 */
	private PersonInfoEntity personInfoEntity;
	/**
	 * Request built once in initData; only its code is set.
	 */
	private QueryEntity queryEntity;
	private TextView textCode;
	private TextView textName;
	private TextView textType;
	private TextView textID;
	private TextView textSex;
	private TextView textEthic;
	private TextView textBirth;
	private TextView textWorkdate;
	private TextView textRemoteState;
	private TextView textCardID;
	private TextView textCardState;
	private TextView textRetireState;
	private TextView textRetireDate;
	private CustomPD cpd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_info);
		ActionBar actionbar = getActionBar();
		actionbar.setTitle("基本信息");
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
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
		textCode = (TextView)findViewById(R.id.textCode);
		textName = (TextView)findViewById(R.id.textName);
		textType = (TextView)findViewById(R.id.textType);
		textID = (TextView)findViewById(R.id.textID);
		textSex = (TextView)findViewById(R.id.textSex);
		textEthic = (TextView)findViewById(R.id.textEthic);
		textBirth = (TextView)findViewById(R.id.textBirth);
		textWorkdate = (TextView)findViewById(R.id.textWorkDate);
		textRemoteState = (TextView)findViewById(R.id.textRemoteState);
		textCardID = (TextView)findViewById(R.id.textCardID);
		textCardState = (TextView)findViewById(R.id.textCardState);
		textRetireState = (TextView)findViewById(R.id.textRetireState);
		textRetireDate = (TextView)findViewById(R.id.textRetireDate);
		// Created here so initEvent can show it before the first request.
		cpd = new CustomPD(this);
	}

	@Override
	protected void initData() {
		queryEntity = new QueryEntity();
		// The query runs only once at startup; this screen offers no refresh.
		queryEntity.setCode("A00002");
	}

	@Override
	protected void initEvent() {
		cpd.show();
		querylist();
	}
	
	private void querylist() {
		cpd.show();
		// A REST adapter is built for each call from the base URL given by HttpHelper, with a
		// PersistentCookieStore for this context attached.
		QueryNetInterface queryNetInterface = new NRestAdapter<QueryNetInterface>(
				this, HttpHelper.loadBaseHttpUrl(this), QueryNetInterface.class).setCookie(new PersistentCookieStore(
        		this)).create();
			// The TypeReference lets the response body be parsed as a list of PersonInfoEntity.
			queryNetInterface.query(queryEntity, new NCallback<List<PersonInfoEntity>>(this, new TypeReference<List<PersonInfoEntity>>() {
		}) {
			@Override
			public void onSuccess(int statusCode, List<Header> headers,  List<PersonInfoEntity> oRet) {
				// An empty list means no record was found; otherwise only the first record is
				// shown and any further records are ignored.
				if (oRet.isEmpty()) {
					if (cpd != null && cpd.isShowing()) {
						cpd.dismiss();
					}
					showToast("未找到结果");
					// Returning here leaves every TextView with its layout text.
					return;
				}
				personInfoEntity = oRet.get(0);
				textCode.setText(personInfoEntity.getAac999());
				textName.setText(personInfoEntity.getAac003());
				textType.setText(personInfoEntity.getAac058());
				textID.setText(personInfoEntity.getAae135());
				textSex.setText(personInfoEntity.getAac004());
				textEthic.setText(personInfoEntity.getAac005());
				textBirth.setText(personInfoEntity.getAac006());
				textWorkdate.setText(personInfoEntity.getAac007());
				textRemoteState.setText(personInfoEntity.getYdazzt());
				textCardID.setText(personInfoEntity.getAaz500());
				textCardState.setText(personInfoEntity.getAaz502());
				textRetireState.setText(personInfoEntity.getAac084());
				textRetireDate.setText(personInfoEntity.getAic162());
				
				// Dismissed only after all fields are set, so the dialog covers the whole update.
				if (cpd != null && cpd.isShowing()) {
					cpd.dismiss();
				}
			}
			@Override
			public void onFailure(int statusCode, List<Header> headers,
					int infoCode, String infoMessage, Throwable throwable) {
				// Failure leaves the views as they are and toasts the server message, or the
				// generic error string when the message is empty.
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
