/*
 * Reuses AddImageAdapter's holder and item layout but always hides the delete mark, so images can
 * only be added here. Picks return to the host activity's onActivityResult with the image type as
 * the request code, which lets several such grids on one screen keep their results apart.
 */
package com.garvidex.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.body.HouseImageBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.List;

/**
 * One image type's grid. While fewer than maxSize images are chosen, an add tile opens the picker
 * for the rest, with the image type as the request code.
 */
public class HouseImageRVAdapter extends RecyclerView.Adapter<AddImageAdapter.MViewHolder> {

    private List<HouseImageBean> mList;
    private Context mContext;
    private int mMaxSize;
    private int mImgType;

    public HouseImageRVAdapter(List<HouseImageBean> list, Context context, int maxSize, int imgType) {
        mList = list;
        mContext = context;
        mMaxSize = maxSize;
        mImgType = imgType;
    }

    @NonNull
    @Override
    public AddImageAdapter.MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddImageAdapter.MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddImageAdapter.MViewHolder holder, int position) {
        boolean isAddTile = position == mList.size();
        holder.tvAdd.setVisibility(isAddTile ? View.VISIBLE : View.GONE);
        holder.ivDel.setVisibility(View.GONE);
        if (isAddTile) {
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.imageView.setOnClickListener(v -> {
                // The limit is set on the picker's shared instance right before each launch, to
                // the room still left. With maxSize 6 and 2 images, at most 4 more can be picked.
                ImagePicker.getInstance().setSelectLimit(mMaxSize - mList.size());
                // The context must be an Activity, because it is cast to one to start the picker
                // for a result.
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                intent.putExtra("TAKE", false);
                ((Activity) mContext).startActivityForResult(intent, mImgType);
            });
        } else {
            Glide.with(mContext).load(mList.get(position).imgUrl).into(holder.imageView);
            holder.imageView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add tile while the list is below maxSize.
        return mList.size() < mMaxSize ? mList.size() + 1 : mList.size();
    }
}
