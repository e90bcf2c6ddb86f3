/*
 * Holds the caller's list by reference, so the caller's changes appear after a notify.
 * getItemCount decides whether a trailing add tile exists, and each bind picks the tile kind by
 * comparing its position with the list size.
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
 * Image grid with an add tile after the images while fewer than maxSize are chosen. The add tile
 * (image_view) and each delete mark (iv_del, tagged with the image's position) go to the given
 * listener.
 */
public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.MViewHolder> {

    private int mMaxSize;
    private List<ImagesBean> mList;
    private Context mContext;
    private View.OnClickListener mListener;

    public AddImageAdapter(int maxSize, List<ImagesBean> list, Context context, View.OnClickListener listener) {
        mMaxSize = maxSize;
        mList = list;
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // Only the position just past the last image is the add tile, and it exists only while
        // getItemCount adds it. With maxSize 9 and 3 images, positions 0 to 2 are images and
        // position 3 is the add tile.
        boolean isAddTile = position == mList.size();
        holder.tvAdd.setVisibility(isAddTile ? View.VISIBLE : View.GONE);
        holder.ivDel.setVisibility(isAddTile ? View.GONE : View.VISIBLE);
        if (isAddTile) {
            // A recycled holder may still show an earlier image or be loading one, so its Glide
            // request and drawable are cleared before it becomes the add tile.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.imageView.setOnClickListener(mListener);
        } else {
            Glide.with(mContext).load(mList.get(position).imgUrl).into(holder.imageView);
            // Image tiles drop the click listener, so a holder recycled from the add tile does not
            // trigger the add action.
            holder.imageView.setOnClickListener(null);
            // The tag carries the image's index, so the shared listener can tell which entry the
            // tapped delete mark belongs to.
            holder.ivDel.setTag(position);
            holder.ivDel.setOnClickListener(mListener);
        }
    }

    @Override
    public int getItemCount() {
        // At maxSize the extra slot disappears and the grid holds only images.
        return mList.size() < mMaxSize ? mList.size() + 1 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View tvAdd;
        View ivDel;

        MViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            tvAdd = itemView.findViewById(R.id.tv_add);
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }
}
