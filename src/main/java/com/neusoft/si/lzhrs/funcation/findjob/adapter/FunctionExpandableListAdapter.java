/*
 * Shows a two-level list backed by two parallel lists. parentList.get(i) is group i and
 * childList.get(i) holds its children, so both lists must share one order, and childList needs at
 * least as many entries as parentList. Group rows are plain TextViews of each label. Child rows
 * are CheckBoxes that show each CityData's checked flag and write it back, so the ticks live in
 * the data and survive scrolling and collapsing.
 */
package com.neusoft.si.lzhrs.funcation.findjob.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.neusoft.si.lzhrs.funcation.findjob.data.CityData;
import com.neusoft.si.lzhrs.funcation.findjob.data.ProvinceData;

import java.util.List;

/**
 * First-level codes as groups, their second-level codes as children with a box that ticks them.
 */
public class FunctionExpandableListAdapter extends BaseExpandableListAdapter {

	private Activity activity;
	private List<ProvinceData> parentList;
	private List<List<CityData>> childList;

	public FunctionExpandableListAdapter(Activity activity, List<ProvinceData> parentList, List<List<CityData>> childList) {
		this.activity = activity;
		this.parentList = parentList;
		this.childList = childList;
	}

	@Override
	public int getGroupCount() {
		return parentList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null entry in childList counts as a group with no children. A missing entry still
		// throws.
		List<CityData> children = childList.get(groupPosition);
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parentList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The ids are the positions themselves, so they only hold while the lists keep their
		// order.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A new view is built on every call and convertView is ignored, so no recycled row can
		// carry a stale label.
		TextView textView = new TextView(activity);
		textView.setPadding(48, 24, 0, 24);
		textView.setText(parentList.get(groupPosition).getLabel());
		return textView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final CityData cityData = childList.get(groupPosition).get(childPosition);
		CheckBox checkBox = new CheckBox(activity);
		checkBox.setPadding(72, 16, 0, 16);
		checkBox.setText(cityData.getLabel());
		// The state is set before the listener is attached, so setting it does not write a value
		// back into the data.
		checkBox.setChecked(cityData.isChecked());
		// The box is not focusable, so the list row can still receive clicks.
		checkBox.setFocusable(false);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				cityData.setChecked(isChecked);
			}
		});
		return checkBox;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
