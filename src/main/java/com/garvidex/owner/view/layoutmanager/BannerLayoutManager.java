/*
 * A horizontal LinearLayoutManager that passes every scroll state to an optional listener. When
 * scrolling stops, it takes the first fully visible item as the current page and reports it only
 * when the page differs from the previous one.
 */
package com.garvidex.owner.view.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 横向一页一图的布局，停稳后报告当前页
 */
public class BannerLayoutManager extends LinearLayoutManager {

    private OnPageChangeListener onPageChangeListener;
    private int currentPosition;

    public BannerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Midway between two items none is fully visible, and NO_POSITION keeps the old page;
            // a swipe from page 0 that settles on 1 reports onPageSelected(1) once, at idle.
            int position = findFirstCompletelyVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                currentPosition = position;
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }
        }
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        // A new adapter starts from page 0 without notifying the listener.
        currentPosition = 0;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
