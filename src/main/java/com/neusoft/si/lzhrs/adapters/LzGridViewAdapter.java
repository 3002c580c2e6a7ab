/*
 * Fills grid cells from a list of maps, reusing recycled views and setting each cell's image and
 * text from the map at its position.
 */
package com.neusoft.si.lzhrs.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.adapter.BaseListAdapter;

import java.util.List;
import java.util.Map;

/**
 * The cells of a main-screen grid: each map holds an icon ("image_btn") and its label ("text").
 */
public class LzGridViewAdapter extends BaseListAdapter<Map<String, Object>> {

	public LzGridViewAdapter(Activity activity, List<Map<String, Object>> list) {
		super(activity, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when the grid has no view to recycle; otherwise the old cell is
			// refilled.
			convertView = getmInflater().inflate(R.layout.main_tab_frag_item, parent, false);
		}
		// The casts expect "image_btn" to hold an Integer resource id and "text" a String; a
		// missing "image_btn" key unboxes null and throws.
		Map<String, Object> cell = getList().get(position);
		((ImageView) convertView.findViewById(R.id.mtfi_image_btn)).setImageResource((Integer) cell.get("image_btn"));
		((TextView) convertView.findViewById(R.id.mtfi_text)).setText((String) cell.get("text"));
		return convertView;
	}
}
