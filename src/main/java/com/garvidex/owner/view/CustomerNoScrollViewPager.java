/*
 * A ViewPager whose swipe handling can be switched off: with noScroll set, it neither takes
 * touches away from its pages nor turns pages on its own touches, while setCurrentItem still
 * changes the page.
 */
package com.garvidex.owner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager
 */
public class CustomerNoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public CustomerNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
