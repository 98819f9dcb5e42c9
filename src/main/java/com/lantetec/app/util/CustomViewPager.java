/*
 * Gives the pager a fixed height: the larger of its tallest child's natural height and the display
 * height minus a fixed 340 pixels. This replaces ViewPager's usual use of the size its parent
 * offers.
 */
package com.lantetec.app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int screenHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // An UNSPECIFIED height spec lets each child report its full natural height instead of
            // one limited by the parent.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxHeight) maxHeight = h;
        }
        // Landscape and portrait take the same path here. For any other orientation value,
        // screenHeight stays 0 and the tallest child decides alone.
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                WindowManager w = (WindowManager) getContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics mt = new DisplayMetrics();
                w.getDefaultDisplay().getMetrics(mt);
                int statusBarHeight = 340;
                screenHeight = mt.heightPixels - statusBarHeight;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                WindowManager w2 = (WindowManager) getContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics mt2 = new DisplayMetrics();
                w2.getDefaultDisplay().getMetrics(mt2);
                int statusBarHeight2 = 340;
                screenHeight = mt2.heightPixels - statusBarHeight2;
                break;
        }
        // Example: children of 800 and 1200 px on a 1920 px display give max(1200, 1920 - 340) =
        // 1580, which ViewPager receives as an EXACTLY spec.
        int newHeight = maxHeight > screenHeight ? maxHeight : screenHeight;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
