/*
 * Lists house entries, each with a center-cropped image, a city/house title and an auction action.
 * The auction view carries its row position as its tag and shares one click listener from the
 * caller, so the listener can map a tap back to an index in the list.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garvidex.owner.R;
import com.garvidex.owner.entity.HouseListBean;

import java.util.List;

public class HouseListAdapter extends RecyclerView.Adapter<HouseListAdapter.MViewHolder> {

    private LayoutInflater inflater;
    private List<HouseListBean> mList;
    private View.OnClickListener onClickListener;

    public HouseListAdapter(List<HouseListBean> list, Context context, View.OnClickListener onClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.mList = list;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_house_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        HouseListBean houseListBean = mList.get(position);
        // Glide loads imgUrl and center-crops it to fill the image view.
        Glide.with(holder.imageView.getContext()).load(houseListBean.imgUrl)
                .bitmapTransform(new CenterCrop(holder.imageView.getContext())).into(holder.imageView);

        // The slash is always added. For example, Dali and Lake View give "Dali/Lake View", and an
        // empty house name leaves "Dali/".
        holder.tvHouseName.setText(new StringBuilder().append(houseListBean.cityName).append("/").append(houseListBean.houseName));
        // The position tag is reset on every bind because holders are reused for other rows.
        holder.tvAuction.setTag(position);
        holder.tvAuction.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.tv_auction)
        TextView tvAuction;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
