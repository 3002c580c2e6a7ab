/*
 * Shows the job's own details on the first tab of the job-detail screen. onCreateView builds the
 * education-code table, then initView finds the views, initData takes the detail entity from the
 * arguments, and initEvent fills the views. The table must exist before initEvent runs, because
 * the education label is looked up in it.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseDetailEntity;
import com.neusoft.sibase4.ui.activity.SiFragment;

import java.util.HashMap;
import java.util.Map;

public class PostInfoFragment extends SiFragment{
    private View view;
    private TextView textPost, textAddress,textKind,textValidity,textPlace,textSum,textMonthPay;
    private TextView textEdu, textContacts,textTel,textDescription;
    private Activity mActivity;
    private ResponseDetailEntity responseDetailEntity;
    /**
     * Maps two-digit education codes to display names; it is filled in onCreateView.
     */
    private Map<String, String> map;
    private String eduName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_jobinfo_tab, container, false);
        map = new HashMap<String, String>();

        // 学历代码与名称对照
        map.put("11", "博士研究生");
        map.put("14", "硕士研究生");
        map.put("21", "大学本科");
        map.put("31", "大学专科");
        map.put("41", "中等专科");
        map.put("44", "职业高中");
        map.put("47", "技工学校");
        map.put("61", "普通高中");
        map.put("71", "初中");
        map.put("81", "小学");
        map.put("90", "其他");

        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        //实例化变量
        textPost = (TextView) view.findViewById(R.id.textViewPost);
        textAddress = (TextView) view.findViewById(R.id.textViewAddress);
        textKind = (TextView) view.findViewById(R.id.textKind);
        textValidity = (TextView) view.findViewById(R.id.textValidity);
        textPlace = (TextView) view.findViewById(R.id.textPlace);
        textSum = (TextView) view.findViewById(R.id.textSum);
        textMonthPay = (TextView) view.findViewById(R.id.textMonthPay);
        textEdu = (TextView) view.findViewById(R.id.textEdu);
        textContacts = (TextView) view.findViewById(R.id.textContacts);
        textTel = (TextView) view.findViewById(R.id.textTel);
        textDescription = (TextView) view.findViewById(R.id.textDescription);
    }

    @Override
    public void initData() {
        responseDetailEntity = new ResponseDetailEntity();
        // The "result" entity is used only when "fromB" is 1; otherwise the freshly built empty
        // entity is shown.
        if(1 == getArguments().getInt("fromB",0)){
            responseDetailEntity=(ResponseDetailEntity)getArguments().getSerializable("result");
        }
    }

    @Override
    public <T> void setData(T oData) {
    }

    @Override
    public void initEvent() {
        textPost.setText(responseDetailEntity.getAcb217());
        textAddress.setText(responseDetailEntity.getAab004());
        textKind.setText(responseDetailEntity.getAca112());
        textValidity.setText(responseDetailEntity.getAae397());
        textPlace.setText(responseDetailEntity.getAcb202());
        textSum.setText(responseDetailEntity.getAcb240());
        // An empty pay string is shown as "面议" (negotiable) instead of a blank.
        if(responseDetailEntity.getAcb242().equals("")){
            textMonthPay.setText("面议");
        }
        else {
            textMonthPay.setText(responseDetailEntity.getAcb242());
        }
        // A code missing from the map gives null, and TextView shows null as empty text.
        eduName = map.get(responseDetailEntity.getAac011());
        textEdu.setText(eduName);
        textContacts.setText(responseDetailEntity.getAae004());
        textTel.setText(responseDetailEntity.getAae005());
        textDescription.setText(responseDetailEntity.getAcb216());

    }
}
