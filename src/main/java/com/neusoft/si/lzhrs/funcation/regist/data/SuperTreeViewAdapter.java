/*
 * Each SuperTreeNode's parent is a group row, labelled through TreeViewAdapter.label. All of its
 * childs go into one child row that holds a nested ExpandableListView. The caller fills the nodes
 * through UpdateTreeNode, or by editing the list GetTreeNode returns, and must notify the list
 * view itself.
 */
package com.neusoft.si.lzhrs.funcation.regist.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The first level of the region tree. Each group's child is a nested ExpandableListView over its
 * TreeNodes, whose child clicks go to the listener given.
 */
public class SuperTreeViewAdapter extends BaseExpandableListAdapter {

	public static class SuperTreeNode {
		public Object parent;
		/**
		 * The list is created empty and is never null, so getChildrenCount can call isEmpty
		 * without a check.
		 */
		public List<TreeViewAdapter.TreeNode> childs = new ArrayList<TreeViewAdapter.TreeNode>();
	}

	private final List<SuperTreeNode> superTreeNodes = new ArrayList<SuperTreeNode>();
	private final Context parentContext;
	private final ExpandableListView.OnChildClickListener stvClickEvent;

	public SuperTreeViewAdapter(Context view, ExpandableListView.OnChildClickListener stvClickEvent) {
		this.parentContext = view;
		this.stvClickEvent = stvClickEvent;
	}

	/**
	 * This returns the live list, not a copy.
	 */
	public List<SuperTreeNode> GetTreeNode() {
		return superTreeNodes;
	}

	public void UpdateTreeNode(List<SuperTreeNode> nodes) {
		// The list is skipped when it is this adapter's own list, because clearing it first would
		// empty the source and lose every node.
		if (nodes != superTreeNodes) {
			superTreeNodes.clear();
			superTreeNodes.addAll(nodes);
		}
	}

	public void RemoveAll() {
		superTreeNodes.clear();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return superTreeNodes.get(groupPosition).childs.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group has at most one child row, since its whole second level sits in that single
		// nested view. A group with no childs cannot expand.
		return superTreeNodes.get(groupPosition).childs.isEmpty() ? 0 : 1;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// The nested list gets a fresh TreeViewAdapter and the shared listener, so clicks report
		// positions within the nested list.
		ExpandableListView treeView = new ExpandableListView(parentContext);
		treeView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TreeViewAdapter treeViewAdapter = new TreeViewAdapter(parentContext, 18);
		treeViewAdapter.UpdateTreeNode(superTreeNodes.get(groupPosition).childs);
		treeView.setAdapter(treeViewAdapter);
		treeView.setOnChildClickListener(stvClickEvent);
		return treeView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		android.widget.TextView textView = TreeViewAdapter.getTextView(parentContext, 1, 18);
		textView.setText(TreeViewAdapter.label(getGroup(groupPosition)));
		return textView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return superTreeNodes.get(groupPosition).parent;
	}

	@Override
	public int getGroupCount() {
		return superTreeNodes.size();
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
