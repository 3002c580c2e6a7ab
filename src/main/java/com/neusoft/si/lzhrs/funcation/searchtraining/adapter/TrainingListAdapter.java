/*
 * Binds each TrainingData item to a view_search_training_item row, putting getAhb401() in the name
 * field and getAae006() in the address field.
 */
package com.neusoft.si.lzhrs.funcation.searchtraining.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.searchtraining.data.TrainingData;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

/**
 * Rows of training institutions: name and address.
 */
public class TrainingListAdapter extends BaseListAdapter<TrainingData> {

	public TrainingListAdapter(Context context, List<TrainingData> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. Both of its texts are overwritten below, so no value
		// from an earlier item stays.
		if (convertView == null) {
			convertView = getmInflater().inflate(R.layout.view_search_training_item, parent, false);
		}
		TrainingData data = getList().get(position);
		((TextView) convertView.findViewById(R.id.textViewName)).setText(data.getAhb401());
		((TextView) convertView.findViewById(R.id.textViewAddr)).setText(data.getAae006());
		return convertView;
	}
}
