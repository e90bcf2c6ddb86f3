/*
 * Pages through house images in a ViewPager. Each page is an inflated image view that Glide fills
 * from the bean's imgUrl. instantiateItem adds the page view to the container and returns that
 * same view as the page key, so isViewFromObject compares by identity and destroyItem removes the
 * key as a view.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.body.HouseImageBean;

import java.util.List;

public class HouseImageAdapter extends PagerAdapter {

    private List<HouseImageBean> mList;


    public HouseImageAdapter(List<HouseImageBean> list) {

        mList = list;
    }

    @Override
    public int getCount() {
        // A null image list gives zero pages.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // attachToRoot is false so the container's layout params apply; the view is added only
        // once, by the addView call below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_house_img, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);

        HouseImageBean houseImageBean = mList.get(position);
        Glide.with(container.getContext()).load(houseImageBean.imgUrl).into(imageView);
        container.addView(view);
        return view;
    }

    /**
     * The container is cast to ViewPager, so this adapter must only be used with a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
