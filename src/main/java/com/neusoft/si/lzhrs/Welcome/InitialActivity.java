/*
 * Splash page that decides where the app starts. In onCreate it does several things in order. It
 * clears the saved account and cookie when auto-login is off. It compares the version code stored
 * in preferences with the installed package's version code, and saves the new one when they
 * differ. Then it posts a message with a 100 ms delay. MyHandler receives that message and opens
 * WelcomeActivity when the codes differed, or MainActivity otherwise; either way this page
 * finishes. The static firstInstall flag carries the decision from onCreate to the handler, and
 * onDestroy drops the message if it is still queued.
 */
package com.neusoft.si.lzhrs.Welcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.LinearLayout;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.lzhrs.MainActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.ui.behavior.IInitPage;

import java.lang.ref.WeakReference;

/**
 * 初始页面。
 */
public class InitialActivity extends SiActivity implements IInitPage {
	/** debug标示. */
	private static final boolean D = false;
	/** 日志tag */
	private static final String TAG = "cookies";
	/** 消息标识,跳转到下一页面时使用. */
	private static final int NEXT_ACTIVITY = 100;
	/** 是否第一次启动. */
	private static boolean firstInstall = false;

	/** 父对象布局. */
	private LinearLayout relativeLayoutSplash;
	/** 消息处理对象. */
	private MyHandler handler;
	/** 消息体对象. */
	private Message msg;
	/** sharedPreferences对象. */
	private SharedPreferences preferences;
	/* 版本信息. */
	private int versionCodeInSharedPreferences;
	/**
	 * Read from PackageManager on each launch; it is 0 when the package lookup fails.
	 */
	private int versionCodeInManifest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示标题栏.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_initial);
		// 初始化view,将布局文件中各元素赋值给layout文件下方法中对象.
		initView();
		// 初始化数据.
		initData();
		// 初始化handler.
		handler = new MyHandler(this);
		// Built once and posted by initEvent, so handler and msg must both exist before initEvent
		// runs at the end of onCreate.
		msg = new Message();
		msg.what = NEXT_ACTIVITY;
		// 获取SharedPreferences对象
		preferences = getSharedPreferences("versionCode", Context.MODE_PRIVATE);
		// Defaults to 0 when nothing has been stored yet, so a fresh install with a nonzero
		// version code counts as a first launch.
		versionCodeInSharedPreferences = preferences.getInt("versionCode", 0);
		// 获取versionCode
		versionCodeInManifest = this.getManifestVersionCode();
		
		// Reset on every launch because a static field keeps its value across activity instances
		// in the same process.
		firstInstall = false;

		// Example: stored 3 and installed 4 sets firstInstall and writes 4, so the next launch
		// matches and goes straight to the main page. If both values are 0 (nothing stored and the
		// lookup failed), the launch is not treated as first.
		if (versionCodeInSharedPreferences != versionCodeInManifest) {
			// 版本号变化，视为首次启动
			firstInstall = true;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("versionCode", versionCodeInManifest);
			// commit writes synchronously, so the new code is saved before the jump is scheduled.
			editor.commit();
		}

		// 加载后100毫秒跳转.
		initEvent();
	}

	/** 初始化视图. */
	@Override
	public void initView() {
		// 框架界面对象
		relativeLayoutSplash = (LinearLayout) findViewById(R.id.relativeLayoutSplash);
	}

	/**
	 * 初始化数据.
	 * 
	 * @see com.neusoft.sibase4.ui.behavior.IInitPage#initData()
	 */
	@Override
	public void initData() {
		// 未选择自动登录时，清除上次的登录信息，本次启动需重新登录.
		if (!AccountHelper.autoLogin(this)) {
			// Both the account info and the cookie are cleared, so no earlier session carries into
			// this launch.
			AccountHelper.clearAccountInfo(this);
			AccountHelper.clearCookie(this);
		}
	}

	/**
	 * 跳转到欢迎页面.
	 */
	private void turnToWelcome() {
		// 跳转到欢迎页面.
		Intent i = new Intent();
		i.setClass(this, WelcomeActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	public void turnTo(Class<?> activity) {
		Intent intent = new Intent();
		intent.setClass(InitialActivity.this, activity);
		startActivity(intent);
		finish();
	}

	/**
	 * 获得版本号
	 * 
	 * @return
	 */
	int getManifestVersionCode() {
		// Stays 0 when NameNotFoundException is caught, and the caller compares that 0 like any
		// other code.
		int versionCode = 0;
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionCode = info.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/** A jump still queued when the page closes is dropped. */
	@Override
	protected void onDestroy() {
		// Without this, a message still pending after the page closes would start the next page
		// from a destroyed activity.
		handler.removeMessages(NEXT_ACTIVITY);
		super.onDestroy();
	}

	/** handle,进行跳转 */
	static class MyHandler extends Handler {

		/**
		 * Weak, so a pending message does not keep the activity alive; if the activity has been
		 * collected, handleMessage does nothing.
		 */
		private WeakReference<InitialActivity> mOuter;

		public MyHandler(InitialActivity activity) {
			mOuter = new WeakReference<InitialActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			InitialActivity outer = mOuter.get();
			if (outer != null) {
				switch (msg.what) {
				case NEXT_ACTIVITY:
					// 首次启动跳转到欢迎页面，否则进入主页面.
					if (InitialActivity.firstInstall) {
						// 跳转到欢迎页面.
						outer.turnToWelcome();
					} else {
						// firstInstall was set in onCreate before the message was posted, so its
						// value is final by the time this runs.
						outer.turnTo(MainActivity.class);
					}
					break;

				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Relies on handler and msg created earlier in onCreate; calling it before then would hit null
	 * fields.
	 */
	@Override
	public void initEvent() {
		// 延迟发送跳转消息.
		handler.sendMessageDelayed(msg, 100);
	}
	
}
