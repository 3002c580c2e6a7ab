/*
 * Binds a container and the post, address, monthly pay and publish date views from
 * activity_resume_search_adapter to fields. initData and initEvent are empty, so nothing here
 * fills those views or reacts to them.
 */
package com.neusoft.si.lzhrs.funcation.resume;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class ResumeSearchResultActivity extends SiActivity {
	private RelativeLayout relativeList;
	private TextView textPost;
	private TextView textAddress;
	private TextView textMonthPay;
	private TextView textPublicDate;
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_resume_search_adapter);
        
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
    	// These lookups only work after setContentView in onCreate; before that there is no layout
    	// to search.
    	relativeList = (RelativeLayout)findViewById(R.id.relativelist);
    	textPost = (TextView)findViewById(R.id.textViewPost);
    	textAddress = (TextView)findViewById(R.id.textViewAddress);
    	textMonthPay = (TextView)findViewById(R.id.textMonthPay);
    	textPublicDate = (TextView)findViewById(R.id.textPublicDate);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

}
