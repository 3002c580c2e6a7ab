/*
 * Single-choice picker in which the "flag" extra chooses which raw JSON option list to load and
 * which title to show. The options are decoded into UnifyData, listed through SelectListAdapter,
 * and a tap returns the chosen option. The result goes back through setResult as a one-element
 * list stored under the flag value as its key; the caller's current selection is read from an
 * extra under that same key. initData must run after initView, because it retitles the action bar
 * that initView obtains.
 */
package com.neusoft.si.lzhrs.funcation.resume;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.neusoft.si.base.util.StringUtil;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.adapter.SelectListAdapter;
import com.neusoft.si.lzhrs.funcation.findjob.data.UnifyData;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.JsonUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 单选项列表页
 * 
 */
public class SingleSelectListActivity extends SiActivity {
	/**
	 * Each constant is both a possible value of the "flag" extra and the extra key under which the
	 * selected list is passed in and returned.
	 */
	static final String PROFESSION = "profession";//专业技术职务
	
	static final String POST = "post";//职称

	static final String RANK = "rank";//职业资格等级

	static final String NOVICIATE = "noviciate";//见习标志

	static final String REASION = "reasion";//离职原因

	static final String CHARACTER = "character";//学校性质

	static final String FOSTER = "foster";//培养方式

	static final String SYSTEM = "system";//学制

	static final String MAJOR = "major";//所学专业	

	static final String BACKGROUND = "background";//学历

	static final String BACTERIA = "bacteria";//学位

	static final String FOREIGN = "foreign";//所学外语

	static final String WHETHER = "whether";//是否最新教育背景

	static final String FOREIGNLEVEL = "foreignlevel";//外语水平

	static final String COMLEVEL = "comlevel";//计算机水平

	
	private ActionBar actionbar;

	/**
	 * Holds the value of the "flag" extra, which selects the raw resource and the title and also
	 * serves as the result key.
	 */
	private String flag;

	private ListView listView;

	private SelectListAdapter selectListAdapter;//待选项数据适配器
	
	private List<UnifyData> selectedList;//已选项数据源

	private List<UnifyData> list;//待选项数据源

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select_edu);

		initView();
		initData();
		initEvent();

	}

	/**
	 * The up arrow enabled in initView behaves like the back key, so the page closes without
	 * setting a result.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		listView = (ListView) findViewById(R.id.listViewEdu);

		actionbar = getActionBar();
		actionbar.setTitle(getTitle());
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
	}

	@Override
	protected void initData() {
		// getExtras() is used directly, so the caller must start this activity with extras that
		// include "flag".
		flag=this.getIntent().getExtras().getString("flag");
		
		// Both lists start empty, so if reading or decoding below throws, the adapter still
		// receives an empty list.
		list = new ArrayList<UnifyData>();
		selectedList=new ArrayList<UnifyData>();
		
		try {
			InputStream in = null;
			// 分别从不同选单项获取信息
			switch (flag) {
			
			// Each case opens the matching raw JSON file and replaces the title set in initView;
			// for example, flag "rank" reads R.raw.rank.
			case PROFESSION://专业技术职务
				in = getResources().openRawResource(R.raw.profession);
				actionbar.setTitle("专业技术职务");
				break;
			case POST:
				in = getResources().openRawResource(R.raw.post);
				actionbar.setTitle("职称");
				break;
			case RANK://职业资格等级
				in = getResources().openRawResource(R.raw.rank);
				actionbar.setTitle("职业资格等级");
				break;
			case NOVICIATE://见习标志
				in = getResources().openRawResource(R.raw.noviciate);
				actionbar.setTitle("见习标志");
				break;
			case REASION://离职原因
				in = getResources().openRawResource(R.raw.reasion);
				actionbar.setTitle("离职原因");
				break;
			case CHARACTER://学校性质
				in = getResources().openRawResource(R.raw.character);
				actionbar.setTitle("学校性质");
				break;
			case FOSTER://培养方式
				in = getResources().openRawResource(R.raw.foster);
				actionbar.setTitle("培养方式");
				break;
			case SYSTEM://学制
				in = getResources().openRawResource(R.raw.system);
				actionbar.setTitle("学制");
				break;
			case MAJOR://所学专业
				in = getResources().openRawResource(R.raw.major);
				actionbar.setTitle("所学专业");
				break;
			case BACKGROUND://学历
				in = getResources().openRawResource(R.raw.background);
				actionbar.setTitle("学历");
				break;
			case BACTERIA://学位
				in = getResources().openRawResource(R.raw.bacteria);
				actionbar.setTitle("学位");
				break;
			case FOREIGN://所学外语
				in = getResources().openRawResource(R.raw.foreign);
				actionbar.setTitle("所学外语");
				break;
			case FOREIGNLEVEL://外语水平
				in = getResources().openRawResource(R.raw.foreignlevel);
				actionbar.setTitle("外语水平");
				break;
			case COMLEVEL://计算机水平
				in = getResources().openRawResource(R.raw.complevel);
				actionbar.setTitle("计算机水平");
				break;
			case WHETHER://是否最新教育背景
				in = getResources().openRawResource(R.raw.whether);
				actionbar.setTitle("是否最新教育背景");
				break;

			// A flag that matches no case opens no stream and keeps the title from initView.
			default:
			
			}


			// 解析json
			list = JsonUtil.decode(StringUtil.getString(in, "UTF-8"), new TypeReference<List<UnifyData>>() {

			});
		} catch (Exception e) {
			// A read or JSON error is only printed; the list keeps its empty value and the page
			// shows no options.
			e.printStackTrace();
		}
		
		// The adapter gets the same list object that the item click indexes, so a tapped position
		// maps to the option shown there.
		selectListAdapter = new SelectListAdapter(this, list);

		//获取已选数据
		selectedList=(List<UnifyData>) getIntent().getSerializableExtra(flag);

	}

	@Override
	protected void initEvent() {
		listView.setAdapter(selectListAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Clearing before adding leaves exactly one item in the returned list, which is
				// what makes the page single-select.
				selectedList.clear();
				selectedList.add(list.get(position));
				
				// The result carries the list under the flag key so the caller can tell which
				// field was chosen. setResult comes before finish so that RESULT_OK reaches the
				// caller.
				Intent returnIntent = new Intent();
				returnIntent.putExtra(flag, (Serializable) selectedList);
				setResult(RESULT_OK, returnIntent);
				finish();
			}
		});
	}

}
