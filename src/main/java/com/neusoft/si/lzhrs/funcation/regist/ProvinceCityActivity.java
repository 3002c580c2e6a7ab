package com.neusoft.si.lzhrs.funcation.regist;

import android.app.ActionBar;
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
	private List<List<CodeData>> childList;// 子列表
	private List<List<List<CodeData>>> childListCity;// 第三级列表
	private List<CodeData> cityList;
	private List<CodeData> cityList1;
	private List<List<CodeData>> cityListChild;

	private List<CodeData> selectedList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_area);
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
		superAdapter = new SuperTreeViewAdapter(this, stvClickEvent); // 初始化第一层树，即父级
		reginDBHelper = new ReginDBHelper(this);
		// Columns are read by position: 0 id, 1 name, 2 parent id, 3 leaf flag. An empty result
		// leaves every list empty, because moveToFirst fails and isAfterLast is already true.
		Cursor c_region = reginDBHelper.getCodeListByType();
		c_region.moveToFirst();
		while (!c_region.isAfterLast()) {
			RegionData region = new RegionData();
			region.setId(c_region.getString(0));
			region.setName(c_region.getString(1));
			region.setParentid(c_region.getString(2));
			region.setIsleaf(c_region.getString(3));
			// A parent id of "000000" marks a top-level row. A non-top-level row is matched only
			// against top-level rows read before it, so if it arrives before any of them, the loop
			// below runs zero times and the row is dropped.
			if (region.getParentid().equals("000000")) {
				this.parentList.add(region);// 存放父级数据
			} else {
				for (RegionData data : parentList) {
					// A leaf flag of "0" puts the row in the second level; any other value,
					// including an empty one, puts it in the third.
					if (region.getIsleaf().equals("0")) {// 存放第二级数据
						CodeData codeData = new CodeData();
						codeData.setId(c_region.getString(0));
						codeData.setName(c_region.getString(1));
						codeData.setParentid(c_region.getString(2));
						codeData.setIsleaf(c_region.getString(3));
						cityList.add(codeData);
						childList.add(cityList);
					} else {// 存放第三级数据
						CodeData city = new CodeData();
						city.setId(c_region.getString(0));
						city.setName(c_region.getString(1));
						city.setParentid(c_region.getString(2));
						city.setIsleaf(c_region.getString(3));
						cityList1.add(city);
						cityListChild.add(cityList1);
						childListCity.add(cityListChild);
					}
				}
			}
			c_region.moveToNext();
		}
	}

	@Override
	protected void initEvent() {

	}

	@Override
	public void onClick(View v) {
		// Both adapters are emptied first, so each click replaces the tree instead of appending to
		// it.
		adapter.RemoveAll(); // 清空树适配器数据
		adapter.notifyDataSetChanged(); // 强制树适配器更新
		superAdapter.RemoveAll(); // 清空父树适配器数据
		superAdapter.notifyDataSetChanged();// 强制父树适配器更新
		List<SuperTreeViewAdapter.SuperTreeNode> superTreeNode = superAdapter.GetTreeNode(); // 实例化这个数据结构，实际上就是一个泛型的List
		for (int i = 0; i < parentList.size(); i++) { // 添加多少个父节点
			SuperTreeViewAdapter.SuperTreeNode superNode = new SuperTreeViewAdapter.SuperTreeNode(); // 实例化一个树对象
			superNode.parent = parentList; // 这里放入父级
			for (int ii = 0; ii < childList.size(); ii++) { // 添加多少个子节点
				TreeViewAdapter.TreeNode node = new TreeViewAdapter.TreeNode(); // 先实例化一个树节点
				node.parent = childList;
				for (int iii = 0; iii < childListCity.size(); iii++) {
					node.childs.add(childListCity);
				}
				superNode.childs.add(node); // 把树节点放到第一级树里面去。
			}
			superTreeNode.add(superNode); // 树添加到数据结构中
		}
		superAdapter.UpdateTreeNode(superTreeNode); // 更新树适配器
		expandableList.setAdapter(superAdapter); // 为主树添加适配器

	}

	/**
	 * Returning false leaves the child click unconsumed, so the list's default handling still
	 * runs.
	 */
	ExpandableListView.OnChildClickListener stvClickEvent = new ExpandableListView.OnChildClickListener() {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			return false;
		}
	};
}
