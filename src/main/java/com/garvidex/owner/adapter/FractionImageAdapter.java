/*
 * Copies each HouseImageBean's name and URL into a new ImagesBean list for the parent adapter, so
 * later changes to the given list are not seen.
 */
package com.garvidex.owner.adapter;

import android.content.Context;

import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.ImagesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos a tenant attached to an evaluation, shown as thumbnails like AddedImageAdapter.
 */
public class FractionImageAdapter extends AddedImageAdapter {

    public FractionImageAdapter(List<HouseImageBean> list, Context context) {
        super(toImages(list), context);
    }

    private static List<ImagesBean> toImages(List<HouseImageBean> list) {
        List<ImagesBean> images = new ArrayList<>();
        // A null list yields an empty copy, so no thumbnails are shown.
        if (list != null) {
            for (HouseImageBean bean : list) {
                images.add(new ImagesBean(bean.imgName, bean.imgUrl));
            }
        }
        return images;
    }
}
