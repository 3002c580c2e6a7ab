/*
 * Shows UnifyData options as view_level1_item rows: the text is getValueLabel and the imgViewRight
 * marker is visible only when the item's isChecked flag is true. Selection lives on the data
 * objects, not in the adapter, so toggling an item's flag only shows once its row is bound again.
 */
package com.neusoft.si.lzhrs.funcation.findjob.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.data.UnifyData;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

/**
 * 供求数据适配器
 */
public class SelectListAdapter extends BaseListAdapter<UnifyData> {
	
	private Activity context;
	private List<UnifyData> withoutChilds;
	public SelectListAdapter(Activity context, List<UnifyData> withoutChilds) {
		super(context, withoutChilds);
		this.context = context;
		this.withoutChilds = withoutChilds;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_level1_item, null);
			viewHolder = new ViewHolder();
			viewHolder.textView = (TextView) convertView.findViewById(R.id.txtViewLevel1);
			viewHolder.imgViewRight = (ImageView) convertView.findViewById(R.id.imgViewRight);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}

		viewHolder.textView.setText(withoutChilds.get(position).getValueLabel());
		// Both branches set visibility because a recycled row keeps the previous item's state;
		// INVISIBLE rather than GONE keeps the marker's space so the row layout does not shift.
		if (withoutChilds.get(position).isChecked()) {
			viewHolder.imgViewRight.setVisibility(View.VISIBLE);
		}else{
			viewHolder.imgViewRight.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	class ViewHolder {
		TextView textView;
		ImageView imgViewRight;
	}

}
