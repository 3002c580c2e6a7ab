/*
 * Single-cell grid page whose tap opens social security card loss reporting, or the login screen
 * when no one is logged in.
 */
package com.neusoft.si.lzhrs.main.fragment;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.CardLostActivity;

/*************************************************
 * 功能：主界面办理片段：社保卡口头挂失（需登录）。
 *************************************************/
public class TransactFragment extends GridPageFragment {

	@Override
	protected int layout() {
		return R.layout.fragment_transact;
	}

	@Override
	protected int grid() {
		return R.id.gview_transaction;
	}

	@Override
	protected int[] icons() {
		return new int[] { R.drawable.selector_mtf_4_1 };
	}

	@Override
	protected int[] labels() {
		return new int[] { R.string.mf_social_security_card_loss };
	}

	@Override
	protected void onCell(int position) {
		// The position is not read, since the grid has only one cell.
		openWithLogin(CardLostActivity.class);
	}
}
