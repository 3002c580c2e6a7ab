/*
 * Renders job search results: each ResponseJobEntity becomes one activity_resume_search_adapter
 * row whose four text views take getAcb217, getAae006, getAcb242 and getAae397. New rows are
 * inflated through getmInflater from the base class and their views cached in a ViewHolder tag;
 * recycled rows reuse that holder and only have their text rewritten. The binding matches
 * PostSearchInfoAdapter line for line.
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
public class PostSearchResultAdapter extends BaseListAdapter<ResponseJobEntity>{
	/**
	 * Same reference given to super; getView indexes it directly by position.
	 */
	private List<ResponseJobEntity> list;
	
	public PostSearchResultAdapter(Context context, List<ResponseJobEntity> list) {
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
			viewHolder=(ViewHolder)convertView.getTag();
		}
		
		// Every text view is set on every call because a recycled row still shows the previous
		// item's text; null values display as empty.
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
