/*
 * Serves the given fragment list through a FragmentPagerAdapter, page i being fragments.get(i). As
 * a page-change listener it forwards each selected position to MainActivity's viewPagerMain, so
 * the main pager follows the bottom one.
 */
package com.neusoft.si.lzhrs.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.neusoft.si.lzhrs.MainActivity;

import java.util.List;

/**
 * The bottom pager's pages. Selecting one moves the carousel to the same position, as the carousel
 * moves this pager.
 */
public class PagerAdapger extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

	/**
	 * List order is page order. getItem and getCount read it directly, so a position at or beyond
	 * its size throws.
	 */
	private List<Fragment> fragments;
	private MainActivity context;

	public PagerAdapger(FragmentManager fm, List<Fragment> fragments, MainActivity context) {
		super(fm);
		this.fragments = fragments;
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Only the selection event is used; scroll progress and state changes are ignored.
		context.viewPagerMain.setCurrentItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
