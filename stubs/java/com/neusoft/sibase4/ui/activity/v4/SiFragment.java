/* Stand-in for the maker's base library (sibase4), which no registry serves: the support-v4 base Fragment. */
package com.neusoft.sibase4.ui.activity.v4;

import android.support.v4.app.Fragment;

public abstract class SiFragment extends Fragment {

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public abstract <T> void setData(T obj);
}
