package com.neusoft.si.lzhrs.funcation.eletraing.singlelevel;

import com.neusoft.si.lzhrs.R;

/**
 * 免费报名: one fixed web page, shown like its neighbours.
 */
public class TraingApplyView extends WebPageActivity {

	public TraingApplyView() {
		super(R.layout.activity_traingapply_view, "免费报名",
				"http://www.training-portal.example/ecdomain/fileHandle.do?action=read&objectID=traingapply");
	}
}
