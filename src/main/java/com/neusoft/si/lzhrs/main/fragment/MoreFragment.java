/*
 * Grid page with two cells, feedback and an update check, built from fragment_more.
 */
package com.neusoft.si.lzhrs.main.fragment;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.addons.feedback.FeedBackActivity;
import com.neusoft.si.lzhrs.update.UpdateHelper;

/*************************************************
 * 功能：主界面更多片段：意见反馈、检查更新。
 *************************************************/
public class MoreFragment extends GridPageFragment {

	@Override
	protected int layout() {
		return R.layout.fragment_more;
	}

	@Override
	protected int grid() {
		return R.id.gview_more;
	}

	@Override
	protected int[] icons() {
		return new int[] { R.drawable.selector_mtf_5_1, R.drawable.selector_mtf_5_2 };
	}

	@Override
	protected int[] labels() {
		return new int[] { R.string.mf_feedback, R.string.mf_update };
	}

	@Override
	protected void onCell(int position) {
		// Cell 0 opens feedback. Every other position, here only 1, runs an update check through
		// UpdateHelper.
		if (position == 0) {
			open(FeedBackActivity.class);// 意见反馈
		} else {
			new UpdateHelper(getActivity()).checkUpdate();// 检查更新
		}
	}
}
