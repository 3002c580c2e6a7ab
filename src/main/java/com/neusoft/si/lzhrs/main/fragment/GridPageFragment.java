/*
 * Base for the main screen's grid pages: a subclass supplies a layout, the GridView id inside it,
 * parallel icon and label resource arrays, and what a tapped cell does. On the first onCreateView
 * the layout is inflated, then initView, initData and initEvent run in that order, since the last
 * two need gview to be set. Later calls return the same view after detaching it from its old
 * parent. open and openWithLogin let subclasses start screens; the latter sends a logged-out user
 * to LoginActivity instead.
 */
package com.neusoft.si.lzhrs.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.lzhrs.account.login.LoginActivity;
import com.neusoft.si.lzhrs.adapters.LzGridViewAdapter;
import com.neusoft.sibase4.ui.activity.v4.SiFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*************************************************
 * 功能：主界面的宫格页面（更多、查询、办理）。
 * The view is inflated once and kept, as on the first page; cell i shows icons()[i] and
 * labels()[i], and a tap on it calls onCell(i).
 *************************************************/
public abstract class GridPageFragment extends SiFragment {

	/**
	 * Kept for the fragment's lifetime so the grid is built only once, even when the pager asks
	 * for the view again.
	 */
	private View mView;
	private GridView gview;

	protected abstract int layout();

	protected abstract int grid();

	protected abstract int[] icons();

	protected abstract int[] labels();

	protected abstract void onCell(int position);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mView == null) {
			mView = inflater.inflate(layout(), container, false);
			initView();
			initData();
			initEvent();
		}
		// A view that still has a parent cannot be added to a new container, so the kept view is
		// first removed from the one it was in.
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			parent.removeView(mView);
		}
		return mView;
	}

	@Override
	protected void initView() {
		gview = (GridView) mView.findViewById(grid());
	}

	@Override
	protected void initData() {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// One cell per icon. labels() must be at least as long as icons(), or labels()[i] throws;
		// both arrays are rebuilt on every call.
		for (int i = 0; i < icons().length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Each cell is a map with image_btn holding the drawable id and text holding the
			// resolved label string, handed to LzGridViewAdapter.
			map.put("image_btn", icons()[i]);
			map.put("text", getResources().getString(labels()[i]));
			data.add(map);
		}
		gview.setAdapter(new LzGridViewAdapter(getActivity(), data));
	}

	@Override
	protected void initEvent() {
		gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid position is passed on unchanged, so it indexes the same entries as
				// icons() and labels().
				onCell(position);
			}
		});
	}

	@Override
	public <T> void setData(T obj) {
	}

	protected void open(Class<?> activity) {
		startActivity(new Intent(getActivity(), activity));
	}

	// 根据登录情况进行跳转
	protected void openWithLogin(Class<?> activity) {
		open(AccountHelper.isLogin(getActivity()) ? activity : LoginActivity.class);
	}
}
