/*
 * Shows pages from a BannerAdapter through an inner PagerAdapter that builds each page on demand,
 * and keeps a row of dots in step with the pager. Data changes go through notifyDataHasChanged,
 * which refreshes the pages and rebuilds the dots. Both page selection and that rebuild recolour
 * the dots through selectPoint, and a click on a page passes its position to the listener.
 */
package com.garvidex.owner.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 广告轮播：ViewPager 逐页显示图片和说明，底部圆点标出当前页
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout points;
    private BannerAdapter<?> bannerAdapter;
    private OnBannerItemClickListener onBannerItemClickListener;
    private boolean showPoints;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The ViewPager is added first, so the dot row added next is drawn over it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Until setBannerAdapter runs, the pager has no pages.
                return bannerAdapter == null ? 0 : bannerAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes every existing page be destroyed and rebuilt on
                // notifyDataSetChanged, so new data rebinds them.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(getContext());
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.addView(imageView);
                TextView tips = new TextView(getContext());
                page.addView(tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                bannerAdapter.bind(position, imageView, tips);
                // The listener field is read at click time, so a listener set after the pages were
                // built still receives clicks.
                page.setOnClickListener(v -> {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position);
                    }
                });
                container.addView(page);
                // The page view is its own key object: isViewFromObject compares it by identity,
                // and destroyItem removes it.
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setBannerAdapter(BannerAdapter<?> adapter) {
        bannerAdapter = adapter;
        notifyDataHasChanged();
    }

    public void setPointView(boolean showPoints) {
        this.showPoints = showPoints;
        // The next notifyDataHasChanged recomputes this visibility and hides the row when there
        // are fewer than two pages.
        points.setVisibility(showPoints ? VISIBLE : GONE);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        onBannerItemClickListener = listener;
    }

    public void notifyDataHasChanged() {
        viewPager.getAdapter().notifyDataSetChanged();
        points.removeAllViews();
        int count = viewPager.getAdapter().getCount();
        // Each dot is 8 dp square with half a dot of side margin; at density 2.0 that gives 16 px
        // dots spaced 16 px apart, with 16 px above and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            points.addView(point, params);
        }
        points.setVisibility(showPoints && count > 1 ? VISIBLE : GONE);
        // New dots have no background, so the current page is painted here rather than on the next
        // page change.
        selectPoint(viewPager.getCurrentItem());
    }

    private void selectPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            // A position with no matching dot leaves every dot dimmed.
            points.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
