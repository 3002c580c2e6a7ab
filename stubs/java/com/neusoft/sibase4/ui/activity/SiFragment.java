/* Stand-in for the maker's base library (sibase4), which no registry serves: the base Fragment. */
package com.neusoft.sibase4.ui.activity;

import android.app.Fragment;

public abstract class SiFragment extends Fragment {

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    public abstract <T> void setData(T obj);
}
