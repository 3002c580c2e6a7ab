/*
 * Shows the detailed resume on one screen built from activity_resume_view_view, holding every
 * value in an EditText field. onCreate binds all fields in initView before initData sets up the
 * action bar and passes this activity to ResumeHelper.show. That order means the views exist when
 * the helper receives the activity. initEvent adds no listeners, so the only interaction is the up
 * arrow, which goes back.
 */
package com.neusoft.si.lzhrs.funcation.resume;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

/**
 * 简历详细信息
 */
public class ResumeViewActivity extends SiActivity {
	/**
	 * The fields from textBegin to textDate use the same view ids that ResumeWorkInfoActivity
	 * binds. Both screens therefore read the same layout ids for the work-history values.
	 */
	private EditText textName;
	private EditText textCardId;
	private EditText textSex;
	private EditText textBirth;
	private EditText textLive;
	private EditText textResidence;
	private EditText textPhone;
	private EditText textEmail;
	private EditText textWorkName;
	private EditText textBegin;
	private EditText textEnd;
	private EditText textContent;
	private EditText textDeadline;
	private EditText textProfession;
	private EditText textPost;
	private EditText textClass;
	private EditText textState;
	/**
	 * This field is bound to the id textStation, whose spelling differs from the field name.
	 */
	private EditText textStatetion;
	private EditText textGrade;
	/**
	 * This field is bound to the id textFlag rather than an id matching its name;
	 * ResumeWorkInfoActivity does the same.
	 */
	private EditText textNoviciate;
	private EditText textTraing;
	private EditText textReasion;
	private EditText textDate;
	private EditText textGraduateSchool;
	private EditText textCharacter;
	private EditText textFosterWay;
	private EditText textLength;
	private EditText textDescription;
	private EditText textProfessionEdu;
	private EditText textEntry;
	private EditText textGraduateDate;
	private EditText textGraduateNum;
	private EditText textBackground;
	private EditText textDegree;
	private EditText textForeign;
	private EditText textForeignLevel;
	private EditText textCompLevel;
	private EditText textWhether;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_resume_view_view);
        initView();
        initData();
        initEvent();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back, and then the call still falls through to the superclass.
        if(item.getItemId() == android.R.id.home){        //点击了返回键
            this.onBackPressed();                         //销毁当前的Activity，返回之前的Activity;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void initView() {
    	// Each cast assumes the view with that id is an EditText. A different widget type there
    	// would throw ClassCastException when the screen opens.
    	textName = (EditText)findViewById(R.id.textName);
    	textCardId  = (EditText)findViewById(R.id.textCardID);
    	textSex  = (EditText)findViewById(R.id.textSex);
    	textBirth = (EditText)findViewById(R.id.textBirth);
    	textLive = (EditText)findViewById(R.id.textLive);
    	textResidence =(EditText)findViewById(R.id.textResidence);
    	textPhone =(EditText)findViewById(R.id.textPhone);
    	textEmail = (EditText)findViewById(R.id.textEmail);
    	textWorkName = (EditText)findViewById(R.id.textWorkName);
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
    	textGraduateSchool = (EditText)findViewById(R.id.textGraduateSchool);
    	textCharacter = (EditText)findViewById(R.id.textCharacter);
    	textFosterWay = (EditText)findViewById(R.id.textFosterWay);
    	textLength = (EditText)findViewById(R.id.textLength);
    	textDescription = (EditText)findViewById(R.id.textDescription);
    	textProfessionEdu = (EditText)findViewById(R.id.textProfessionEdu);
    	textEntry = (EditText)findViewById(R.id.textEntry);
    	textGraduateDate = (EditText)findViewById(R.id.textGraduateDate);
    	textGraduateNum = (EditText)findViewById(R.id.textGraduateNum);
    	textBackground = (EditText)findViewById(R.id.textBackground);
    	textDegree = (EditText)findViewById(R.id.textDegree);
    	textForeign = (EditText)findViewById(R.id.textForeign);
    	textForeignLevel = (EditText)findViewById(R.id.textForeignLevel);
    	textCompLevel = (EditText)findViewById(R.id.textCompLevel);
    	textWhether = (EditText)findViewById(R.id.textWhether);
    }

    @Override
    protected void initData() {
    	// getActionBar is used without a null check, so this screen needs a theme that supplies an
    	// action bar.
    	ActionBar actionbar = getActionBar();
        actionbar.setTitle("我的简历");
        actionbar.setDisplayShowTitleEnabled(true);      //设置放在左上角的Title是否要显示
        actionbar.setDisplayHomeAsUpEnabled(true);       // 返回箭头是否显示
        actionbar.setDisplayShowHomeEnabled(false);        //true:返回键，小图标都存在。false:返回键，小图标都没有
        // This call comes after initView in onCreate, so every field is already bound when the
        // helper is handed this activity.
        ResumeHelper.show(this);
    }

    /**
     * No listeners are attached here; the values are shown, not edited through pickers.
     */
    @Override
    protected void initEvent() {
    }

}
