/*
 * Presents PersonInsuredEntity items as list rows from the activity_person_insured layout, six
 * values per row. Rows handed back for reuse keep their TextViews in a ViewHolder tag, and each
 * getView call rebinds all six from the entity at its position.
 */
package com.neusoft.si.lzhrs.account.chara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.PersonInsuredEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class PersonInsuredAdapter extends BaseListAdapter<PersonInsuredEntity> {
	/**
	 * This is the caller's list reference, not a copy, and getView reads entities from it by
	 * position.
	 */
	private List<PersonInsuredEntity> list;

	public PersonInsuredAdapter(Context context, List<PersonInsuredEntity> list) {
		super(context, list);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Null until chosen below: a new holder for a freshly inflated row, or the tag of a
		// recycled one.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = getmInflater().inflate(
					R.layout.activity_person_insured, null);
			viewHolder = new ViewHolder();
			viewHolder.textPerCode = (TextView) convertView
					.findViewById(R.id.textPerCode);
			viewHolder.textCaType = (TextView) convertView
					.findViewById(R.id.textCaType);
			viewHolder.textDate = (TextView) convertView
					.findViewById(R.id.textDate);
			viewHolder.textState = (TextView) convertView
					.findViewById(R.id.textState);
			viewHolder.textCode = (TextView) convertView
					.findViewById(R.id.textCode);
			viewHolder.textUname = (TextView) convertView
					.findViewById(R.id.textUname);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every holder field is rewritten on each call, so no text from a row's earlier position
		// survives reuse.
		viewHolder.textPerCode.setText(list.get(position).getAac999());
		viewHolder.textCaType.setText(list.get(position).getAae140());
		viewHolder.textDate.setText(list.get(position).getAac030());
		viewHolder.textState.setText(list.get(position).getAac008());
		viewHolder.textCode.setText(list.get(position).getAab999());
		viewHolder.textUname.setText(list.get(position).getAab004());
		return convertView;
	}

	class ViewHolder {
		private TextView textPerCode;
		private TextView textCaType;
		private TextView textDate;
		private TextView textState;
		private TextView textCode;
		private TextView textUname;
	}
}
