/*
 * Feeds the top carousel ViewPager with CarouselFragment pages and, as its page-change listener,
 * animates neighbouring pages while the user scrolls. It finds the other pages' views through the
 * FragmentManager, using the tag FragmentPagerAdapter gives each page, so those views can only be
 * reached while their fragments exist. During a scroll the current page shrinks from BIG_SCALE
 * toward SMALL_SCALE and the next page grows the other way, with Y rotations based on minDegree.
 * When a page is selected, the adapter records the direction and moves the bottom pager to the
 * same index.
 */
package com.neusoft.si.lzhrs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.nineoldandroids.view.ViewHelper;

public class CarouselPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener
{

	/**
	 * Minimum and maximum fade are both 1.0, so the tilted side pages stay fully opaque.
	 */
	private static float minAlpha = 1.0f;
	private static float maxAlpha = 1.0f;

	/**
	 * Tilt in degrees for side pages: left neighbours are set to +53 and right neighbours to -53.
	 */
	private static float minDegree = 53.0f;

	private FragmentManager fm;
	private float scale;
	private boolean IsBlured;
	private int pages;
	private MainActivity context;
	private boolean swipedLeft = false;
	private int lastPage;
	private int firstPage;
	private CarouselLinearLayout cur = null;
	private CarouselLinearLayout next = null;
	private CarouselLinearLayout prev = null;
	private CarouselLinearLayout prevprev = null;
	private CarouselLinearLayout nextnext = null;
	
	private int counter = 0;
	
	public CarouselPagerAdapter(MainActivity context, FragmentManager fm, int firstPage,int lastPage,int pages) {
		super(fm);
		this.fm = fm;
		this.context = context;
		this.pages = pages;
		this.firstPage = firstPage;
		this.lastPage = lastPage;
	}

	public static float getMinDegree() {
		return minDegree;
	}

	public static float getMinAlpha() {
		return minAlpha;
	}

	public static float getMaxAlpha() {
		return maxAlpha;
	}

	/**
	 * Only FIRST_PAGE gets BIG_SCALE; any other position gets SMALL_SCALE and sets IsBlured. The
	 * cur, next and prev lookups here can come back null while the pages are not yet attached.
	 */
	@Override
	public Fragment getItem(int position) {
	// 初始化高斯模糊的值
		if (position==MainActivity.FIRST_PAGE) {
			scale = MainActivity.BIG_SCALE;
		} else {
			scale = MainActivity.SMALL_SCALE;
			IsBlured = true;
		}
		Log.d("position", String.valueOf(position));
		Fragment curFragment = CarouselFragment.newInstance(context, position,scale,IsBlured,firstPage);

		cur = getRootView(position);

		next = getRootView(position + 1);

		prev = getRootView(position - 1);
		return curFragment;
	}


	@Override
	public int getCount() {
		return pages;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
		if (!(positionOffset >= 0 && positionOffset <= 1))  
		{
            return;  
		}
		
		// Squaring eases the motion. At offset 0.5 the factor is 0.25, so the current page's scale
		// is 1.2 - 0.4*0.25 = 1.1 and the next page's is 0.8 + 0.1 = 0.9.
		positionOffset = positionOffset * positionOffset;

		cur = getRootView(position);

		next = getRootView(position + 1);

		prev = getRootView(position - 1);

		nextnext = getRootView(position + 2);
		// The page two to the right is held at -minDegree, so it already has the right-neighbour
		// tilt when it slides in.
		if (nextnext !=null) {
			ViewHelper.setRotationY(nextnext, -minDegree);
		}
		if (cur != null ) {
			cur.setScaleBoth(MainActivity.BIG_SCALE - MainActivity.DIFF_SCALE * positionOffset);
			ViewHelper.setRotationY(cur, 0);
		}
		if (next != null) {
			next.setScaleBoth(MainActivity.SMALL_SCALE + MainActivity.DIFF_SCALE * positionOffset);
			ViewHelper.setRotationY(next,-minDegree);
		}
		if (prev != null) {
			ViewHelper.setRotationY(prev, minDegree);
		}
		
		// In either direction, the next page turns from -minDegree toward 0 and the current one
		// turns from 0 toward +minDegree. At factor 0.25 that gives -39.75 and 13.25 degrees.
		if (swipedLeft) {
			if (next != null) {
				ViewHelper.setRotationY(next, -minDegree + minDegree * positionOffset);
			}
			if (cur != null) {
				ViewHelper.setRotationY(cur, 0 +minDegree * positionOffset);
			}
		} else {
			if (next != null) {
				ViewHelper.setRotationY(next,-minDegree + minDegree * positionOffset);
			}
			if (cur != null) {
				ViewHelper.setRotationY(cur, 0 +minDegree * positionOffset);
			}
		}

	}

	@Override
	public void onPageSelected(int position) {
		// An unchanged index also counts as a left swipe.
		if (lastPage<=position) {
			swipedLeft=true;
		} else  if( lastPage > position){
			swipedLeft=false;
		}
		lastPage = position;
		// Keeps the bottom pager on the same index as the carousel, using the public field that
		// MainActivity sets.
		context.viewPagerBottom.setCurrentItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * 按位置获取页面的根布局
	 * @param position
	 * @return
	 */
	private CarouselLinearLayout getRootView(int position) {
		// A missing view and a missing fragment both end up as null, and every caller checks for
		// null before animating.
		CarouselLinearLayout ly = null;
		try {
			ly = (CarouselLinearLayout) fm.findFragmentByTag(
					getFragmentTag(position)).getView()
					.findViewById(R.id.root);
		} catch (Exception ex) {
			// if the fragment at 'position' don't exist, a exception would
			// occur
		}
		return ly;
	}

	/**
	 * This matches the tag FragmentPagerAdapter gives its pages; for example, pager id 7 and
	 * position 3 give "android:switcher:7:3", so the id must be viewPagerMain's.
	 */
	private String getFragmentTag(int position) {
		return "android:switcher:" + context.viewPagerMain.getId() + ":"
				+ position;
	}
}
