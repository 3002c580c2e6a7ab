/* Stand-in for the maker's base library (sibase4), which no registry serves: the page set-up contract. */
package com.neusoft.sibase4.ui.behavior;

public interface IInitPage {

    void initView();

    void initData();

    void initEvent();
}
