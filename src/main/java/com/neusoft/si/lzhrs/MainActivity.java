/*
 * Hosts the home screen: a carousel ViewPager on top, driven by CarouselPagerAdapter, and a bottom
 * ViewPager of five menu fragments, both opened on index FIRST_PAGE. The carousel adapter also
 * listens to the carousel and moves the bottom pager to each selected index. onCreate then starts
 * an update check and keeps the receiver returned by SiActivity.finishOnExit so that onDestroy can
 * unregister it. The action-bar account item opens either the logged-in or the not-logged-in
 * account screen.
 */
package com.neusoft.si.lzhrs;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.lzhrs.account.UnLogin.UnLoginActivity;
import com.neusoft.si.lzhrs.account.login.LoginedActivity;
import com.neusoft.si.lzhrs.main.adapter.PagerAdapger;
import com.neusoft.si.lzhrs.main.fragment.FirstPageFragment;
import com.neusoft.si.lzhrs.main.fragment.InfoFragment;
import com.neusoft.si.lzhrs.main.fragment.MoreFragment;
import com.neusoft.si.lzhrs.main.fragment.QueryFragment;
import com.neusoft.si.lzhrs.main.fragment.TransactFragment;
import com.neusoft.si.lzhrs.update.UpdateHelper;
import com.neusoft.sibase4.ui.activity.SiActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {

	public static final int LOOPS = 10;
	/**
	 * The carousel and the bottom pager open on index FIRST_PAGE of PAGES.
	 */
	public static final int FIRST_PAGE = 2;
	public static final float BIG_SCALE = 1.2f;
	public static final float SMALL_SCALE = 0.8f;
	/**
	 * Works out to 0.4 allowing for float rounding; the carousel scales pages between SMALL_SCALE
	 * and BIG_SCALE by this amount.
	 */
	public static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;
	
	private LayoutInflater inflater;
	
	public ViewPager viewPagerMain;
	
	public ViewPager viewPagerBottom;
	
	/**
	 * Equals both the number of menu fragments added in onCreate and the number of positions
	 * CarouselFragment gives an image.
	 */
	public static final int PAGES = 5;
	
	public CarouselPagerAdapter adapter;
	
	private PagerAdapger mPagerAdapter;
	
	private List<Fragment> menuFragments;
	
	private BroadcastReceiver exit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//ActionBar覆盖在内容之上
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		//禁止显示ActionBar应用图标
		getActionBar().setDisplayShowHomeEnabled(false);
		
		// Content is set after requestWindowFeature, which Android requires to be called before
		// any content is added.
		setContentView(R.layout.activity_main);
		
		// List order is the bottom pager's page order, so index 2, the home fragment, lines up
		// with FIRST_PAGE.
		menuFragments = new ArrayList<Fragment>();
		
		/*更多*/
		menuFragments.add(Fragment.instantiate(this, MoreFragment.class.getName()));
		/*查询*/
		menuFragments.add(Fragment.instantiate(this, QueryFragment.class.getName()));
		/*主页*/
		menuFragments.add(Fragment.instantiate(this, FirstPageFragment.class.getName()));
		/*信息*/
		menuFragments.add(Fragment.instantiate(this, InfoFragment.class.getName()));
		/*办理*/
		menuFragments.add(Fragment.instantiate(this, TransactFragment.class.getName()));
		
		viewPagerMain = (ViewPager) findViewById(R.id.viewPagerMain);
		viewPagerBottom = (ViewPager) findViewById(R.id.viewPagerBottom);
		
		// The adapter starts with FIRST_PAGE (2) as its first page and PAGES-1 (4) as lastPage, so
		// the first selection is compared against 4.
		adapter = new CarouselPagerAdapter(MainActivity.this, getSupportFragmentManager(), FIRST_PAGE, PAGES-1, PAGES);
		mPagerAdapter = new PagerAdapger(getSupportFragmentManager(), menuFragments, this);
		viewPagerMain.setAdapter(adapter);
		viewPagerMain.setOnPageChangeListener(adapter);
		
		viewPagerBottom.setAdapter(mPagerAdapter);
		viewPagerBottom.setOnPageChangeListener(mPagerAdapter);

		// The bottom pager is positioned first; setting the carousel afterwards can trigger
		// onPageSelected, which moves the bottom pager to the same index again.
		viewPagerBottom.setCurrentItem(FIRST_PAGE);
		viewPagerMain.setCurrentItem(FIRST_PAGE);
		// A limit of PAGES keeps all carousel pages alive, so getRootView can still find the
		// views of neighbouring pages.
		viewPagerMain.setOffscreenPageLimit(PAGES);
		// A negative margin makes carousel pages overlap, so the side pages show around the
		// current one.
		viewPagerMain.setPageMargin(getSuitableMargin());
		
		UpdateHelper updateHelper = new UpdateHelper(this);
		updateHelper.checkUpdate();
		exit = SiActivity.finishOnExit(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver kept from finishOnExit in onCreate before the activity is torn
		// down.
		unregisterReceiver(exit);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean flag = false;
		switch (item.getItemId()) {
		case R.id.action_account:
			flag = true;
			this.doLogin();
			break;
		default:
			break;
		}
		// Returns true only for the account item, leaving any other item to the default handling.
		return flag;
	}

	private void doLogin() {
		Intent intent = new Intent();
		//判断是否已经登录，选择跳转
		if (AccountHelper.isLogin(this)) {
			intent.setClass(this, LoginedActivity.class);
		}else{
			intent.setClass(this, UnLoginActivity.class);
		}
		startActivity(intent);
	}
	

	protected void fragmentTransaction(int position) {
		
	}
	
	/**
	 * Gets the suitable margin.
	 * 
	 * @return the suitable margin
	 */
	private int getSuitableMargin() {
		
		int suitableMargin = 0;
		
		WindowManager wm = this.getWindowManager();
		
		int width = wm.getDefaultDisplay().getWidth();
		
		// Widths of 1440, 1080 and 720 pixels and above get fixed margins; below 720 the margin is
		// 200 - width, so a 480-pixel screen gets -280.
		if (width >= 1440) {
			suitableMargin = -1080;
		} else if(width >= 1080) {
			suitableMargin = -830;
		} else if(width >= 720) {
			suitableMargin = -520;
		}else {
			suitableMargin = 200 - width;
		}
		
		return suitableMargin;
	}
	
}
