/*
 * Builds a horizontal row of equally wide text tabs from a list of titles and colours the chosen
 * one. setTitleList rebuilds the row; a tab's click first recolours all tabs through select and
 * then hands the clicked view to the caller's listener. selectedPosition outlives rebuilds, so a
 * new list opens on the same index.
 */
package com.neusoft.si.base.PagerTabStrip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of tabs, one per title; a tap selects it (selectedPosition) and is passed on to the listener. */
public class PagerSlidingTabStrip extends LinearLayout {

    /**
     * If a new title list is shorter than this index, no tab matches and every tab is drawn grey.
     */
    public int selectedPosition = 0;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitleList(List<String> titles, final View.OnClickListener listener) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    listener.onClick(v);
                }
            });
            // Width 0 with weight 1 splits the row evenly: three titles give each tab a third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(selectedPosition);
    }

    private void select(int position) {
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
        }
    }
}
