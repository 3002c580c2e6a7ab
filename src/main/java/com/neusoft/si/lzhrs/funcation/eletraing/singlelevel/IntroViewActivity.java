package com.neusoft.si.lzhrs.funcation.eletraing.singlelevel;

import com.neusoft.si.lzhrs.R;

/**
 * 培训鉴定介绍: one fixed web page, shown like its neighbours.
 */
public class IntroViewActivity extends WebPageActivity {

	public IntroViewActivity() {
		super(R.layout.activity_intro_view, "培训鉴定介绍",
				"http://www.training-portal.example/ecdomain/fileHandle.do?action=read&objectID=intro");
	}
}
