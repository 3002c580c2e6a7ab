package com.neusoft.si.lzhrs.funcation.regist.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The second and third levels of the region tree: each TreeNode is a group (parent) with its
 * children, indented by paddingLeft per level.
 */
public class TreeViewAdapter extends BaseExpandableListAdapter {

	public static class TreeNode {
		public Object parent;
		public List<Object> childs = new ArrayList<Object>();
	}

	private final List<TreeNode> treeNodes = new ArrayList<TreeNode>();
	private final Context parentContext;
	private final int paddingLeft;

	public TreeViewAdapter(Context view, int paddingLeft) {
		this.parentContext = view;
		this.paddingLeft = paddingLeft;
	}

	public List<TreeNode> GetTreeNode() {
		return treeNodes;
	}

	public void UpdateTreeNode(List<TreeNode> nodes) {
		treeNodes.clear();
		treeNodes.addAll(nodes);
	}

	public void RemoveAll() {
		treeNodes.clear();
	}

	/** The name a node shows: a region's or code's name, else its text. */
	static String label(Object node) {
		if (node instanceof CodeData) {
			return ((CodeData) node).getName();
		}
		if (node instanceof RegionData) {
			return ((RegionData) node).getName();
		}
		return String.valueOf(node);
	}

	static TextView getTextView(Context context, int level, int paddingLeft) {
		TextView textView = new TextView(context);
		textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 64));
		textView.setPadding(paddingLeft * level, 8, 0, 8);
		return textView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return treeNodes.get(groupPosition).childs.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return treeNodes.get(groupPosition).childs.size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		TextView textView = getTextView(parentContext, 3, paddingLeft);
		textView.setText(label(getChild(groupPosition, childPosition)));
		return textView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView textView = getTextView(parentContext, 2, paddingLeft);
		textView.setText(label(getGroup(groupPosition)));
		return textView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return treeNodes.get(groupPosition).parent;
	}

	@Override
	public int getGroupCount() {
		return treeNodes.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}
