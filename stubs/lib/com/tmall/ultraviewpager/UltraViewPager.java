// Stand-in for UltraViewPager (com.tmall.ultraviewpager.UltraViewPager): the support library's
// ViewPager, horizontal, whose infinite loop wraps the adapter so that its pages repeat without end.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class UltraViewPager extends ViewPager {

    public enum ScrollMode { HORIZONTAL }

    /** How many times the pages repeat in loop mode (the pager starts in the middle). */
    private static final int LOOP_ROUNDS = 1000;

    private PagerAdapter pages;
    private boolean infiniteLoop;

    public UltraViewPager(Context context) {
        super(context);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** ViewPager only scrolls horizontally, the one mode there is. */
    public void setScrollMode(ScrollMode mode) {
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        pages = adapter;
        apply();
    }

    public void setInfiniteLoop(boolean loop) {
        infiniteLoop = loop;
        apply();
    }

    private void apply() {
        if (pages != null && infiniteLoop) {
            super.setAdapter(new LoopAdapter(pages));
            int count = pages.getCount();
            if (count > 1) {
                setCurrentItem(count * (LOOP_ROUNDS / 2), false);
            }
        } else {
            super.setAdapter(pages);
        }
    }

    /** Shows page position % count of the given adapter. */
    private static class LoopAdapter extends PagerAdapter {
        private final PagerAdapter pages;

        LoopAdapter(PagerAdapter pages) {
            this.pages = pages;
            pages.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            int count = pages.getCount();
            return count > 1 ? count * LOOP_ROUNDS : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return pages.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pages.instantiateItem(container, position % pages.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.destroyItem(container, position % pages.getCount(), object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
