/*
 * Builds the information page grid of eight account query shortcuts and opens the matching screen
 * on a tap. onCreateView inflates the layout once, runs initView, initData and initEvent in that
 * order, and detaches the cached view from any earlier parent before returning it. initData turns
 * parallel icon and label arrays into a list of maps for the grid adapter. Every tap goes through
 * turnTo, which sends the user to the login screen instead when no account is logged in.
 */
package com.neusoft.si.lzhrs.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.PaymentInsuranceTypeActivity;
import com.neusoft.si.lzhrs.account.chara.PersonInfoActivity;
import com.neusoft.si.lzhrs.account.chara.PersonInsuredActivity;
import com.neusoft.si.lzhrs.account.chara.PersonMedicalAccountActivity;
import com.neusoft.si.lzhrs.account.chara.PersonMedicalConsumeActivity;
import com.neusoft.si.lzhrs.account.chara.PersonMedicalSettleActivity;
import com.neusoft.si.lzhrs.account.chara.PersonPensionDetailActivity;
import com.neusoft.si.lzhrs.account.chara.TreamentProvideActivity;
import com.neusoft.si.lzhrs.account.login.LoginActivity;
import com.neusoft.si.lzhrs.adapters.LzGridViewAdapter;
import com.neusoft.sibase4.ui.activity.v4.SiFragment;
import com.neusoft.sibase4.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*************************************************
 * 功能：主界面资讯业务动态片段
 *************************************************/
public class InfoFragment extends SiFragment {

	/**
	 * Cached root view; a non-null value means the grid is already built, so the setup calls are
	 * skipped.
	 */
	private View mView;

	private Activity mActivity;// activity

	private LayoutInflater inflater;

	private GridView gview;// 动态部分需要的GridView

	private LzGridViewAdapter lgvAdapter;// gridView适配器

	// 动态部分图标和图标名称
	private int[] icon;

	private String[] iconName;

	private List<Map<String, Object>> dataList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mActivity = getActivity();
		this.inflater = inflater;
		LogUtil.d(FirstPageFragment.class.getSimpleName(), "On Create View!");
		if (mView == null) {
			// 惰性加载
			mView = inflater.inflate(R.layout.fragment_info, container, false);
			LogUtil.d(InfoFragment.class.getSimpleName(), "Real On Create View!");
			initView();
			initData();
			initEvent();
		}
		// 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			parent.removeView(mView);
		}
		return mView;
	}

	@Override
	protected void initView() {
		gview = (GridView) mView.findViewById(R.id.gview_info);
	}

	@Override
	protected void initData() {
		// initConstant fills the icon and iconName arrays that getData reads, so it must come
		// first.
		initConstant();
		dataList = this.getData();
		// 为GridView添加数据
		lgvAdapter = new LzGridViewAdapter(mActivity, dataList);
		gview.setAdapter(lgvAdapter);
	}

	@Override
	protected void initEvent() {
		gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				transferActivity(position);
			}
		});
	}

	@Override
	public <T> void setData(T obj) {
		
	}

	private void initConstant() {
		// The eight icons, the eight labels below and cases 0 to 7 in transferActivity are matched
		// by index; adding or reordering one list without the others sends taps to the wrong
		// screen.
		icon = new int[] { R.drawable.selector_mtf_2_1, R.drawable.selector_mtf_2_2, R.drawable.selector_mtf_2_3, R.drawable.selector_mtf_2_4, R.drawable.selector_mtf_2_5,
				R.drawable.selector_mtf_2_6, R.drawable.selector_mtf_2_7, R.drawable.selector_mtf_2_8 };
		iconName = new String[] { getResources().getString(R.string.mf_insured_state), getResources().getString(R.string.mf_basic_info), getResources().getString(R.string.mf_social_security_base),
				getResources().getString(R.string.mf_social_security_payment), getResources().getString(R.string.mf_pension_month_bill), getResources().getString(R.string.mf_health_insurance_settle),
				getResources().getString(R.string.mf_health_insurance_approval), getResources().getString(R.string.mf_medical_treatment_account) };
	}

	// 得到GridView数据
	private ArrayList<Map<String, Object>> getData() {
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// The loop runs over icon.length, so iconName needs at least as many entries. Each map
		// stores the drawable id under image_btn and the label under text.
		for (int i = 0; i < icon.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image_btn", icon[i]);
			map.put("text", iconName[i]);
			data.add(map);
		}
		return data;
	}

	// 设置点击相应的GridView跳转
	private void transferActivity(int position) {
		// The position comes straight from the grid, so it equals the list index built in getData;
		// any position above 7 falls to default and opens nothing.
		switch (position) {
		case 0:
			turnTo(PersonInsuredActivity.class);// 参保状态
			break;
		case 1:
			turnTo(PersonInfoActivity.class);// 个人信息
			break;
		case 2:
			turnTo(TreamentProvideActivity.class);// 社会保障基本信息
			break;
		case 3:
			turnTo(PaymentInsuranceTypeActivity.class);// 社会保险缴费信息
			break;
		case 4:
			turnTo(PersonPensionDetailActivity.class);// 养老保险月账单查询
			break;
		case 5:
			turnTo(PersonMedicalSettleActivity.class);// 医保结算信息
			break;
		case 6:
			turnTo(PersonMedicalConsumeActivity.class);// 医保审批信息
			break;
		case 7:
			turnTo(PersonMedicalAccountActivity.class);// 个人医保账户
			break;
		default:
			break;
		}
	}

	// 根据登录情况进行跳转
	private void turnTo(Class<?> activity) {
		Intent intent = new Intent();
		// Unlike FirstPageFragment, this fragment checks login for every entry. Example: tapping
		// position 4 while logged out starts LoginActivity rather than the pension bill screen,
		// and the chosen target is not passed along.
		if (AccountHelper.isLogin(getActivity()))
			intent.setClass(getActivity(), activity);
		else
			intent.setClass(getActivity(), LoginActivity.class);
		startActivity(intent);
	}
}
