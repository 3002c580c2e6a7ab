/*
 * Fills list rows from MedicalSettleEntity items, three text fields per row from the
 * activity_medical_settle layout, inflating a row only when the list offers none to reuse.
 */
package com.neusoft.si.lzhrs.account.chara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.MedicalSettleEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class MedicalSettleAdapter extends BaseListAdapter {
	private List<MedicalSettleEntity> list;

	public MedicalSettleAdapter(Context context,
			List<MedicalSettleEntity> list) {
		super(context, list);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// No parent is passed, so the inflated row is not attached here; the list view
			// attaches the returned view itself.
			convertView = getmInflater().inflate(
					R.layout.activity_medical_settle, null);
			viewHolder = new ViewHolder();
			viewHolder.textDate = (TextView) convertView
					.findViewById(R.id.textDate);
			viewHolder.textType = (TextView) convertView
					.findViewById(R.id.textType);
			viewHolder.textMoney = (TextView) convertView
					.findViewById(R.id.textMoney);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The holder fields are bound on every call, including reuse, so a recycled row never
		// keeps the previous entity's date, type or money text.
		viewHolder.textDate.setText(list.get(position).getAke010());
		viewHolder.textType.setText(list.get(position).getAkb021());
		viewHolder.textMoney.setText(list.get(position).getAka130());
		return convertView;
	}

	class ViewHolder {
		private TextView textDate;
		private TextView textType;
		private TextView textMoney;
	}
}
