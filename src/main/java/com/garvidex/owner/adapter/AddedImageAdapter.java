/*
 * Loads each image's imgUrl with Glide directly into the row view, with no click handling. The
 * holder keeps no fields because the row itself is the load target.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.body.ImagesBean;

import java.util.List;

/**
 * Thumbnails of one commodity's chosen images.
 */
public class AddedImageAdapter extends RecyclerView.Adapter<AddedImageAdapter.MViewHolder> {

    private List<ImagesBean> mList;
    private Context mContext;

    public AddedImageAdapter(List<ImagesBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // The cast requires the root of item_image to be an ImageView; any other root throws
        // ClassCastException here.
        Glide.with(mContext).load(mList.get(position).imgUrl).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        MViewHolder(View itemView) {
            super(itemView);
        }
    }
}
