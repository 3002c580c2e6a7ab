/*
 * Shows three inflated layouts in a ViewPager and leaves for MainActivity from a button on the
 * last one. The pages are inflated once in initView, the adapter set in initData hands out those
 * same views, and initEvent attaches the button listener to the last of them.
 */
package com.neusoft.si.lzhrs.Welcome;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.neusoft.si.lzhrs.MainActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

/**
 * 欢迎页面：首次启动时的三页引导，最后一页的按钮进入主页面。
 */
public class WelcomeActivity extends SiActivity {

	private static final int[] PAGES = { R.layout.view_welcome_1, R.layout.view_welcome_2, R.layout.view_welcome_3 };

	private ViewPager viewPager;
	private View[] pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must precede setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);
		// Order matters: initData needs viewPager and pages from initView, and initEvent needs the
		// inflated pages.
		initView();
		initData();
		initEvent();
	}

	@Override
	protected void initView() {
		viewPager = (ViewPager) findViewById(R.id.viewPager_welcome);
		pages = new View[PAGES.length];
		for (int i = 0; i < PAGES.length; i++) {
			// Not attached here (false); the adapter adds each page itself when asked.
			pages[i] = getLayoutInflater().inflate(PAGES[i], viewPager, false);
		}
	}

	@Override
	protected void initData() {
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages[position]);
				return pages[position];
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	@Override
	protected void initEvent() {
		// Expects btn_welcome in the last layout of PAGES; without it findViewById returns null
		// and this line throws.
		pages[PAGES.length - 1].findViewById(R.id.btn_welcome).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnTo(MainActivity.class);
				finish();
			}
		});
	}
}
