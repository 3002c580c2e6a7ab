/*
 * Lets the user mark at most one row from the code entries of type AAC011 read through
 * AA10DBHelper, then hands the marked rows back to the calling activity. initData copies each
 * cursor row into a WithoutChild and gives that list to SelectListAdapter1. A row tap flips the
 * row's icon and its isChecked flag, while checkNum counts the marks against OPTIONAL_NUM. The
 * confirm menu item gathers the flagged rows and returns them under the extra key "edu" with
 * RESULT_OK.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.ActionBar;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.dbhelper.AA10DBHelper;
import com.neusoft.si.lzhrs.funcation.findjob.adapter.SelectListAdapter1;
import com.neusoft.si.lzhrs.funcation.findjob.data.WithoutChild;
import com.neusoft.sibase4.ui.activity.SiActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 学历要求选择页面
 *
 */
public class SelectEduActivity extends SiActivity {
	private ListView listViewEdu;
	/**
	 * The isChecked flags on these entries are the selection state, and the confirm handler reads
	 * them rather than the row views.
	 */
	private List<WithoutChild> eduList;
	private List<WithoutChild> selectedList;
	private SelectListAdapter1 selectListAdapter;
	private ImageView imgViewRight;
	private AA10DBHelper  aa10Helper;
	
	//控制只能选一个
	private int checkNum = 0;
	/**
	 * Cap on marked rows. From checkNum 0 a first tap passes 0 < 1 and marks the row; a tap on
	 * another unmarked row then fails 1 < 1 and shows the toast.
	 */
	static final int OPTIONAL_NUM = 1;
	static final String EDU = "edu";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_edu);
		// initEvent needs the list view from initView and the adapter built in initData, so this
		// order must hold.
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
		//titlebar返回按钮
		if (item.getItemId() == android.R.id.home) {  
			onBackPressed();
        } 
		//确定按钮
		if (item.getItemId() == R.id.confirmItem) {
			//将选定的信息保存
			selectedList.clear();
			// Rows come back in list order. With nothing marked, an empty list is still returned
			// with RESULT_OK.
			for(WithoutChild edu : eduList) { 
				if(edu.isChecked()) {
					selectedList.add(edu);
				}
			}
			Intent returnIntent=new Intent();
			// ArrayList implements Serializable, and the cast picks the putExtra overload that
			// takes one.
			returnIntent.putExtra("edu", (Serializable)selectedList);
			setResult(RESULT_OK, returnIntent);
			finish();
        } 
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		listViewEdu = (ListView) findViewById(R.id.listViewEdu);
		//显示返回键
		ActionBar actionbar = getActionBar();
		actionbar.setTitle(getTitle());
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
	}

	@Override
	protected void initData() {
		//读取学历信息
		aa10Helper = new AA10DBHelper(this);
		// Columns 0 to 3 are copied into aaa109, aaa103, aaa102 and aaa101 in that order, so the
		// query's column order must match.
		Cursor c_edu = aa10Helper.getCodeListByType("AAC011");
		eduList = new ArrayList<WithoutChild>();
		// moveToFirst is false for an empty cursor, which leaves eduList empty.
		if (c_edu.moveToFirst()) {
            do {
            	WithoutChild edu = new WithoutChild();
            	edu.setAaa109(c_edu.getString(0));
            	edu.setAaa103(c_edu.getString(1));
            	edu.setAaa102(c_edu.getString(2));
            	edu.setAaa101(c_edu.getString(3));
            	eduList.add(edu);
            } while (c_edu.moveToNext());     
     }
		c_edu.close();
		selectedList = new ArrayList<WithoutChild>();
		// The adapter gets this same list instance, so flag changes made by the click handler are
		// seen by both.
		selectListAdapter = new SelectListAdapter1(this, eduList);
	}

	@Override
	protected void initEvent() {
		listViewEdu.setAdapter(selectListAdapter);
		//点击选择学历要求
		listViewEdu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				imgViewRight = (ImageView) view.findViewById(R.id.imgViewRight);
				// The icon's visibility in the tapped row decides whether the tap marks or
				// unmarks.
				if(imgViewRight.getVisibility() == View.INVISIBLE) {
					if(checkNum < OPTIONAL_NUM) {
						imgViewRight.setVisibility(View.VISIBLE);
						checkNum +=1;
						//记录选中项目
						eduList.get(position).setIsChecked(true);
					}
					else {
						showToast("最多只能选" + OPTIONAL_NUM + "个");
					}
				} else {
					imgViewRight.setVisibility(View.INVISIBLE);
					// Unmarking frees the single slot so another row can be marked.
					checkNum -=1;
					eduList.get(position).setIsChecked(false);
				}
			}
		});
	}
}
