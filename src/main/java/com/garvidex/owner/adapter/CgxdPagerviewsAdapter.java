/*
 * Shows commodity entries in a RecyclerView, one row per entry with an image, a name and two
 * numeric figures. Each holder is inflated from item_pagerviews and its view fields are filled by
 * ButterKnife; onBindViewHolder then copies one list entry into them. The adapter stores the
 * caller's list reference as is, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.entity.GetCommodityListResult;

import java.util.List;

public class CgxdPagerviewsAdapter extends RecyclerView.Adapter<CgxdPagerviewsAdapter.MViewHolder> {


    private List<GetCommodityListResult.DataBean.CommodityListBean> mList;
    private LayoutInflater inflater;
    private Context mContext;

    public CgxdPagerviewsAdapter(List<GetCommodityListResult.DataBean.CommodityListBean> mList, Context context) {
        // The inflater is built once from the constructor's context and reused for every holder.
        inflater = LayoutInflater.from(context);
        this.mList = mList;
        this.mContext = context;

    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the row out of parent here; parent is used only for its layout
        // params, and RecyclerView attaches the row itself.
        return new MViewHolder(inflater.inflate(R.layout.item_pagerviews, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
       GetCommodityListResult.DataBean.CommodityListBean commodityListBean = mList.get(position);
        // Glide loads the image asynchronously into the holder's image view and shows the default
        // icon until it arrives or if the load fails.
        Glide.with(mContext)
                .load(commodityListBean.imgUrl)
                .placeholder(R.drawable.icon_default_image)
                .into(holder.rvHouse);
        holder.tvHouseName.setText(commodityListBean.commodityName);
        // Numbers go through String.valueOf so setText receives text, e.g. an amount of 12 shows
        // "12"; given an int directly, setText would read it as a string resource id.
        holder.tvAmount.setText(String.valueOf(commodityListBean.amount));
        holder.tvDateBrowsing.setText(String.valueOf(commodityListBean.dateAmount));

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException, so onBindViewHolder is
        // never called for it.
        return mList == null ? 0 : mList.size();
    }


    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_house)
        ImageView rvHouse;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_date_browsing)
        TextView tvDateBrowsing;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
