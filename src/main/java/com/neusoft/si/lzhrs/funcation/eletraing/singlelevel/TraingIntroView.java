package com.neusoft.si.lzhrs.funcation.eletraing.singlelevel;

import com.neusoft.si.lzhrs.R;

/**
 * 培训介绍: one fixed web page, shown like its neighbours.
 */
public class TraingIntroView extends WebPageActivity {

	public TraingIntroView() {
		super(R.layout.activity_traingintro_view, "培训介绍",
				"http://www.training-portal.example/ecdomain/fileHandle.do?action=read&objectID=traingintro");
	}
}
