/*
 * Shows one institution's details: its name, address and phone from an InstitutionEntity passed as
 * a serializable extra, plus an article page loaded into a WebView. onCreate reads the entity and
 * TYPEID, and finishes at once when no entity arrived. initView picks the title from TYPEID,
 * initData builds the article URL and creates the progress dialog, and initEvent fills the text
 * fields. initEvent also sends address taps to a map screen and phone taps to the dialer, then
 * starts the WebView load. Its client shows the dialog when each page starts and dismisses it when
 * the page finishes.
 */
package com.neusoft.si.lzhrs.funcation.epic;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.epic.entity.InstitutionEntity;
import com.neusoft.si.lzhrs.funcation.epic.loc.BaiduMapActivity;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class InstitutionDetailActivity extends SiActivity {

	private static final String SUFFIX = ".action";
	private CharSequence txt_message_center_sub_list_item_content_text;
	private TextView orgname;
	private WebView viewPediaContent;
	/**
	 * Built in initData and loaded in initEvent, so initData must run first.
	 */
	private String articalurl;
	private TextView textViewShare;
	private LinearLayout showMapLinearLayout;
	private LinearLayout lladdress;
	private LinearLayout lltel;

	private TextView tv_hospital_address;
	private TextView tv_hospital_tel;

	/**
	 * Set only from the intent in onCreate; it is non-null whenever the init methods run, because
	 * a null entity returns early.
	 */
	private InstitutionEntity entity;
	private String typeId;

	/**
	 * Index i holds the title for TYPEID string i; the order matches the codes EpicActivity sends,
	 * from employment and talent services at 0 to designated drugstores at 7.
	 */
	private static final String[] typeName = { "就业和人才服务经办机构详情", "劳务工作机构详情", "监察机构详情", "培训机构详情", "基层服务机构详情", "经营性人力资源服务机构详情", "定点医院详情", "定点药店详情" };
	/**
	 * Created in initData and driven by the WebViewClient callbacks, so it must exist before
	 * loadUrl is called.
	 */
	private CustomPD cpd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_institution_detail);
		Intent intent = getIntent();
		entity = (InstitutionEntity) intent.getSerializableExtra("InstitutionEntity");
		typeId = intent.getStringExtra("TYPEID");
		// Returns right after finish() so none of the init methods run against a null entity.
		if (entity == null || !(entity instanceof InstitutionEntity)) {
			finish();
			return;
		}
		initView();
		initData();
		initEvent();
	}

	@Override
	protected void initView() {
		ActionBar actionbar = getActionBar();
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);// 左侧图标点击事件使能
		actionbar.setDisplayShowHomeEnabled(false);
		// A TYPEID outside "0" to "7" matches no branch and leaves the title unset.
		if (typeId != null) {
			if (typeId.equals("0")) {
				actionbar.setTitle(typeName[0]);
			} else if (typeId.equals("1")) {
				actionbar.setTitle(typeName[1]);
			} else if (typeId.equals("2")) {
				actionbar.setTitle(typeName[2]);
			} else if (typeId.equals("3")) {
				actionbar.setTitle(typeName[3]);
			} else if (typeId.equals("4")) {
				actionbar.setTitle(typeName[4]);
			} else if (typeId.equals("5")) {
				actionbar.setTitle(typeName[5]);
			} else if (typeId.equals("6")) {
				actionbar.setTitle(typeName[6]);
			} else if (typeId.equals("7")) {
				actionbar.setTitle(typeName[7]);
			}
		} else {
			// 如果typeid为空，出错了，直接finish该界面。
			finish();
		}
		orgname = (TextView) findViewById(R.id.orgname);
		viewPediaContent = (WebView) findViewById(R.id.viewPediaContent);
		showMapLinearLayout = (LinearLayout) findViewById(R.id.showMapll);
		lladdress = (LinearLayout) findViewById(R.id.lladdress);
		lltel = (LinearLayout) findViewById(R.id.lltel);
		tv_hospital_address = (TextView) findViewById(R.id.tv_hospital_address);
		tv_hospital_tel = (TextView) findViewById(R.id.tv_hospital_tel);
	}

	@Override
	protected void initData() {
		String baseUrl = HttpHelper.loadBaseHttpUrl(this);
		String patternUrl = "/msi/article/";
		String insertUrl = entity.getArticleid();
		// With article ID "42" this gives the base URL followed by "/msi/article/42.action".
		String realArticalurl = baseUrl + patternUrl + insertUrl + SUFFIX;
		articalurl = realArticalurl;
		cpd = new CustomPD(this);
	}

	@Override
	protected void initEvent() {
		orgname.setText(entity.getOrgName());
		tv_hospital_address.setText(entity.getAddress());
		tv_hospital_tel.setText(entity.getTel());

		lladdress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The map screen receives the entity's coordinates and name as extras.
				intent.putExtra("longitude", entity.getLongitude());
				intent.putExtra("latitude", entity.getLatitude());
				intent.putExtra("hospitalName",entity.getOrgName());
				intent.setClass(InstitutionDetailActivity.this,BaiduMapActivity.class);
				startActivity(intent);
			}
		});

		lltel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The number comes from the displayed text, trimmed; when it is empty the tap does
				// nothing.
				String phone = tv_hospital_tel.getText().toString().trim();
				if (null != phone && !phone.isEmpty()) {
					// ACTION_DIAL opens the dialer with the number filled in but does not place
					// the call.
					Intent intent = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}
		});

		viewPediaContent.getSettings().setJavaScriptEnabled(true);
		viewPediaContent.getSettings().setLoadsImagesAutomatically(true);
		viewPediaContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		viewPediaContent.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading the URL here keeps followed links inside this
				// WebView rather than handing them to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				cpd.dismiss();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Each page start, including links followed inside the view, shows the dialog
				// again.
				cpd.show();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Only codes from -10 to 10 produce a toast, e.g. -2 shows the message with "-2"
				// while -11 shows nothing.
				if (errorCode >= -10 && errorCode <= 10) {
					showToast("您访问的网页有错误，" + errorCode + "。");
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling stops the load of any page whose certificate check fails, so such a
				// page is not shown.
				handler.cancel();
			}
		});
		// Called only after the client is set, so the first load already shows and dismisses the
		// dialog.
		viewPediaContent.loadUrl(articalurl);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow finishes this screen directly and returns true; other items return false
		// without reaching the superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			return true;
		default:
			return false;
		}
	}
}
