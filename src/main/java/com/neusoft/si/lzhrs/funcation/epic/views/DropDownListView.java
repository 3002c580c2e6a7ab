package com.neusoft.si.lzhrs.funcation.epic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.neusoft.si.lzhrs.R;

/**
 * A list whose footer button loads more: while the bottom style is on, a tap on the footer calls
 * the bottom listener, and onBottomComplete makes it ready for the next tap.
 */
public class DropDownListView extends ListView {

	private final Button footerButton;
	private View.OnClickListener onBottomListener;

	public DropDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerButton = new Button(context);
		footerButton.setId(R.id.drop_down_list_footer_button);
		footerButton.setText(R.string.drop_down_list_footer_default_text);
		footerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onBottomListener != null && footerButton.isEnabled()) {
					footerButton.setText(R.string.drop_down_list_footer_loading_text);
					footerButton.setEnabled(false);
					onBottomListener.onClick(v);
				}
			}
		});
		addFooterView(footerButton, null, false);
	}

	/** This list has no pull-down header, so there is no drop-down style to turn on or off. */
	public void setDropDownStyle(boolean dropDownStyle) {
	}

	public void setOnBottomStyle(boolean onBottomStyle) {
		footerButton.setVisibility(onBottomStyle ? View.VISIBLE : View.GONE);
	}

	public void setOnBottomListener(View.OnClickListener onBottomListener) {
		this.onBottomListener = onBottomListener;
	}

	public void onBottomComplete() {
		footerButton.setText(R.string.drop_down_list_footer_default_text);
		footerButton.setEnabled(true);
	}
}
