package com.neusoft.si.lzhrs.funcation.eletraing.singlelevel;

import com.neusoft.si.lzhrs.R;

/**
 * 鉴定职业: one fixed web page, shown like its neighbours.
 */
public class EvalProfView extends WebPageActivity {

	public EvalProfView() {
		super(R.layout.activity_evalprof_view, "鉴定职业",
				"http://www.training-portal.example/ecdomain/fileHandle.do?action=read&objectID=evalprof");
	}
}
