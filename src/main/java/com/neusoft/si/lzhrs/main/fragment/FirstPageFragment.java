/*
 * Builds the home page grid of seven shortcut icons and opens the matching feature screen when one
 * is tapped. onCreateView inflates the layout only the first time, runs initView, initData and
 * initEvent in that order, and reuses the cached view on later calls. initData pairs parallel icon
 * and label arrays by index into maps and gives that list to the grid adapter. The position of a
 * tap picks the target activity; two of the seven, social security and long-term outpatient, first
 * require a logged-in account.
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
import com.neusoft.si.lzhrs.account.chara.LongTermOutPatientActivity;
import com.neusoft.si.lzhrs.account.login.LoginActivity;
import com.neusoft.si.lzhrs.adapters.LzGridViewAdapter;
import com.neusoft.si.lzhrs.funcation.calculater.SimulateCalculate;
import com.neusoft.si.lzhrs.funcation.eletraing.EtraingMainActivity;
import com.neusoft.si.lzhrs.funcation.epic.EpicActivity;
import com.neusoft.si.lzhrs.funcation.newnotice.NewNoticeActivity;
import com.neusoft.si.lzhrs.funcation.regist.RegistReport1Activity;
import com.neusoft.si.lzhrs.funcation.social.security.SocialSecurityActivity;
import com.neusoft.sibase4.ui.activity.v4.SiFragment;
import com.neusoft.sibase4.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*************************************************
 * 功能：主界面首页动态片段
 *************************************************/
public class FirstPageFragment extends SiFragment {

	/**
	 * Root view kept across onCreateView calls, so the grid and its adapter are built only once
	 * per fragment instance.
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
			mView = inflater.inflate(R.layout.fragment_firstpage, container, false);
			LogUtil.d(FirstPageFragment.class.getSimpleName(), "Real On Create View!");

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
		gview = (GridView) mView.findViewById(R.id.gview_first_page);
	}

	@Override
	protected void initData() {
		// initConstant must run first, because getData reads the icon and iconName arrays it
		// fills.
		initConstant();
		dataList = this.getData();
		// 为GridView添加数据
		lgvAdapter = new LzGridViewAdapter(mActivity, dataList);
		gview.setAdapter(lgvAdapter);
	}

	private void initConstant() {
		// Order matters: index i here must match index i in iconName and case i in
		// transferActivity, so inserting an entry shifts the tap target of every entry after it.
		icon = new int[] { R.drawable.selector_mtf_1_1, R.drawable.selector_mtf_1_2, R.drawable.selector_mtf_1_3, R.drawable.selector_mtf_1_4, R.drawable.selector_mtf_1_5,
				R.drawable.selector_mtf_1_6, R.drawable.selector_mtf_1_7 };
		iconName = new String[] { getResources().getString(R.string.mf_newest_post), getResources().getString(R.string.mf_my_social_security), getResources().getString(R.string.mf_e_pic),
				getResources().getString(R.string.mf_ele_business), getResources().getString(R.string.mf_analog_computation), getResources().getString(R.string.mf_long_term_clinic),
				getResources().getString(R.string.mf_register_report) };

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

	// 得到GridView数据
	private ArrayList<Map<String, Object>> getData() {
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// The loop length comes from icon, so iconName needs at least as many entries; both hold
		// seven here. Each map stores the drawable id under image_btn and the label under text.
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
		// Position 0 opens the notices screen directly, while position 1 goes through turnToLogin;
		// a position outside 0 to 6 opens nothing.
		switch (position) {
		case 0:
			turnTo(NewNoticeActivity.class);// 最新告示
			break;
		case 1:
			turnToLogin(SocialSecurityActivity.class);// 我的社保
			break;
		case 2:
			turnTo(EpicActivity.class);// 电子证件
			break;
		case 3:
			turnTo(EtraingMainActivity.class);// 电子商务
			break;
		case 4:
			turnTo(SimulateCalculate.class);// 模拟计算
			break;
		case 5:
			turnToLogin(LongTermOutPatientActivity.class);// 门慢门特
			break;
		case 6:
			turnTo(RegistReport1Activity.class);// 登记报告
			break;
		default:
			break;
		}
	}

	private void turnTo(Class<?> activity) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), activity);
		startActivity(intent);
	}

	// 根据登录情况进行跳转
	private void turnToLogin(Class<?> activity) {
		Intent intent = new Intent();
		// Example: tapping position 5 while logged out starts LoginActivity instead of the
		// long-term outpatient screen, and no target is passed along, so the user must tap the
		// entry again after logging in.
		if (AccountHelper.isLogin(getActivity()))
			intent.setClass(getActivity(), activity);
		else
			intent.setClass(getActivity(), LoginActivity.class);
		startActivity(intent);
	}

}
