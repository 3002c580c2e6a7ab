/*
 * Shows a resume menu whose four rows each hand a different resume activity class to turnTo when
 * tapped. onCreate sets the activity_resume_view layout, then initData sets up the action bar,
 * initView binds the rows and initEvent attaches their click listeners. initEvent must run after
 * initView, because the listeners are set on the bound fields.
 */
package com.neusoft.si.lzhrs.funcation.resume;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class ResumeListInfoActivity extends SiActivity {
	/**
	 * These rows stay null until initView runs; initEvent dereferences them, so it has to come
	 * later.
	 */
	private LinearLayout linearPersonInfo;
	private LinearLayout linearWorkExp;
	private LinearLayout linearEduExp;
	private LinearLayout linearResumeView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_resume_view);
        // initData only touches the action bar, so it can safely run before the views are bound.
        initData();
        initView();
        initEvent();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow that initData enables. After onBackPressed the call still
        // falls through to the superclass.
        if(item.getItemId() == android.R.id.home){        //点击了返回键
            this.onBackPressed();                         //销毁当前的Activity，返回之前的Activity;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
    	linearPersonInfo =  (LinearLayout)findViewById(R.id.linearPersonInfo);
    	linearWorkExp = (LinearLayout)findViewById(R.id.linearWorkExp);
    	linearEduExp = (LinearLayout)findViewById(R.id.linearEduExp);
    	linearResumeView = (LinearLayout)findViewById(R.id.linearResumeView);
    }

    @Override
    protected void initData() {
    	
    	ActionBar actionbar = getActionBar();
        actionbar.setTitle("我的简历");
        actionbar.setDisplayShowTitleEnabled(true);      //设置放在左上角的Title是否要显示
        actionbar.setDisplayHomeAsUpEnabled(true);       // 返回箭头是否显示
        // With the home icon hidden, the arrow and the title are the only items shown at the left
        // of the bar.
        actionbar.setDisplayShowHomeEnabled(false);        //true:返回键，小图标都存在。false:返回键，小图标都没有
        
    }

    @Override
    protected void initEvent() {
    	// Each row opens one section: personal info, work history, education, and the full resume
    	// view.
    	linearPersonInfo.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                turnTo(ResumeAddActivity.class);
               
            }
        });
    	linearWorkExp.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                turnTo(ResumeWorkInfoActivity.class);
               
            }
        });
    	linearEduExp.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                turnTo(ResumeEducationActivity.class);
               
            }
        });
    	
    	linearResumeView.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                turnTo(ResumeViewActivity.class);
               
            }
        });
    }

}
