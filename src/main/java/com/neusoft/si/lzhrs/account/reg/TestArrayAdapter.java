package com.neusoft.si.lzhrs.account.reg;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A spinner's choices, each shown in the given row layout, whose root is a TextView.
 */
public class TestArrayAdapter extends ArrayAdapter<String> {

	public TestArrayAdapter(Context context, int resource, String[] objects) {
		super(context, resource, objects);
		setDropDownViewResource(resource);
	}
}
