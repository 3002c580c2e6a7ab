/* Stand-in for the maker's base library (sibase4), which no registry serves: a list adapter over a List. */
package com.neusoft.sibase4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<T> list;

    public BaseListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
