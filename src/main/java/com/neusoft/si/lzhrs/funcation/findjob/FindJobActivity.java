/*
 * Job search form: the user types a keyword, picks a search mode on a two-tab strip, and picks
 * area, job type, education, salary range and time filters. Each filter opens a picker activity
 * for a result, passing the current selection list. onActivityResult takes back the new list and
 * shows its labels. The search button joins each list's codes into a comma string in a
 * QueryJobEntity and starts PostSearchActivity with it. The five selection lists are the state
 * shared between the pickers, the result handler and the search.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.si.base.PagerTabStrip.PagerSlidingTabStrip;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.data.CityData;
import com.neusoft.si.lzhrs.funcation.findjob.data.QueryJobEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.UnifyData;
import com.neusoft.si.lzhrs.funcation.findjob.data.WithoutChild;
import com.neusoft.sibase4.ui.activity.SiActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 岗位搜索
 */
public class FindJobActivity extends SiActivity {

    private EditText editTxtSearch;
    private TextView textarea,texttype,textedu,textscope,texttime;
    /**
     * Request codes route each picker's result in onActivityResult.
     */
    static final int REQUEST_CODE_AREA=1, REQUEST_CODE_TYPE=2,REQUEST_CODE_EDU=3,REQUEST_CODE_SCOPE=4,REQUEST_CODE_TIME=5;
    /**
     * Each key is sent twice: as the value of the "flag" extra and as the key of the selection
     * list. The picker returns its list under that same key, so each name must match between
     * sender and picker. The area picker uses SelectAreaActivity.AREA instead.
     */
    static final String TYPE="type", EDU="edu",SCOPE="scope",TIME ="time";
    /**
     * Each selection list starts empty in initData and is replaced whole by the list that its
     * picker returns; it is never changed in place.
     */
    private List<WithoutChild> selectedEduList;
    private List<UnifyData> selectedScopeList,selectedTimeList;
    private List<CityData> selectedAreaList;
    private List<CityData> selectedTypeList;
    private PagerSlidingTabStrip mTabs;
    private Button btnsearch;
    /**
     * One entity is reused for every search, so each search overwrites every field it sets.
     */
    private QueryJobEntity queryJobEntity;
    /**
     * Progress dialog, shown only before the type picker opens and dismissed in onActivityResult.
     */
    private CustomPD cpd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_post);

        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        // 显示返回键
        ActionBar actionbar = getActionBar();
        actionbar.setTitle("岗位搜索");
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        //实例化变量
        textarea = (TextView)findViewById(R.id.textarea);
        texttype = (TextView)findViewById(R.id.texttype);
        textedu = (TextView)findViewById(R.id.textedu);
        textscope = (TextView)findViewById(R.id.textscope);
        texttime = (TextView)findViewById(R.id.texttime);
        mTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        btnsearch = (Button)findViewById(R.id.btnsearch);
        editTxtSearch= (EditText)findViewById(R.id.editTxtSearch);

    }

    @Override
    protected void initData() {
        cpd = new CustomPD(this);
        List<String> title= new ArrayList<String>();
        title.add("岗位名称");
        title.add("单位名称");
        // Only the titles matter here; the click listener does nothing, and the search reads
        // mTabs.selectedPosition when the button is pressed.
        mTabs.setTitleList(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        selectedAreaList = new ArrayList<CityData>();
        selectedTypeList = new ArrayList<CityData>();
        selectedEduList = new ArrayList<WithoutChild>();
        selectedScopeList = new ArrayList<UnifyData>();
        selectedTimeList = new ArrayList<UnifyData>();
        queryJobEntity = new QueryJobEntity();

    }

    @Override
    protected void initEvent() {
        textarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startForResult1(SelectAreaActivity.class, REQUEST_CODE_AREA, SelectAreaActivity.AREA, selectedAreaList);
            }
        });
        texttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The dialog stays up until the type picker returns, since onActivityResult
                // dismisses it first.
                cpd.show();
                startForResult1(SelectTypeActivity.class, REQUEST_CODE_TYPE, TYPE, selectedTypeList);
            }
        });

        textedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startForResult(SelectEduActivity.class, REQUEST_CODE_EDU, EDU, selectedEduList);
            }
        });

        textscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startForResult2(SelectScopeActivity.class, REQUEST_CODE_SCOPE, SCOPE, selectedScopeList);
            }
        });

        texttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startForResult2(SelectTimeActivity.class, REQUEST_CODE_TIME, TIME, selectedTimeList);
            }
        });

        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Tab 0 searches by post name through the keyword field, and any other tab
                // searches by company name through aab004. The unused field is nulled so a value
                // from an earlier search on the reused entity is not sent as well.
                if(mTabs.selectedPosition == 0){
                    queryJobEntity.setKeyword(editTxtSearch.getText().toString().trim());
                    queryJobEntity.setAab004(null);
                }
                else{
                    queryJobEntity.setAab004(editTxtSearch.getText().toString().trim());
                    queryJobEntity.setKeyword(null);
                }
                // Area and type lists both hold CityData, so both go through addArea and send
                // their ids; an empty selection sends "".
                queryJobEntity.setAab301(addArea(selectedAreaList));
                queryJobEntity.setAca111(addArea(selectedTypeList));
                queryJobEntity.setAac011(addEdu(selectedEduList));
                queryJobEntity.setSrange(addScope(selectedScopeList));
                queryJobEntity.setTrange(addTime(selectedTimeList));
                Intent i = new Intent();
                i.setClass(FindJobActivity.this, PostSearchActivity.class);
                i.putExtra("queryJobEntity", queryJobEntity);
                startActivity(i);
            }
        });

    }



    /**
     * The three launch helpers differ only in the element type of the list. Each one puts the key
     * name in "flag" and the list under that key, so the picker opens with the current selection.
     */
    private void startForResult(Class<?> target, int requestCode, String flag, List<WithoutChild> list) {
        Intent intent = new Intent(FindJobActivity.this, target);
        intent.putExtra("flag", flag);
        intent.putExtra(flag, (Serializable) list);
        startActivityForResult(intent, requestCode);
    }

    private void startForResult1(Class<?> target, int requestCode, String flag, List<CityData> list) {
        Intent intent = new Intent(this, target);
        intent.putExtra("flag", flag);
        intent.putExtra(flag, (Serializable) list);
        startActivityForResult(intent, requestCode);
    }

    private void startForResult2(Class<?> target, int requestCode, String flag, List<UnifyData> list) {
        Intent intent = new Intent(this, target);
        intent.putExtra("flag", flag);
        intent.putExtra(flag, (Serializable) list);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The dialog is dismissed before the switch, whatever the request code or result, so a
     * cancelled type picker also clears it. On any result other than RESULT_OK the old selection
     * and label stay as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(cpd!=null && cpd.isShowing()){
            cpd.dismiss();
        }
        switch(requestCode) {
            case REQUEST_CODE_AREA:
                if(resultCode == RESULT_OK){
                    // The stored list is replaced first; setText1 then reads the same extra again
                    // from the intent to build the label.
                    selectedAreaList =(List<CityData>) data.getSerializableExtra(SelectAreaActivity.AREA);
                    setText1(data, SelectAreaActivity.AREA, selectedAreaList, textarea);
                }
                break;
            case REQUEST_CODE_TYPE:
                if(resultCode == RESULT_OK){
                    selectedTypeList =(List<CityData>) data.getSerializableExtra(TYPE);
                    setText1(data, TYPE, selectedTypeList, texttype);
                    if(cpd!=null && cpd.isShowing()){
                        cpd.dismiss();
                    }
                }
                break;
            case REQUEST_CODE_EDU:
                if(resultCode == RESULT_OK){
                    selectedEduList =(List<WithoutChild>) data.getSerializableExtra(EDU);
                    setText(data, EDU, selectedEduList, textedu);
                }
                break;
            case REQUEST_CODE_SCOPE:
                if(resultCode == RESULT_OK){
                    selectedScopeList =(List<UnifyData>) data.getSerializableExtra(SCOPE);
                    setText2(data,SCOPE,selectedScopeList,textscope);
                }
                break;
            case REQUEST_CODE_TIME:
                if(resultCode == RESULT_OK){
                    selectedTimeList =(List<UnifyData>) data.getSerializableExtra(TIME);
                    setText2(data,TIME,selectedTimeList,texttime);
                }
                break;
        }
   }

    /**
     * Builds the education label from the list in the intent extra under flag, joining each item's
     * aaa103 with commas and dropping the last comma. Items "A" and "B" give "A,B,", then "A,B".
     * An empty list leaves str empty and shows "请选择".
     */
    private void setText(Intent data, String flag,List<WithoutChild> list, TextView tv) {

        List<WithoutChild> list1 = (List<WithoutChild>) data.getSerializableExtra(flag);
        String str = "";
        for (WithoutChild obj : list1) {

            str +=obj.getAaa103()+",";
        }
        if(!str.equals("")){
            str = str.substring(0,str.length()-1);
            tv.setText(str);
        } else {
            tv.setText("请选择");
        }
    }

    /**
     * Same join as setText, but over CityData labels.
     */
    private void setText1(Intent data, String flag,List<CityData> list, TextView tv) {

        List<CityData> list1 = (List<CityData>) data.getSerializableExtra(flag);
        String str = "";
        for (CityData obj : list1) {

            str +=obj.getLabel()+",";
        }
        if(!str.equals("")){
            str = str.substring(0,str.length()-1);
            tv.setText(str);
        } else {
            tv.setText("请选择");
        }
    }

    /**
     * Same join again, over UnifyData getValueLabel.
     */
    private void setText2(Intent data, String flag,List<UnifyData> list, TextView tv) {
        List<UnifyData> list1 = (List<UnifyData>) data.getSerializableExtra(flag);
        String str = "";
        for (UnifyData obj : list1) {
            str +=obj.getValueLabel()+",";
        }
        if(!str.equals("")){
            str = str.substring(0,str.length()-1);
            tv.setText(str);
        } else {
            tv.setText("请选择");
        }
    }

    /**
     * Joins the ids with commas for the query; ids 3 and 7 give "3,7". An empty list returns ""
     * because the trim only runs when something was added.
     */
    protected String addArea(List<CityData> list) {
        String str = "";
        for (CityData obj : list) {
            str +=obj.getId()+",";
        }
        if(!str.equals("")){
            str = str.substring(0,str.length()-1);
        }
        return str;
    }

    /**
     * Sends each item's aaa109 code, while the label shows aaa103.
     */
    protected String addEdu(List<WithoutChild> list) {
        String str = "";
        for (WithoutChild obj : list) {
            str+=obj.getAaa109()+",";
        }
        if(!str.equals("")){
            str = str.substring(0,str.length()-1);
        }
        return str;
    }

    /**
     * Sends getValueOrder, while the label shows getValueLabel, so what is sent differs from what
     * is shown.
     */
    protected String addScope(List<UnifyData> list) {
        String str = "";
        for (UnifyData obj : list) {
            str+=obj.getValueOrder()+",";
        }
        if(!str.equals("")){
            str = str.substring(0,str.length()-1);
        }
        return str;
    }

    /**
     * Sends the value name taken from each item's pk.
     */
    protected String addTime(List<UnifyData> list) {
        String str = "";
        for (UnifyData obj : list) {
            str+=obj.getPk().getValueName()+",";
        }
        if(!str.equals("")){
            str = str.substring(0,str.length()-1);
        }
        return str;
    }



}
