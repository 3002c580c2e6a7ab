/*
 * Grid page with three cells; a tap opens the activity at the same index in SCREENS.
 */
package com.neusoft.si.lzhrs.main.fragment;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.FindJobActivity;
import com.neusoft.si.lzhrs.funcation.resume.ResumeListInfoActivity;
import com.neusoft.si.lzhrs.funcation.searchtraining.SearchTrainingActivity;

/*************************************************
 * 功能：主界面查询片段：职位搜索、培训机构、简历。
 *************************************************/
public class QueryFragment extends GridPageFragment {

	/**
	 * Index i must line up with icons()[i] and labels()[i]: job search, training search, then the
	 * résumé list.
	 */
	private static final Class<?>[] SCREENS = { FindJobActivity.class, SearchTrainingActivity.class, ResumeListInfoActivity.class };

	@Override
	protected int layout() {
		return R.layout.fragment_query;
	}

	@Override
	protected int grid() {
		return R.id.gview_query;
	}

	@Override
	protected int[] icons() {
		return new int[] { R.drawable.selector_mtf_3_1, R.drawable.selector_mtf_3_2, R.drawable.selector_mtf_3_3 };
	}

	@Override
	protected int[] labels() {
		return new int[] { R.string.mf_find_job, R.string.mf_search_trainning, R.string.mf_post_resume };
	}

	@Override
	protected void onCell(int position) {
		// The grid has exactly as many cells as icons() has entries, three, so the position stays
		// inside SCREENS.
		open(SCREENS[position]);
	}
}
