/*
 * Builds its screen in code. initView makes a centred TextView the whole content view, then
 * initData sets the title and a fixed message that there are no notices yet. Nothing is loaded,
 * and initEvent does nothing.
 */
package com.neusoft.si.lzhrs.funcation.newnotice;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

/**
 * 最新告示。No address for notices is known, so the screen shows that there is none yet.
 */
public class NewNoticeActivity extends SiActivity {

	private TextView textViewNotice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run first, because initData writes into the TextView it creates.
		initView();
		initData();
		initEvent();
	}

	@Override
	protected void initView() {
		textViewNotice = new TextView(this);
		textViewNotice.setGravity(Gravity.CENTER);
		setContentView(textViewNotice);
	}

	@Override
	protected void initData() {
		setTitle(R.string.mf_newest_post);
		textViewNotice.setText("暂无最新告示");
	}

	@Override
	protected void initEvent() {
	}
}
