/*
 * Edits one work-history entry. The two date fields take their text from a date picker, and five
 * choice fields open SingleSelectListActivity and show the labels it returns. The save menu item
 * hands this activity to ResumeHelper.save before closing the screen. onCreate binds views, then
 * initData creates the five selection lists and calls ResumeHelper.show, then initEvent wires the
 * listeners that read those lists. Each choice field round-trips its list: startForResult sends it
 * under a string key and a request code, and onActivityResult stores the returned list and renders
 * it through setText.
 */
package com.neusoft.si.lzhrs.funcation.resume;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.data.UnifyData;
import com.neusoft.sibase4.ui.activity.SiActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 工作经历
 */
public class ResumeWorkInfoActivity extends SiActivity {
	private EditText textName;
	private EditText textBegin;
	private EditText textEnd;
	private EditText textContent;
	private EditText textDeadline;
	private EditText textProfession;
	private EditText textPost;
	private EditText textClass;
	private EditText textState;
	private EditText textStatetion;
	private EditText textGrade;
	private EditText textNoviciate;
	private EditText textTraing;
	private EditText textReasion;
	private EditText textDate;
	/**
	 * These hold the current selection for each choice field. They are created empty in initData,
	 * sent to the picker on every open, and replaced by the returned list on RESULT_OK.
	 */
	private List<UnifyData> selectedProfessionList;
	private List<UnifyData> selectedPostList;
	private List<UnifyData> selectedClassList;
	private List<UnifyData> selectedNoviciateList;
	private List<UnifyData> selectedReasionList;
	/**
	 * The request codes are distinct so onActivityResult can tell which picker returned; equal
	 * values would send both results to one field.
	 */
	static final int REQUEST_CODE_PROFESSION = 1;
	static final int REQUEST_CODE_POST = 2;
	static final int REQUEST_CODE_CLASS = 3;
	static final int REQUEST_CODE_NOVICIATE = 4;
	static final int REQUEST_CODE_REASION = 5;
	/**
	 * Each key is used twice: as the value of the flag extra and as the name of the extra carrying
	 * the list. The result is read back under the same name, and the class picker uses RANK.
	 */
	static final String PROFESSION = "profession";
	static final String POST = "post";
	static final String RANK = "rank";
	static final String NOVICIATE = "noviciate";
	static final String REASION = "reasion";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_resume_workinfo);
        initView();
        initData();
        initEvent();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		MenuInflater menuInflater = getMenuInflater();  							 //通过该方法获得menuInflator
        // This adds the item whose id menu_save is checked in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_save, menu);   // 加载保存菜单
        return super.onCreateOptionsMenu(menu);
    }
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){        //点击了返回键
            this.onBackPressed();                         //销毁当前的Activity，返回之前的Activity;
        }
        // ResumeHelper.save gets this activity before finish is requested; afterwards the call
        // still falls through to the superclass.
        if(item.getItemId() == R.id.menu_save){     //Menu项，通过menu_save来识别
            ResumeHelper.save(this);
            finish();
        }
        
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
    	textName = (EditText)findViewById(R.id.textName);
    	textBegin = (EditText)findViewById(R.id.textBegin);
    	textEnd = (EditText)findViewById(R.id.textEnd);
    	textContent = (EditText)findViewById(R.id.textContent);
    	textDeadline = (EditText)findViewById(R.id.textDeadline);
    	textProfession = (EditText)findViewById(R.id.textProfession);
    	textPost = (EditText)findViewById(R.id.textPost);
    	textClass = (EditText)findViewById(R.id.textClass);
        textState = (EditText)findViewById(R.id.textState);
    	textStatetion = (EditText)findViewById(R.id.textStation);
    	textGrade = (EditText)findViewById(R.id.textGrade);
    	textNoviciate = (EditText)findViewById(R.id.textFlag);
    	textTraing = (EditText)findViewById(R.id.textTraing);
    	textReasion = (EditText)findViewById(R.id.textReasion);
    	textDate = (EditText)findViewById(R.id.textDate);
    }

    @Override
    protected void initData() {
    	 // The lists are created before initEvent wires the pickers, so the first open sends an
    	 // empty list rather than null.
    	 selectedProfessionList = new ArrayList<UnifyData>();
    	 selectedPostList = new ArrayList<UnifyData>();
    	 selectedClassList = new ArrayList<UnifyData>();
    	 selectedNoviciateList = new ArrayList<UnifyData>();
    	 selectedReasionList = new ArrayList<UnifyData>();
    	 
    	 ActionBar actionbar = getActionBar();
         actionbar.setTitle("工作经历");
         actionbar.setDisplayShowTitleEnabled(true);      //设置放在左上角的Title是否要显示
         actionbar.setDisplayHomeAsUpEnabled(true);       // 返回箭头是否显示
         actionbar.setDisplayShowHomeEnabled(false);        //true:返回键，小图标都存在。false:返回键，小图标都没有
         // This runs after initView, so the fields are bound when the helper receives this
         // activity.
         ResumeHelper.show(this);
        
    }
    @Override
    protected void initEvent() {
    	//开始时间
    	textBegin.setInputType(EditorInfo.TYPE_NULL);
    	// The focus listener opens the picker on the tap that first gives the field focus. The
    	// click listener below covers later taps while the field already has focus.
    	textBegin.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// The picker starts on the current date from Calendar.getInstance, not on the
					// text already in the field.
					final Calendar c = Calendar.getInstance(); 
					new DatePickerDialog(ResumeWorkInfoActivity.this, 
						new OnDateSetListener() {  
					    @Override  
					    public void onDateSet(DatePicker view, int year,  
					      int monthOfYear, int dayOfMonth) {
					    	// The text is built as year-MM-dd. monthOfYear is zero-based, so 1 is
					    	// added, and values below 10 get a leading zero; for example,
					    	// monthOfYear 2 and day 5 become 03 and 05.
					    	textBegin.setText(new StringBuilder().append(year).append("-")
							.append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
							.append("-")
							.append((dayOfMonth) < 10 ? "0" + dayOfMonth : (dayOfMonth)));
					    }  
					    
					},c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH)
					).show();
				}
				
			}
		});
    	
    	// This uses the same picker and format as the focus listener, for taps on a field that is
    	// already focused.
    	textBegin.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance(); 
				new DatePickerDialog(ResumeWorkInfoActivity.this, 
					new OnDateSetListener() {  
				    @Override  
				    public void onDateSet(DatePicker view, int year,  
				      int monthOfYear, int dayOfMonth) {
				    	textBegin.setText(new StringBuilder().append(year).append("-")
						.append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
						.append("-")
						.append((dayOfMonth) < 10 ? "0" + dayOfMonth : (dayOfMonth)));
					    }  
					    
					},c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH)
					).show();
				
			
			}
			
		});
    	//结束时间
    	textEnd.setInputType(EditorInfo.TYPE_NULL);
    	// The end date follows the same focus-plus-click pattern and format, writing into textEnd.
    	textEnd.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					final Calendar c = Calendar.getInstance(); 
					new DatePickerDialog(ResumeWorkInfoActivity.this, 
						new OnDateSetListener() {  
					    @Override  
					    public void onDateSet(DatePicker view, int year,  
					      int monthOfYear, int dayOfMonth) {
					    	textEnd.setText(new StringBuilder().append(year).append("-")
							.append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
							.append("-")
							.append((dayOfMonth) < 10 ? "0" + dayOfMonth : (dayOfMonth)));
					    }  
					    
					},c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH)
					).show();
				}
				
			}
		});
    	
    	textEnd.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance(); 
				new DatePickerDialog(ResumeWorkInfoActivity.this, 
					new OnDateSetListener() {  
				    @Override  
				    public void onDateSet(DatePicker view, int year,  
				      int monthOfYear, int dayOfMonth) {
				    	textEnd.setText(new StringBuilder().append(year).append("-")
						.append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
						.append("-")
						.append((dayOfMonth) < 10 ? "0" + dayOfMonth : (dayOfMonth)));
					    }  
					    
					},c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH)
					).show();
			}
			
		});
    	//职业界别
    	textProfession.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
	     		// The picker is given the current profession list, and its reply comes back to
	     		// onActivityResult under REQUEST_CODE_PROFESSION.
	     		startForResult(SingleSelectListActivity.class,REQUEST_CODE_PROFESSION,
	    				PROFESSION , selectedProfessionList);
			}
    		
    	});
    	//工种
    	textPost.setOnClickListener(new OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			startForResult(SingleSelectListActivity.class,REQUEST_CODE_POST,
	    				POST, selectedPostList);
    		}
    		
    	});
    	//技等级
    	textClass.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				startForResult(SingleSelectListActivity.class,REQUEST_CODE_CLASS,
	    				RANK , selectedClassList);
			}
    		
    	});
    	
    	//有无见习期
    	textNoviciate.setOnClickListener(new OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			startForResult(SingleSelectListActivity.class,REQUEST_CODE_NOVICIATE,
	    				NOVICIATE , selectedNoviciateList);
    		}
    		
    	});
    	
    	//离职原因
    	textReasion.setOnClickListener(new OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			startForResult(SingleSelectListActivity.class,REQUEST_CODE_REASION,
	    				REASION , selectedReasionList);
    		}
    		
    	});
    	
    	
    }
    
    
    /**
     * code goes into the flag extra, and the list goes into the extra named by code. The
     * Serializable cast relies on the list class, such as the ArrayList created in initData.
     */
    private void startForResult(Class<?> target, int requestCode, String code,List<UnifyData> list) {
		Intent intent = new Intent(this, target);
		intent.putExtra("flag", code);
		intent.putExtra(code, (Serializable) list);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Any resultCode other than RESULT_OK leaves the stored list and the field text unchanged.
		switch (requestCode) {
        case REQUEST_CODE_PROFESSION:
            if (resultCode == Activity.RESULT_OK) {
                // The returned list replaces the stored one, so the next open of this picker sends
                // it back as the current selection.
                selectedProfessionList = (List<UnifyData>) data.getSerializableExtra(PROFESSION);
                setText(data,PROFESSION,selectedProfessionList,textProfession);
            }
            break;
        case REQUEST_CODE_POST:
            if (resultCode == Activity.RESULT_OK) {
                selectedPostList = (List<UnifyData>) data.getSerializableExtra(POST);
                setText(data,POST,selectedPostList,textPost);
            }
            break;
            
        case REQUEST_CODE_CLASS:
            if (resultCode == Activity.RESULT_OK) {
                // The class picker's result is read under RANK, matching the key startForResult
                // sent.
                selectedClassList =(List<UnifyData>) data.getSerializableExtra(RANK);
                setText(data,RANK,selectedClassList,textClass);
            }
            break;    
            
        case REQUEST_CODE_NOVICIATE:
            if (resultCode == Activity.RESULT_OK) {
                selectedNoviciateList = (List<UnifyData>) data.getSerializableExtra(NOVICIATE);
                setText(data,NOVICIATE,selectedNoviciateList,textNoviciate);
            }
            break;
        case REQUEST_CODE_REASION:
	            if (resultCode == Activity.RESULT_OK) {
	                selectedReasionList = (List<UnifyData>) data.getSerializableExtra(REASION);
	                setText(data,REASION,selectedReasionList,textReasion);
	            }
	            break;
          // Request codes not listed here are ignored.
          default:
              break;
			}
			
	}
		
    /**
     * The list is read again from data under code, and each getValueLabel is joined with a
     * trailing comma, which is then cut off. For example, labels A and B build A,B, and end as
     * A,B. An empty list leaves str empty, so the field shows the 请选择 prompt instead.
     */
    private void setText(Intent data, String code,List<UnifyData> list,EditText tv){
    	List<UnifyData> savedList = (List<UnifyData>) data.getSerializableExtra(code);
	    String str = "";
	    for (UnifyData unifyData : savedList) {
			str = str + unifyData.getValueLabel()+",";
		}
		if (!str.equals("")) {
			str=str.substring(0, str.length()-1);
			tv.setText(str);
		}else {
			tv.setText("请选择");
		}
    }
}
