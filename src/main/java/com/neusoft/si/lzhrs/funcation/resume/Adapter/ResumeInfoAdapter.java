/*
 * Renders a list of AccountInfoEntity records as rows, binding four fields of each record into a
 * label, an editable name field and two date views. Each recycled row keeps its looked-up child
 * views in a ViewHolder stored as the row's tag.
 */
package com.neusoft.si.lzhrs.funcation.resume.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.chara.data.AccountInfoEntity;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;

public class ResumeInfoAdapter extends BaseListAdapter<AccountInfoEntity>{
	
	/**
	 * This is the same list object handed to the base adapter, and getView reads each row's record
	 * from it by position.
	 */
	private List<AccountInfoEntity> list;
	
	public ResumeInfoAdapter(Context context, List<AccountInfoEntity> list) {

		super(context, list);

		this.list = list;

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// child views are looked up once; later calls get them back from the tag.
		if (convertView ==null) {
			
			convertView = getmInflater().inflate(R.layout.activity_resume_info_adapter, null);	
			
			viewHolder=new ViewHolder();
			
			viewHolder.textLable= (TextView) convertView.findViewById(R.id.textLable);
			viewHolder.textname=(EditText) convertView.findViewById(R.id.textName);		
			viewHolder.textCreateDate=(TextView) convertView.findViewById(R.id.textViewCreateDate);
			viewHolder.textUpdateDate=(TextView) convertView.findViewById(R.id.textViewUpdateDate);
			viewHolder.buttonDelete=(Button) convertView.findViewById(R.id.buttonDelete);
			
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// Every field is set on each call, including on recycled rows, so no text from an earlier
		// position is left visible.
		viewHolder.textLable.setText(list.get(position).getBkc107());
		viewHolder.textname.setText(list.get(position).getBkc105());		
		viewHolder.textUpdateDate.setText(list.get(position).getAae036());
		viewHolder.textCreateDate.setText(list.get(position).getBkc109());

		return convertView;

	}
	class ViewHolder{
		private TextView textLable;
		private EditText textname;
		private TextView textCreateDate;
		private TextView textUpdateDate;
		private Button buttonDelete;

	}
}
