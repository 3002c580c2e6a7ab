/*
 * Builds list rows that show four values of each AccountInfoEntity, reusing recycled row views
 * through a ViewHolder kept in the view's tag. The constructor keeps the caller's list reference,
 * and getView reads rows from that field by position.
 */
package com.neusoft.si.lzhrs.account.chara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.AccountInfoEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class AccountInfoAdapter extends BaseListAdapter<AccountInfoEntity> {
	private List<AccountInfoEntity> list;

	public AccountInfoAdapter(Context context, List<AccountInfoEntity> list) {
		super(context, list);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means no recycled row exists, so the layout is inflated and its
		// TextViews are looked up once. A recycled row skips both steps and takes its holder from
		// the tag set below.
		if (convertView == null) {
			convertView = getmInflater().inflate(
					R.layout.activity_account_info, null);
			viewHolder = new ViewHolder();
			viewHolder.textYumoney = (TextView) convertView
					.findViewById(R.id.textYumoney);
			viewHolder.textVarmoney = (TextView) convertView
					.findViewById(R.id.textVarMoney);
			viewHolder.textVardate = (TextView) convertView
					.findViewById(R.id.textVarDate);
			viewHolder.textVarreasion = (TextView) convertView
					.findViewById(R.id.textVarReasion);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// These calls run for new and recycled rows alike, so every field is overwritten and no
		// text from an earlier position remains.
		viewHolder.textYumoney.setText(list.get(position).getBkc107());
		viewHolder.textVarmoney.setText(list.get(position).getBkc105());
		viewHolder.textVardate.setText(list.get(position).getAae036());
		viewHolder.textVarreasion.setText(list.get(position).getBkc109());
		return convertView;
	}

	class ViewHolder {
		private TextView textYumoney;
		private TextView textVarmoney;
		private TextView textVardate;
		private TextView textVarreasion;
	}
}
