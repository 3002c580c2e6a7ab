/*
 * Shows the entries decoded from the JSON raw resource scope as a list where at most one row can
 * be marked, and returns the marked rows to the caller. initData decodes the resource into
 * UnifyData items shared with SelectListAdapter. Taps toggle a row's icon and isChecked flag
 * within the OPTIONAL_NUM cap tracked by checkNum. The confirm item returns the flagged items
 * under the extra key "scope". The screen reuses the activity_select_edu layout, so the list is
 * found by the id listViewEdu.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.neusoft.si.base.util.StringUtil;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.dbhelper.AA10DBHelper;
import com.neusoft.si.lzhrs.funcation.findjob.adapter.SelectListAdapter;
import com.neusoft.si.lzhrs.funcation.findjob.data.UnifyData;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 范围选择页面
 *
 */
public class SelectScopeActivity extends SiActivity {
	private ListView listViewScope;
	private List<UnifyData> scopeList;
	private List<UnifyData> selectedList;
	private UnifyData unifyData;
	private SelectListAdapter selectListAdapter;
	private ImageView imgViewRight;
	private AA10DBHelper  aa10Helper;
	
	//控制只能选一个
	private int checkNum = 0;
	static final int OPTIONAL_NUM = 1;
	static final String SCOPE = "scope";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_edu);
		// initEvent uses the view from initView and the adapter from initData, so the calls must
		// stay in this order.
		initView();
		initData();
		initEvent();
	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.confirm, menu);
		// Returns the superclass's result rather than true, so whether the menu shows rests on
		// SiActivity.
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//titlebar返回按钮
		if (item.getItemId() == android.R.id.home) {  
			onBackPressed();
        } 
		//确定按钮
		if (item.getItemId() == R.id.confirmItem) {
			//将选定的信息保存
			selectedList.clear();
			// Only items flagged by the click handler are collected. When none are flagged, an
			// empty list is returned.
			for(UnifyData withoutChild : scopeList) { 
				if(withoutChild.isChecked()) {
					selectedList.add(withoutChild);
				}
			}
			Intent returnIntent=new Intent();
			returnIntent.putExtra("scope", (Serializable)selectedList);
			setResult(RESULT_OK, returnIntent);
			finish();
        } 
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		listViewScope = (ListView) findViewById(R.id.listViewEdu);
		//显示返回键
		ActionBar actionbar = getActionBar();
		actionbar.setTitle(getTitle());
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
	}

	@Override
	protected void initData() {
		unifyData = new UnifyData();
		// If decoding throws, this empty list stays in place, and the screen shows no rows.
		scopeList = new ArrayList<UnifyData>();
		try {
			//解析数据
	    	scopeList = JsonUtil.decode(StringUtil.getString(this.getResources().openRawResource(R.raw.scope), "UTF-8"), 
	    		      new TypeReference<List<UnifyData>>() { });
	    } catch (Exception e) {
    		e.printStackTrace();
    	 }
		selectedList = new ArrayList<UnifyData>();
		// The adapter shares scopeList, so flags set on tap are the ones the confirm handler
		// reads.
		selectListAdapter = new SelectListAdapter(this, scopeList);
	}

	@Override
	protected void initEvent() {
		listViewScope.setAdapter(selectListAdapter);
		//点击选择范围
		listViewScope.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				imgViewRight = (ImageView) view.findViewById(R.id.imgViewRight);
				// An invisible icon means the row is unmarked, so the tap tries to mark it.
				if(imgViewRight.getVisibility() == View.INVISIBLE) {
					if(checkNum < OPTIONAL_NUM) {
						imgViewRight.setVisibility(View.VISIBLE);
						checkNum +=1;
						//记录选中项目
						scopeList.get(position).setIsChecked(true);
					}
					else {
						// Reached when a different row is tapped while one is already marked,
						// because checkNum then equals OPTIONAL_NUM.
						showToast("最多只能选" + OPTIONAL_NUM + "个");
					}
				} else {
					imgViewRight.setVisibility(View.INVISIBLE);
					// Unmarking lowers checkNum back to 0 so another row can be marked.
					checkNum -=1;
					scopeList.get(position).setIsChecked(false);
				}
			}
		});
	}
}
