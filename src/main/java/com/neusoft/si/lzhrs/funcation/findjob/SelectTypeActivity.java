/*
 * Shows a two-level expandable list and returns the child item the user picks. Groups are decoded
 * from the raw resource funcation into ProvinceData. Children come from the JSON object in
 * secondfuncation, whose keys map to CityData arrays, and each group's list is looked up by that
 * group's id, so childList lines up index for index with parentList. A loading dialog is shown in
 * onCreate and dismissed once the groups are decoded or on Up. A child tap returns that one item
 * at once under the extra key "type"; the confirm item instead returns every child flagged
 * isChecked.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.base.util.StringUtil;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.adapter.FunctionExpandableListAdapter;
import com.neusoft.si.lzhrs.funcation.findjob.data.CityData;
import com.neusoft.si.lzhrs.funcation.findjob.data.ProvinceData;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.JsonUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;
import org.json.JSONArray;
import org.json.JSONObject;

public class SelectTypeActivity extends SiActivity {
	private ExpandableListView listViewFunction;
	
	//第一级列表
	private FunctionExpandableListAdapter functionExpandableListAdapter;
	private List<ProvinceData> parentList;
	private List<List<CityData>> childList;
	
	private List<CityData> selectedList;
	
	//二级职位列表
	private Map<String, List<CityData>> typeMap;
	
	//loading
	private  CustomPD cpd;
	
	static final String TYPE = "type";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_area);
		cpd = new CustomPD(this);
		// The dialog is shown before initData, so it is up while the raw resources are parsed.
		cpd.show();
		initView();
		initData();
		initEvent();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.confirm, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			// 取消对话框
			if (cpd != null && cpd.isShowing()) {
				cpd.dismiss();
			}
		}

		// 确认按钮
		if (item.getItemId() == R.id.confirmItem) {
			selectedList.clear();
			// Walks groups in order and then the children within each, so flagged children come
			// back in that order.
			for (List<CityData> l : childList) {
				for (CityData withoutChild : l) {
					if(withoutChild.isChecked()) {
						selectedList.add(withoutChild);
					}
				}
			}
			Intent returnIntent = new Intent();
			returnIntent.putExtra("type", (Serializable) selectedList);
			setResult(RESULT_OK, returnIntent);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void initView() {
		listViewFunction = (ExpandableListView) findViewById(R.id.listViewArea);
		// 显示返回键
		ActionBar actionbar = getActionBar();
		actionbar.setTitle(getTitle());
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
	}

	@Override
	protected void initData() {
		parentList = new ArrayList<ProvinceData>();
		childList = new ArrayList<List<CityData>>();
		
		typeMap = new HashMap<String, List<CityData>>();
		
		selectedList = new ArrayList<CityData>();
		try {
			//解析一级职位数据
	    	parentList = JsonUtil.decode(StringUtil.getString(this.getResources().openRawResource(R.raw.funcation), "UTF-8"), 
	    		      new TypeReference<List<ProvinceData>>() { });
	    	//关闭loading
        	if (cpd != null && cpd.isShowing()) {
            	cpd.dismiss();
        	}
	    	//解析二级职位数据
	    	for(ProvinceData provinceData: parentList) {
	    		// The resource is opened and parsed again on each pass over the groups, and
	    		// typeMap ends with one entry per top-level key.
	    		InputStream is = this.getResources().openRawResource(R.raw.secondfuncation);
	    		JSONObject jsbObject = new JSONObject(StringUtil.getString(is, "UTF-8"));
	    		//遍历key
	    		Iterator<String> it = jsbObject.keys();
	    		while (it.hasNext()) {
	    			String key = it.next();
	    			// Each value must be a JSON array; any other type makes this cast throw, which
	    			// ends parsing in the catch below.
	    			JSONArray jsbArray = (JSONArray) jsbObject.get(key);
	    			List<CityData> valueList = JsonUtil.decode(jsbArray.toString(),
								new TypeReference<List<CityData>>() {
								});
    				//遍历key的时候获取的第一层JsonArray存到一个JSONArray中，此时解析后是CityData列表
    				//然后存到一个Map中
    				typeMap.put(key, valueList);
	   		}
	    	// A group whose id is not a key in the object gets a null child list at its index.
	    	childList.add(typeMap.get(provinceData.getId()));
	    	}
	    	
	    } catch (Exception e) {
    		e.printStackTrace();
    	 }
		// Group and child positions from the list index straight into parentList and childList, so
		// the two lists must stay aligned.
		functionExpandableListAdapter = new FunctionExpandableListAdapter(this, parentList, childList);
		//获取已选信息
		selectedList = (List<CityData>) getIntent().getSerializableExtra("type");
	}

	@Override
	protected void initEvent() {
		listViewFunction.setAdapter(functionExpandableListAdapter);
		//去掉group左侧最外层小箭头
		listViewFunction.setGroupIndicator(null);
		//因为只能选一个，点击直接使用
		listViewFunction.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
					long id) {
				// Clearing first keeps the result to exactly the tapped child.
				selectedList.clear();
				selectedList.add(childList.get(groupPosition).get(childPosition));
				//直接回传，不需要返回键
				Intent returnIntent = new Intent();
				returnIntent.putExtra("type", (Serializable) selectedList);
				setResult(RESULT_OK, returnIntent);
				finish();
				// Returning true marks the click as handled.
				return true;
			}
		});
	}
}
