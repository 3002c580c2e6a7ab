package com.neusoft.si.lzhrs.funcation.eletraing.singlelevel;

import com.neusoft.si.lzhrs.R;

/**
 * 鉴定介绍: one fixed web page, shown like its neighbours.
 */
public class EvalIntroView extends WebPageActivity {

	public EvalIntroView() {
		super(R.layout.activity_evalintro_view, "鉴定介绍",
				"http://www.training-portal.example/ecdomain/fileHandle.do?action=read&objectID=evalintro");
	}
}
