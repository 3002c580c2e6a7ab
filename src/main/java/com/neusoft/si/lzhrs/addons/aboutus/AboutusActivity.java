/*
 * Shows an about screen with three rows built from one shared item layout: the app version,
 * contact text and an agreement link. `onCreate` runs `initView`, `initData` and `initEvent` in
 * that order, because `initEvent` fills in and wires up views that `initView` must already have
 * created. Tapping the agreement row opens `AgreementActivity`. Taps on the version and contact
 * rows go to `onClick`, which uses two fields to count quick repeated taps on the version row.
 */
package com.neusoft.si.lzhrs.addons.aboutus;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.addons.agreement.AgreementActivity;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class AboutusActivity extends SiActivity implements View.OnClickListener {

    private TextView versionLabel;
    private TextView versionValue;
    private TextView contactLabel;
    private TextView contactValue;
    private TextView agreementLabel;
    private TextView agreementValue;
    private LinearLayout linearLayoutMore0;
    private LinearLayout linearLayoutMore1;
    /**
     * Number of version-row taps counted in the current run, each within 600 ms of the one before
     * it.
     */
    private int mClickCnt = 0;
    /**
     * Time of the last counted version-row tap; 0 means no run is in progress.
     */
    private long mLastTime = 0;
    private View versionView;
    private View contactView;
    private View agreementView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ActionBar actionbar = getActionBar();
        actionbar.setTitle(getTitle());
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);

        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still lets the menu be created.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The action-bar up arrow behaves the same as the back key.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;

        }
        return handled;
    }

    /**
     * 页面布局初始化
     */
    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        linearLayoutMore0 = (LinearLayout) findViewById(R.id.linearLayoutMore0);
        // The three rows inflate the same layout, so their labels are looked up inside each
        // inflated row and not on the activity, where the ids would repeat.
        versionView = LayoutInflater.from(this).inflate(R.layout.view_aboutus_item, null);
        versionLabel = (TextView) versionView.findViewById(R.id.textViewLabel);
        versionValue = (TextView) versionView.findViewById(R.id.textViewValue);

        contactView = LayoutInflater.from(this).inflate(R.layout.view_aboutus_item, null);
        contactLabel = (TextView) contactView.findViewById(R.id.textViewLabel);
        contactValue = (TextView) contactView.findViewById(R.id.textViewValue);
        linearLayoutMore0.addView(versionView);
        linearLayoutMore0.addView(contactView);

        linearLayoutMore1 = (LinearLayout) findViewById(R.id.linearLayoutMore1);
        agreementView = LayoutInflater.from(this).inflate(R.layout.view_aboutus_item, null);
        agreementLabel = (TextView) agreementView.findViewById(R.id.textViewLabel);
        agreementValue = (TextView) agreementView.findViewById(R.id.textViewValue);
        Drawable drawable = getResources().getDrawable(R.drawable.ico_arrow_back);
        // `setCompoundDrawables` uses the drawable's existing bounds, so they are set here to the
        // drawable's minimum size or the arrow would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        agreementValue.setCompoundDrawables(null, null, drawable, null);
        linearLayoutMore1.addView(agreementView);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // NOP

    }

    /**
     * 画面元素赋值
     */
    @Override
    protected void initEvent() {

        //版本
        versionLabel.setText(getString(R.string.aboutus_version_label));

        try {
            // 取得当前系统的版本
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionValue.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, a fixed version string is shown in its place.
            versionValue.setText("1.0.0");
        }

        //联系我们
        contactLabel.setText(getString(R.string.aboutus_contact_label));
        contactValue.setText(getString(R.string.aboutus_contact_value));
        
        //协议相关
        agreementLabel.setText(getString(R.string.aboutus_agreement_label));
        
        agreementView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                turnTo(AgreementActivity.class);
			}
		});
		versionView.setOnClickListener(this);
		contactView.setOnClickListener(this);
    }

    /**
     * 点击事件监听处理
     */
	@Override
	public void onClick(View v) {
		if (v.equals(versionView)) {
			// On the first tap of a run, the count goes to 1 and the time is stored.
			if (0 == mLastTime) {// 第一次点击
				mClickCnt++;
				mLastTime = System.currentTimeMillis();
			} else {
				long crtTime = System.currentTimeMillis();
				// Worked example: taps at 0 ms and 400 ms make the count 2. A tap at 1000 ms is
				// 600 ms after the last one, which is not under 600, so the count and time reset
				// to 0. That tap is not counted, and the next tap starts a new run at 1.
				if (crtTime - mLastTime < 600) { // 600毫秒内有效点击
					mLastTime = crtTime;
					mClickCnt++;
				} else { // 连续点击无效
					mClickCnt = 0;
					mLastTime = 0;
				}
			}
		} else if (v.equals(contactView)) {
			// The branch runs only while a run is active and exactly six version taps have been
			// counted.
			if (0 != mLastTime && mClickCnt == 6) { // 版本号已连续点击6次
				System.currentTimeMillis();
			}
		}
	}
}
