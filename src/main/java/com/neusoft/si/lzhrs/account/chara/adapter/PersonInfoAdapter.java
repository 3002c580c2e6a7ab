/*
 * Turns PersonInfoEntity items into list rows, each inflated from activity_person_info and showing
 * thirteen values. getView inflates and looks up views only when no recycled row is given, caches
 * the thirteen TextViews in a ViewHolder set as the row's tag, and then binds every field from the
 * entity at the given position. The list field is the constructor's list reference, which getView
 * reads directly.
 */
package com.neusoft.si.lzhrs.account.chara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.PersonInfoEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class PersonInfoAdapter extends BaseListAdapter<PersonInfoEntity> {
	private List<PersonInfoEntity> list;

	public PersonInfoAdapter(Context context, List<PersonInfoEntity> list) {
		super(context, list);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The lookups below must cover every holder field. The bind step later calls setText on
		// each one, so a skipped lookup would leave that field null.
		if (convertView == null) {
			convertView = getmInflater().inflate(
					R.layout.activity_person_info, null);
			viewHolder = new ViewHolder();
			viewHolder.textCode = (TextView) convertView
					.findViewById(R.id.textCode);
			viewHolder.textName = (TextView) convertView
					.findViewById(R.id.textName);
			viewHolder.textType = (TextView) convertView
					.findViewById(R.id.textType);
			viewHolder.textID = (TextView) convertView.findViewById(R.id.textID);
			viewHolder.textSex = (TextView) convertView.findViewById(R.id.textSex);
			viewHolder.textEthic = (TextView) convertView
					.findViewById(R.id.textEthic);
			viewHolder.textBirth = (TextView) convertView
					.findViewById(R.id.textBirth);
			viewHolder.textWorkdate = (TextView) convertView
					.findViewById(R.id.textWorkDate);
			viewHolder.textRemoteState = (TextView) convertView
					.findViewById(R.id.textRemoteState);
			viewHolder.textCardID = (TextView) convertView
					.findViewById(R.id.textCardID);
			viewHolder.textCardState = (TextView) convertView
					.findViewById(R.id.textCardState);
			viewHolder.textRetireState = (TextView) convertView
					.findViewById(R.id.textRetireState);
			viewHolder.textRetireDate = (TextView) convertView
					.findViewById(R.id.textRetireDate);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row reuses the holder saved when it was first inflated, so its thirteen
			// TextViews are not searched again.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// All thirteen setText calls run on every call so that a reused row shows only the current
		// entity; position 1 binds the second entity's values.
		viewHolder.textCode.setText(list.get(position).getAac999());
		viewHolder.textName.setText(list.get(position).getAac003());
		viewHolder.textType.setText(list.get(position).getAac058());
		viewHolder.textID.setText(list.get(position).getAae135());
		viewHolder.textSex.setText(list.get(position).getAac004());
		viewHolder.textEthic.setText(list.get(position).getAac005());
		viewHolder.textBirth.setText(list.get(position).getAac006());
		viewHolder.textWorkdate.setText(list.get(position).getAac007());
		viewHolder.textRemoteState.setText(list.get(position).getYdazzt());
		viewHolder.textCardID.setText(list.get(position).getAaz500());
		viewHolder.textCardState.setText(list.get(position).getAaz502());
		viewHolder.textRetireState.setText(list.get(position).getAac084());
		viewHolder.textRetireDate.setText(list.get(position).getAic162());
		return convertView;
	}

	/**
	 * One instance exists per inflated row and stays that row's tag for as long as the row is
	 * recycled.
	 */
	public class ViewHolder {
		private TextView textCode;
		private TextView textName;
		private TextView textType;
		private TextView textID;
		private TextView textSex;
		private TextView textEthic;
		private TextView textBirth;
		private TextView textWorkdate;
		private TextView textRemoteState;
		private TextView textCardID;
		private TextView textCardState;
		private TextView textRetireState;
		private TextView textRetireDate;
	}
}
