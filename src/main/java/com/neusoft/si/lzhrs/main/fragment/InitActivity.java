/*
 * Splash screen that loads four raw resources into shared Globals fields, then opens the main
 * activity after about 1.5 seconds and closes itself. The province and funcation resources are
 * stored as Strings, while city and secondfuncation are parsed into JSON objects.
 */
package com.neusoft.si.lzhrs.main.fragment;

import android.os.Bundle;

import com.neusoft.si.base.util.StringUtil;
import com.neusoft.si.global.Globals;
import com.neusoft.si.lzhrs.MainActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

import java.io.IOException;

import org.json.JSONObject;

/*************************************************
 * 功能：启动页面，加载本地数据后跳转主界面
 *************************************************/
public class InitActivity extends SiActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init);
		this.initView();
		this.initData();
		this.initEvent();
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
		try {
			Globals.provinceStream = getResources().openRawResource(R.raw.province);
			// The buffer is sized by available() and filled by one read() call, and the bytes are
			// turned into a String using the platform default charset.
			byte[] buffer1 = new byte[Globals.provinceStream.available()];
			Globals.provinceStream.read(buffer1);
			Globals.province = new String(buffer1);
			Globals.funcationStream = getResources().openRawResource(R.raw.funcation);
			byte[] buffer = new byte[Globals.funcationStream.available()];
			Globals.funcationStream.read(buffer);
			Globals.funcation = new String(buffer);
		} catch (IOException e) {

		}
		// This block has its own catch, so an exception here leaves the two Strings loaded above
		// in place.
		try {
			Globals.cityJSONObject = new JSONObject(StringUtil.getString(getResources().openRawResource(R.raw.city), "UTF-8"));
			Globals.secondfuncationJSONObject = new JSONObject(StringUtil.getString(getResources().openRawResource(R.raw.secondfuncation), "UTF-8"));
		} catch (Exception e) {
		}
	}

	@Override
	protected void initEvent() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Because this runs in finally, MainActivity opens even if the sleep is
					// interrupted; it is posted to the UI thread because the activity is started
					// and finished there.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							turnTo(MainActivity.class);
							finish();
						}
					});
				}
			}
		}).start();
	}

}
