/*
 * Shows the entries decoded from the JSON raw resource time as a list where at most one row can be
 * marked, and returns the marked rows to the caller. initData decodes the resource into UnifyData
 * items that are also held by SelectListAdapter. Taps toggle a row's icon and isChecked flag, with
 * checkNum kept at or below OPTIONAL_NUM. The confirm item returns the flagged items under the
 * extra key "time". The screen uses the activity_select_edu layout and its listViewEdu list.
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
 * 时间选择页面
 *
 */
public class SelectTimeActivity extends SiActivity {
	private ListView listViewTime;
	private List<UnifyData> timeList;
	private List<UnifyData> selectedList;
	private SelectListAdapter selectListAdapter;
	private ImageView imgViewRight;
	private AA10DBHelper  aa10Helper;
	
	//控制只能选一个
	private int checkNum = 0;
	static final int OPTIONAL_NUM = 1;
	static final String TIME = "time";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_edu);
		initView();
		// initEvent binds the adapter built here to the view found in initView, so this order is
		// required.
		initData();
		initEvent();
	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.confirm, menu);
		// The superclass's return value decides whether the inflated menu is shown.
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
			// Collects flagged items in list order. With none flagged, an empty list is still sent
			// with RESULT_OK.
			for(UnifyData withoutChild : timeList) { 
				if(withoutChild.isChecked()) {
					selectedList.add(withoutChild);
				}
			}
			Intent returnIntent=new Intent();
			returnIntent.putExtra("time", (Serializable)selectedList);
			setResult(RESULT_OK, returnIntent);
			finish();
        } 
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		listViewTime = (ListView) findViewById(R.id.listViewEdu);
		//显示返回键
		ActionBar actionbar = getActionBar();
		actionbar.setTitle(getTitle());
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
	}

	@Override
	protected void initData() {
		// Set before decoding so that a parse failure leaves an empty list rather than null for
		// the adapter.
		timeList = new ArrayList<UnifyData>();		
		selectedList = new ArrayList<UnifyData>();
		try {
			//解析数据
			timeList = JsonUtil.decode(StringUtil.getString(this.getResources().openRawResource(R.raw.time), "UTF-8"), 
	    		      new TypeReference<List<UnifyData>>() { });
	    } catch (Exception e) {
    		e.printStackTrace();
    	 }
		// The adapter holds timeList itself, so the isChecked changes made on tap are visible to
		// the confirm loop.
		selectListAdapter = new SelectListAdapter(this, timeList);
	}

	@Override
	protected void initEvent() {
		listViewTime.setAdapter(selectListAdapter);
		//点击选择时间
		listViewTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				imgViewRight = (ImageView) view.findViewById(R.id.imgViewRight);
				// The icon's visibility decides the branch: invisible means mark, visible means
				// unmark.
				if(imgViewRight.getVisibility() == View.INVISIBLE) {
					if(checkNum < OPTIONAL_NUM) {
						imgViewRight.setVisibility(View.VISIBLE);
						checkNum +=1;
						//记录选中项目
						timeList.get(position).setIsChecked(true);
					}
					else {
						// Shown when another row is tapped while one is already marked, since 1 <
						// 1 is false.
						showToast("最多只能选" + OPTIONAL_NUM + "个");
					}
				} else {
					imgViewRight.setVisibility(View.INVISIBLE);
					// Decrementing frees the slot so that a different row can then be marked.
					checkNum -=1;
					timeList.get(position).setIsChecked(false);
				}
			}
		});
	}
}
