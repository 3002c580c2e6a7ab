/*
 * Shows a region picker built from a local database. initData reads every row from
 * ReginDBHelper.getCodeListByType into three index-aligned lists: top-level regions, their
 * second-level entries, and those entries' third-level entries. onClick, called from initEvent,
 * turns those lists into SuperTreeNode and TreeNode objects for SuperTreeViewAdapter and attaches
 * that adapter to the ExpandableListView. A child tap sends the chosen CodeData's name and id back
 * to the caller and closes the screen.
 */
package com.neusoft.si.lzhrs.funcation.regist;

import android.app.ActionBar;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.dbhelper.ReginDBHelper;
import com.neusoft.si.lzhrs.funcation.regist.data.CodeData;
import com.neusoft.si.lzhrs.funcation.regist.data.RegionData;
import com.neusoft.si.lzhrs.funcation.regist.data.SuperTreeViewAdapter;
import com.neusoft.si.lzhrs.funcation.regist.data.TreeViewAdapter;
import com.neusoft.sibase4.ui.activity.SiActivity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityActivity extends SiActivity implements View.OnClickListener {
	private ExpandableListView expandableList;// 定义expandableListView
	private ReginDBHelper reginDBHelper;
	private TreeViewAdapter adapter = null;
	private SuperTreeViewAdapter superAdapter = null;
	private SuperTreeViewAdapter superTreeViewAdapter;
	// 自定义数据结构
	private List<RegionData> parentList;// 父列表
	/**
	 * Index-aligned with parentList: childList.get(i) holds the second-level entries of
	 * parentList.get(i), and an empty list is added for every top-level row so the indexes stay in
	 * step.
	 */
	private List<List<CodeData>> childList;// 子列表
	/**
	 * Aligned on two indexes: childListCity.get(i).get(ii) holds the third-level entries under
	 * childList.get(i).get(ii). A new empty list is added whenever a second-level entry is added,
	 * which keeps both lists the same length.
	 */
	private List<List<List<CodeData>>> childListCity;// 第三级列表
	private List<CodeData> cityList;
	private List<CodeData> cityList1;
	private List<List<CodeData>> cityListChild;

	private List<CodeData> selectedList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_area);
		// The order matters. initView must run first so expandableList exists, and initData must
		// run before initEvent, because initEvent's onClick builds the tree from the lists that
		// initData fills.
		initView();
		initData();
		initEvent();
	}

	@Override
	protected void initView() {
		expandableList = (ExpandableListView) this.findViewById(R.id.listViewArea);
		ActionBar actionbar = getActionBar();
		actionbar.setTitle(getTitle());
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
	}

	@Override
	protected void initData() {
		parentList = new ArrayList<RegionData>();
		childList = new ArrayList<List<CodeData>>();
		childListCity = new ArrayList<List<List<CodeData>>>();
		cityList = new ArrayList<CodeData>();
		cityListChild = new ArrayList<List<CodeData>>();
		cityList1 = new ArrayList<CodeData>();
		adapter = new TreeViewAdapter(this, 18); // 初始化第一级树适配器
		// stvClickEvent is a field initializer, so it is already assigned before onCreate runs and
		// the adapter receives a non-null listener.
		superAdapter = new SuperTreeViewAdapter(this, stvClickEvent); // 初始化第一层树，即父级
		reginDBHelper = new ReginDBHelper(this);
		// Columns are read by position: 0 id, 1 name, 2 parent id, 3 leaf flag. On an empty
		// result, moveToFirst leaves isAfterLast true, so the loop never runs and the tree stays
		// empty.
		Cursor c_region = reginDBHelper.getCodeListByType();
		c_region.moveToFirst();
		while (!c_region.isAfterLast()) {
			RegionData region = new RegionData();
			region.setId(c_region.getString(0));
			region.setName(c_region.getString(1));
			region.setParentid(c_region.getString(2));
			region.setIsleaf(c_region.getString(3));
			// A parent id of "000000" marks a top-level row; a leaf flag of "0" a second-level
			// row, any other value a third-level one. Rows come ordered by id, so each row's
			// parent is already in the tree when the row arrives.
			if (region.getParentid().equals("000000")) {
				this.parentList.add(region);// 存放父级数据
				childList.add(new ArrayList<CodeData>());
				childListCity.add(new ArrayList<List<CodeData>>());
			} else {
				// Non-top rows are copied field by field into CodeData, the type that both lower
				// levels store.
				CodeData codeData = new CodeData();
				codeData.setId(region.getId());
				codeData.setName(region.getName());
				codeData.setParentid(region.getParentid());
				codeData.setIsleaf(region.getIsleaf());
				// Each non-top row is tested against every top-level parent and every second-level
				// entry. A row whose parent id matches nothing in either level is not added
				// anywhere.
				for (int i = 0; i < parentList.size(); i++) {
					if (region.getIsleaf().equals("0") && parentList.get(i).getId().equals(region.getParentid())) {// 存放第二级数据
						childList.get(i).add(codeData);
						childListCity.get(i).add(new ArrayList<CodeData>());
					}
					for (int ii = 0; ii < childList.get(i).size(); ii++) {
						// Example: a row with parent id "B" and a leaf flag other than "0" lands
						// in childListCity.get(i).get(ii) for the (i, ii) where the second-level
						// id is "B". If two second-level entries shared id "B", the row would be
						// attached under both.
						if (!region.getIsleaf().equals("0") && childList.get(i).get(ii).getId().equals(region.getParentid())) {// 存放第三级数据
							childListCity.get(i).get(ii).add(codeData);
						}
					}
				}
			}
			c_region.moveToNext();
		}
		c_region.close();
	}

	@Override
	protected void initEvent() {
		// onClick ignores its View argument, so passing expandableList here just triggers the
		// first build of the tree.
		onClick(expandableList);
	}

	@Override
	public void onClick(View v) {
		adapter.RemoveAll(); // 清空树适配器数据
		adapter.notifyDataSetChanged(); // 强制树适配器更新
		superAdapter.RemoveAll(); // 清空父树适配器数据
		superAdapter.notifyDataSetChanged();// 强制父树适配器更新
		// GetTreeNode supplies the list that the loop fills, and that list is then handed back
		// through UpdateTreeNode.
		List<SuperTreeViewAdapter.SuperTreeNode> superTreeNode = superAdapter.GetTreeNode(); // 实例化这个数据结构，实际上就是一个泛型的List
		for (int i = 0; i < parentList.size(); i++) { // 添加多少个父节点
			SuperTreeViewAdapter.SuperTreeNode superNode = new SuperTreeViewAdapter.SuperTreeNode(); // 实例化一个树对象
			superNode.parent = parentList.get(i); // 这里放入父级
			// The pairs (i, ii) index the same lists initData filled, so each second-level node
			// receives exactly the third-level entries recorded under it.
			for (int ii = 0; ii < childList.get(i).size(); ii++) { // 添加多少个子节点
				TreeViewAdapter.TreeNode node = new TreeViewAdapter.TreeNode(); // 先实例化一个树节点
				node.parent = childList.get(i).get(ii);
				node.childs.addAll(childListCity.get(i).get(ii));
				superNode.childs.add(node); // 把树节点放到第一级树里面去。
			}
			superTreeNode.add(superNode); // 树添加到数据结构中
		}
		superAdapter.UpdateTreeNode(superTreeNode); // 更新树适配器
		// The adapter is set only after UpdateTreeNode, so the list is bound once the whole tree
		// has been built.
		expandableList.setAdapter(superAdapter); // 为主树添加适配器

	}

	/**
	 * A tapped district is returned under the caller's flag: its name as flag and its id as flag
	 * + "id" ("region"/"regionid" or "part"/"partid").
	 */
	ExpandableListView.OnChildClickListener stvClickEvent = new ExpandableListView.OnChildClickListener() {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			CodeData picked = (CodeData) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
			// If the caller passed no "flag" extra, flag is null, and Java string concatenation
			// makes the id key "nullid".
			String flag = getIntent().getStringExtra("flag");
			setResult(RESULT_OK, new Intent().putExtra(flag, picked.getName()).putExtra(flag + "id", picked.getId()));
			// finish runs right after setResult so the launching activity receives the result.
			// Returning true marks the tap as handled.
			finish();
			return true;
		}
	};
}
