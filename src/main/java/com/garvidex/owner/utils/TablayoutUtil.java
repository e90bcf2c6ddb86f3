/*
 * Shortens a TabLayout's indicator by giving every tab view the same left and right margin,
 * converted from dp to pixels.
 */
package com.garvidex.owner.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * TabLayout 指示线宽度：给每个标签左右留出边距，指示线随之变短
 */
public class TablayoutUtil {

    public static void setIndicatorWidth(TabLayout tabLayout, int dp) {
        // For example, 10 dp at density 3.0 gives a 30 px margin on each side.
        int margin = (int) (dp * tabLayout.getResources().getDisplayMetrics().density);
        // Child 0 must be the tab strip, and its children must carry LinearLayout.LayoutParams;
        // otherwise the casts throw.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            tabView.setLayoutParams(params);
        }
        tabStrip.invalidate();
    }
}
