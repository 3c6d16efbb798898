package com.lorravel.skylinesdk.ui.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.webkit.WebView;

/**
 * WebView with a one-pixel black border drawn over the page content.
 */
public class SkyWebView extends WebView {
	private int sroke_width = 1;

	public SkyWebView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		// Lines end at width-1 and height-1 so the right and bottom edges stay inside the view,
		// e.g. width 100 draws at x=99. The canvas is moved by the scroll offset, so the border
		// stays at the view's edges while the page scrolls.
		canvas.save();
		canvas.translate(getScrollX(), getScrollY());
		canvas.drawLine(0, 0, this.getWidth() - sroke_width, 0, paint);
		canvas.drawLine(0, 0, 0, this.getHeight() - sroke_width, paint);
		canvas.drawLine(this.getWidth() - sroke_width, 0, this.getWidth() - sroke_width, this.getHeight() - sroke_width, paint);
		canvas.drawLine(0, this.getHeight() - sroke_width, this.getWidth() - sroke_width, this.getHeight() - sroke_width, paint);
		canvas.restore();
	}
}
