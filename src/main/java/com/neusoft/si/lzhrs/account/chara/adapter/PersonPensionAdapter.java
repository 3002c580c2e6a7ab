/*
 * Produces list rows for PersonPensionEntity items from the activity_person_pension layout, three
 * values each. A row is inflated only when no recycled view is offered, and its TextViews are
 * cached in a ViewHolder tag.
 */
package com.neusoft.si.lzhrs.account.chara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.PersonPensionEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class PersonPensionAdapter extends BaseListAdapter {
	private List<PersonPensionEntity> list;

	public PersonPensionAdapter(Context context,
			List<PersonPensionEntity> list) {
		super(context, list);
		// Kept as the typed list reference that getView reads; it is the same object passed to
		// BaseListAdapter.
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = getmInflater().inflate(
					R.layout.activity_person_pension, null);
			viewHolder = new ViewHolder();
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
		// All three fields are set on every call, for new or reused rows, so the row shows only
		// the entity at this position.
		viewHolder.textSfyear.setText(list.get(position).getAae208());
		viewHolder.textYfmoney.setText(list.get(position).getAic263());
		viewHolder.textFamoney.setText(list.get(position).getBac462());
		return convertView;
	}

	class ViewHolder {
		private TextView textSfyear;
		private TextView textYfmoney;
		private TextView textFamoney;
	}
}
