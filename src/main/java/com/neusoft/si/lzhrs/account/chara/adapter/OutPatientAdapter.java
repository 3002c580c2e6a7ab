/*
 * Supplies rows for OutPatientEntity items, each inflated from activity_out_patient and showing
 * five values. Recycled rows keep their looked-up TextViews in a ViewHolder stored as the tag, so
 * findViewById runs only for newly inflated rows.
 */
package com.neusoft.si.lzhrs.account.chara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.OutPatientEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class OutPatientAdapter extends BaseListAdapter<OutPatientEntity> {
	/**
	 * Holds the exact list passed to the constructor, not a copy. getView reads entities from it,
	 * so an index beyond its size throws IndexOutOfBoundsException.
	 */
	private List<OutPatientEntity> list;

	public OutPatientAdapter(Context context, List<OutPatientEntity> list) {
		super(context, list);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = getmInflater().inflate(
					R.layout.activity_out_patient, null);
			viewHolder = new ViewHolder();
			viewHolder.textYearmoney = (TextView) convertView
					.findViewById(R.id.textYearMoney);
			viewHolder.textSettle = (TextView) convertView
					.findViewById(R.id.textSettle);
			viewHolder.textDiseaseCode = (TextView) convertView
					.findViewById(R.id.textDiseaseCode);
			viewHolder.textDiseaseName = (TextView) convertView
					.findViewById(R.id.textDiseaseName);
			viewHolder.textValue = (TextView) convertView
					.findViewById(R.id.textValue);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each value is read with a fresh list.get(position), so for position 3 all five come from
		// the fourth entity.
		viewHolder.textYearmoney.setText(list.get(position).getCmznxe());
		viewHolder.textSettle.setText(list.get(position).getAae001());
		viewHolder.textDiseaseCode.setText(list.get(position).getAka120());
		viewHolder.textDiseaseName.setText(list.get(position).getAkz121());
		viewHolder.textValue.setText(list.get(position).getAke053());
		return convertView;
	}

	/**
	 * Caches the five TextViews of one row so that later binds avoid repeated view lookups.
	 */
	class ViewHolder {
		private TextView textYearmoney;
		private TextView textSettle;
		private TextView textDiseaseCode;
		private TextView textDiseaseName;
		private TextView textValue;
	}
}
