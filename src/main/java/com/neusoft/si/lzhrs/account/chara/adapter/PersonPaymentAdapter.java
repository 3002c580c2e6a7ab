/*
 * Maps PersonPaymentEntity items to list rows inflated from activity_person_payment, each showing
 * four values. A ViewHolder stored as each row's tag keeps the four TextViews, so reused rows skip
 * findViewById and are only rebound.
 */
package com.neusoft.si.lzhrs.account.chara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.PersonPaymentEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class PersonPaymentAdapter extends BaseListAdapter<PersonPaymentEntity> {
	private List<PersonPaymentEntity> list;

	public PersonPaymentAdapter(Context context,
			List<PersonPaymentEntity> list) {
		super(context, list);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = getmInflater().inflate(
					R.layout.activity_person_payment, null);
			viewHolder = new ViewHolder();
			// The lookup order here need not match the bind order below, because each holder field
			// is tied to its view id, not its position.
			viewHolder.textYear = (TextView) convertView
					.findViewById(R.id.textYear);
			viewHolder.textJishu = (TextView) convertView
					.findViewById(R.id.textJishu);
			viewHolder.textItem = (TextView) convertView
					.findViewById(R.id.textItem);
			viewHolder.textMoney = (TextView) convertView
					.findViewById(R.id.textMoney);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Binding reads the entity at position four times. With position 5 every text comes from
		// the sixth entry, and an index past the end throws.
		viewHolder.textYear.setText(list.get(position).getAae003());
		viewHolder.textJishu.setText(list.get(position).getAae180());
		viewHolder.textMoney.setText(list.get(position).getAaa157());
		viewHolder.textItem.setText(list.get(position).getAae140());
		return convertView;
	}

	class ViewHolder {
		private TextView textYear;
		private TextView textJishu;
		private TextView textItem;
		private TextView textMoney;
	}
}
