package com.neusoft.si.lzhrs;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A carousel page's root. It draws its content scaled about its centre, by the scale the carousel
 * gives it (1.2 in front, 0.8 at the sides).
 */
public class CarouselLinearLayout extends LinearLayout {

	private float scale = MainActivity.BIG_SCALE;

	public CarouselLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScaleBoth(float scale) {
		this.scale = scale;
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
		super.onDraw(canvas);
	}
}
