/*
 * Builds list rows for MedicalConsumeEntity items, showing three values per row from the
 * activity_medical_consume layout. Row views passed back by the list are reused, with their
 * TextViews cached in a ViewHolder held as the view's tag.
 */
package com.neusoft.si.lzhrs.account.chara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.MedicalConsumeEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class MedicalConsumeAdapter extends BaseListAdapter {
	private List<MedicalConsumeEntity> list;

	public MedicalConsumeAdapter(Context context,
			List<MedicalConsumeEntity> list) {
		super(context, list);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = getmInflater().inflate(
					R.layout.activity_medical_consume, null);
			viewHolder = new ViewHolder();
			viewHolder.textTime = (TextView) convertView
					.findViewById(R.id.textTime);
			viewHolder.textMoney = (TextView) convertView
					.findViewById(R.id.textMoney);
			viewHolder.textReasion = (TextView) convertView
					.findViewById(R.id.textReasion);
			convertView.setTag(viewHolder);
		} else {
			// The cast holds because every row this adapter creates gets a ViewHolder tag before
			// it is returned, and convertView is a row that getView returned earlier.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Position indexes the list field directly, so for position 0 all three texts come from
		// the first entity.
		viewHolder.textTime.setText(list.get(position).getAae208());
		viewHolder.textMoney.setText(list.get(position).getAic263());
		viewHolder.textReasion.setText(list.get(position).getBac462());
		return convertView;
	}

	class ViewHolder {
		private TextView textTime;
		private TextView textMoney;
		private TextView textReasion;
	}
}
