/*
 * Fills rows of activity_resume_search_adapter from ResponseJobEntity items: getAcb217 goes to
 * textViewPost, getAae006 to textViewAddress, getAcb242 to textMonthPay and getAae397 to
 * textPublicDate. Row views are inflated through the base class's getmInflater only when no
 * recycled view is offered, then looked up once and kept in a ViewHolder tag.
 * PostSearchResultAdapter does the same binding line for line, so changing one leaves the other as
 * it was.
 */
package com.neusoft.si.lzhrs.funcation.findjob.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseJobEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

/** 
 * 岗位查询
 * 
 */
public class PostSearchInfoAdapter extends BaseListAdapter<ResponseJobEntity>{
	private List<ResponseJobEntity> list;
	
	public PostSearchInfoAdapter(Context context, List<ResponseJobEntity> list) {
		super(context,list);
		this.list=list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = getmInflater().inflate(R.layout.activity_resume_search_adapter, null);
			viewHolder = new ViewHolder();
			viewHolder.textPost = (TextView) convertView.findViewById(R.id.textViewPost);
			viewHolder.textAddress= (TextView) convertView.findViewById(R.id.textViewAddress);
			viewHolder.textMonthPay = (TextView) convertView.findViewById(R.id.textMonthPay);
			viewHolder.textPublicDate = (TextView) convertView.findViewById(R.id.textPublicDate);
			convertView.setTag(viewHolder);
		}else{
			// A recycled row carries the ViewHolder set when it was first inflated, so no
			// findViewById runs again.
			viewHolder=(ViewHolder)convertView.getTag();
		}
		
		// A null field shows as empty text, since TextView treats null as an empty string; a
		// position outside the list throws from list.get.
		viewHolder.textPost.setText(list.get(position).getAcb217());
		viewHolder.textAddress.setText(list.get(position).getAae006());
		viewHolder.textMonthPay.setText(list.get(position).getAcb242());
		viewHolder.textPublicDate.setText(list.get(position).getAae397());
		
		return convertView;
	}

	class ViewHolder{
		private TextView textPost;
		private TextView textAddress;
		private TextView textMonthPay;
		private TextView textPublicDate;
	}

}
