/*
 * Adds nothing to the support library's divider; only the class name and package differ.
 */
package com.garvidex.owner.utils;

import android.content.Context;

/**
 * 列表分隔线，同支持库的 DividerItemDecoration
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
