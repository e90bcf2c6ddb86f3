/*
 * Holds the banner's item list and leaves image and caption binding to subclasses. Banner calls
 * the package-private getCount and bind, and a null list counts as no pages.
 */
package com.garvidex.owner.view.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Banner 的数据：每页的图片和说明文字由子类绑定
 */
public abstract class BannerAdapter<T> {

    private final List<T> mDataList;

    public BannerAdapter(List<T> dataList) {
        mDataList = dataList;
    }

    protected abstract void bindTips(TextView tv, T item);

    public abstract void bindImage(ImageView iv, T item);

    int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    void bind(int position, ImageView imageView, TextView tips) {
        // The image is bound before the caption, both from the same list item.
        bindImage(imageView, mDataList.get(position));
        bindTips(tips, mDataList.get(position));
    }
}
