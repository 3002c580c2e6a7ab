/*
 * Builds one page of the top carousel. newInstance packs position, scale, blur flag and first-page
 * index into the fragment arguments, and onCreateView reads them back. It sizes the page's root
 * layout, optionally fades and tilts it on the Y axis, and picks its picture by position. Pages
 * left of the first page tilt by the positive minimum degree, and the others by the negative.
 */
package com.neusoft.si.lzhrs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;

public class CarouselFragment extends Fragment {
    /**
     * Fragment.instantiate creates the fragment by class name and attaches the bundle as its
     * arguments, which onCreateView reads back under the same keys.
     */
    public static Fragment newInstance(MainActivity context, int pos, float scale, boolean IsBlured/*是否高斯模糊*/, int firstPage) {
            Bundle b = new Bundle();
            b.putInt("pos", pos);
            b.putInt("firstPage", firstPage);
            b.putFloat("scale", scale);
            b.putBoolean("IsBlured", IsBlured);

            return Fragment.instantiate(context, CarouselFragment.class.getName(), b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Without a container the view would not be attached, so nothing is inflated.
            if (container == null) {
                    return null;
            }
            LinearLayout l = (LinearLayout) inflater
                            .inflate(R.layout.mf, container, false);

            int pos = this.getArguments().getInt("pos");
            int firstPage = this.getArguments().getInt("firstPage");
            CarouselLinearLayout root = (CarouselLinearLayout) l.findViewById(R.id.root);
            float scale = getArguments().getFloat("scale");
            // The scale comes from the adapter's getItem: BIG_SCALE for FIRST_PAGE and SMALL_SCALE
            // for every other position.
            root.setScaleBoth(scale);
            boolean IsBlured = getArguments().getBoolean("IsBlured");
            if (IsBlured) {
            	// Example with firstPage 2: positions 0 and 1 get +53 degrees and positions 3 and
            	// 4 get -53 degrees; alpha is the same on both sides.
            	if (firstPage>pos) {
            		ViewHelper.setAlpha(root, CarouselPagerAdapter.getMinAlpha());
                    ViewHelper.setRotationY(root, CarouselPagerAdapter.getMinDegree());
				} else {
					ViewHelper.setAlpha(root, CarouselPagerAdapter.getMinAlpha());
                    ViewHelper.setRotationY(root, -CarouselPagerAdapter.getMinDegree());
				}
            }
          
            changeMainTabRes(l,pos);
            return l;
    }

    /**
     * 设置跳动的图片
     * @param llMf
     * @param pos
     */
	private void changeMainTabRes(LinearLayout llMf,int pos) {

		ImageView iv = (ImageView) llMf.findViewById(R.id.content);
		
		// Positions outside 0 to 4 leave whatever image the layout already shows.
		switch (pos) {
		case 0:
			iv.setImageResource(R.drawable.main_tab_5);
			break;
		case 1:
			iv.setImageResource(R.drawable.main_tab_3);
			break;
		case 2:
			iv.setImageResource(R.drawable.main_tab_1);
			break;
		case 3:
			iv.setImageResource(R.drawable.main_tab_2);
			break;
		case 4:
			iv.setImageResource(R.drawable.main_tab_4);
			break;
		}
	}
}
