/*
 * Binds AccountInfoEntity items to rows of the activity_post_apply_adapter layout, creating each
 * row's views once and caching them in a ViewHolder kept as the row's tag. Each row's
 * textViewLable shows the item's getBkc109 value; radioButtonResume is found and cached, but
 * getView sets nothing on it.
 */
package com.neusoft.si.lzhrs.funcation.findjob.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.AccountInfoEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class ApplyTableAdapter extends BaseListAdapter<AccountInfoEntity>{
    private Activity context;
    /**
     * Same list reference handed to the superclass; getView reads rows from it by position.
     */
    private List<AccountInfoEntity> mlist;
    public ApplyTableAdapter(Activity context, List<AccountInfoEntity> list) {
		super(context, list);
		this.context = context;
		this.mlist = list;
	}
    
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			// Inflating with a null parent means layout params declared on the layout's root are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_post_apply_adapter, null);
			viewHolder = new ViewHolder();
			viewHolder.radioButtonResume = (RadioButton) convertView.findViewById(R.id.radioButtonResume);
			viewHolder.textViewLable = (TextView) convertView.findViewById(R.id.textViewLable);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		

		viewHolder.textViewLable.setText(mlist.get(position).getBkc109());

		return convertView;
	}
	
	class ViewHolder {
		RadioButton radioButtonResume;
		TextView textViewLable;
	}

}
