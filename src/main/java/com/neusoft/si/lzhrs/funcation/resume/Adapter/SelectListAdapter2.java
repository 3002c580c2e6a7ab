/*
 * Shows each UnifyData option as a row with its label and a right-hand icon that is visible only
 * when the option is checked. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.neusoft.si.lzhrs.funcation.resume.Adapter;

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
 * 选项列表数据适配器，选中项显示右侧图标
 * 
 *
 */
public class SelectListAdapter2 extends BaseListAdapter<UnifyData> {
	private List<UnifyData> withoutChilds1;//不含子集
	private Activity context;


	public SelectListAdapter2(Activity context, List<UnifyData> withoutChilds1) {
		super(context,withoutChilds1);
		this.context=context;
		this.withoutChilds1=withoutChilds1;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// Inflation and view lookup happen only for new rows; a recycled row gets its holder back
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_level1_item, null);
 
			viewHolder = new ViewHolder();
			viewHolder.textView = (TextView) convertView.findViewById(R.id.txtViewLevel1);
			viewHolder.imgViewRight = (ImageView) convertView.findViewById(R.id.imgViewRight);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(withoutChilds1.get(position).getValueLabel());

		// Both branches set the visibility because a recycled row keeps the state of its last
		// position. INVISIBLE rather than GONE keeps the icon's space, so the label does not
		// shift.
		if (withoutChilds1.get(position).isChecked()) {
			viewHolder.imgViewRight.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imgViewRight.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	 class ViewHolder {
		TextView textView;
		ImageView imgViewRight;
	}


}
