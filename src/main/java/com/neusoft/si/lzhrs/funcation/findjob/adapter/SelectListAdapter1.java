/*
 * Same row binding as SelectListAdapter but over WithoutChild items: view_level1_item rows whose
 * label is getAaa103 and whose imgViewRight marker follows the item's isChecked flag. Row views
 * are created once per recycled view and cached in a ViewHolder tag, and the checked state is read
 * from the items on each bind.
 */
package com.neusoft.si.lzhrs.funcation.findjob.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.data.WithoutChild;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

/**
 * 供求数据适配器
 */
public class SelectListAdapter1 extends BaseListAdapter<WithoutChild> {
	
	private Activity context;
	private List<WithoutChild> withoutChilds;
	public SelectListAdapter1(Activity context, List<WithoutChild> withoutChilds) {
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

		viewHolder.textView.setText(withoutChilds.get(position).getAaa103());
		// Visibility is written in both branches, otherwise a reused row could keep a marker from
		// the item it last showed; INVISIBLE keeps the marker's width reserved.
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
