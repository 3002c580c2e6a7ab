/*
 * Builds list rows for TreatProvideEntity items from the activity_treat_provide layout, showing
 * four values each. Newly inflated rows get their TextViews looked up once and stored in a
 * ViewHolder tag; reused rows take that holder back and are simply rebound.
 */
package com.neusoft.si.lzhrs.account.chara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.TreatProvideEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class TreatProvideAdapter extends BaseListAdapter<TreatProvideEntity> {
	private List<TreatProvideEntity> list;

	public TreatProvideAdapter(Context context,
			List<TreatProvideEntity> list) {
		super(context, list);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// Passing no parent leaves the new row unattached; the list view adds the returned
			// view itself.
			convertView = getmInflater().inflate(
					R.layout.activity_treat_provide, null);
			viewHolder = new ViewHolder();
			viewHolder.textCategory = (TextView) convertView
					.findViewById(R.id.textCategory);
			viewHolder.textSfyear = (TextView) convertView
					.findViewById(R.id.textSfyear);
			viewHolder.textYfmoney = (TextView) convertView
					.findViewById(R.id.textYfmoney);
			viewHolder.textFamoney = (TextView) convertView
					.findViewById(R.id.textFamoney);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each call overwrites all four texts from list.get(position), so for position 0 the row
		// shows only the first entity's values.
		viewHolder.textCategory.setText(list.get(position).getAae140());
		viewHolder.textSfyear.setText(list.get(position).getAae208());
		viewHolder.textYfmoney.setText(list.get(position).getAic263());
		viewHolder.textFamoney.setText(list.get(position).getBac462());
		return convertView;
	}

	class ViewHolder {
		private TextView textCategory;
		private TextView textSfyear;
		private TextView textYfmoney;
		private TextView textFamoney;
	}
}
