/*
 * Shows a company's details on one tab of the job-detail screen. onCreateView inflates the layout,
 * then initView finds the seven text views, initData takes the detail entity from the fragment
 * arguments under "result", and initEvent copies its fields into the views. Those steps must run
 * in that order, because initEvent writes into views that initView fills and reads the entity that
 * initData sets.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseDetailEntity;
import com.neusoft.sibase4.ui.activity.SiFragment;

public class CompanyInfoFragment extends SiFragment {
    private View view;
    private TextView textViewCompanyName,textPlace,textContacts,textEmail;
    private TextView textTel,textAddress,textIntroduce;
    private ResponseDetailEntity responseDetailEntity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_job_corporationinfo_tab, container, false);
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        textViewCompanyName = (TextView) view.findViewById(R.id.textViewCompanyName);
        textAddress = (TextView) view.findViewById(R.id.textViewAddress);
        textContacts = (TextView) view.findViewById(R.id.textContacts);
        textTel = (TextView) view.findViewById(R.id.textTel);
        textPlace = (TextView) view.findViewById(R.id.textPlace);
        textEmail = (TextView) view.findViewById(R.id.textEmail);
        textIntroduce = (TextView) view.findViewById(R.id.textIntroduce);
    }

    @Override
    public void initData() {
        responseDetailEntity = new ResponseDetailEntity();
        // The arguments must already be set when the view is created; PostApplyActivity's tab
        // listener sets them on every tab selection, so each showing reads the latest detail.
        responseDetailEntity = (ResponseDetailEntity) getArguments().getSerializable("result");

    }

    @Override
    public <T> void setData(T oData) {
    }

    /**
     * Each view gets the raw field value with no formatting or default text.
     */
    @Override
    public void initEvent() {
        textViewCompanyName.setText(responseDetailEntity.getAab004());
        textPlace.setText(responseDetailEntity.getAab302());
        textContacts.setText(responseDetailEntity.getAae004());
        textTel.setText(responseDetailEntity.getAae005());
        textEmail.setText(responseDetailEntity.getAae159());
        textAddress.setText(responseDetailEntity.getAae006());
        textIntroduce.setText(responseDetailEntity.getAab092());
    }
}
