/*
 * Wraps a RecyclerView that is driven by BannerLayoutManager and snapped one item at a time, with
 * a counter TextView laid over its bottom centre. The manager tracks the settled page. Every
 * scroll-state change, adapter change or visibility change redraws the counter from that page and
 * the adapter's item count.
 */
package com.garvidex.owner.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvidex.owner.view.layoutmanager.BannerLayoutManager;

/**
 * 图片轮播：横向 RecyclerView，一次翻一页，可显示 "当前/总数" 指示
 */
public class BannerLayout extends FrameLayout {

    private final BannerLayoutManager mLayoutManager;
    private final TextView indicator;
    private boolean showIndicator = true;

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        mLayoutManager = new BannerLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // RecyclerView tells its layout manager about the new state before it tells its
                // scroll listeners, so on idle the index read here is already the settled page.
                updateIndicator();
            }
        });
        // The RecyclerView must stay child 0, because setAdapter and updateIndicator fetch it by
        // that index; the counter added next draws above it.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public BannerLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        ((RecyclerView) getChildAt(0)).setAdapter(adapter);
        // Setting an adapter resets the manager's page to 0, so the counter restarts at "1/n".
        updateIndicator();
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        updateIndicator();
    }

    public int getCurrentIndex() {
        return mLayoutManager.getCurrentPosition();
    }

    private void updateIndicator() {
        RecyclerView.Adapter adapter = ((RecyclerView) getChildAt(0)).getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        indicator.setVisibility(showIndicator && count > 0 ? VISIBLE : GONE);
        // Shows the 1-based page over the item count; for example, page index 2 of 5 reads "3/5".
        // With no adapter or no items the counter stays hidden.
        indicator.setText((getCurrentIndex() + 1) + "/" + count);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
