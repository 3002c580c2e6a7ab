package com.neusoft.si.lzhrs.funcation.eletraing.singlelevel;

import com.neusoft.si.lzhrs.R;

/**
 * 培训职业: one fixed web page, shown like its neighbours.
 */
public class TraingProfView extends WebPageActivity {

	public TraingProfView() {
		super(R.layout.activity_traingprof_view, "培训职业",
				"http://www.training-portal.example/ecdomain/fileHandle.do?action=read&objectID=traingprof");
	}
}
