/*
 * Shows a list of room-type entries. Each row gives the name, room and bed counts and bed size,
 * then the daily price and two time-slot prices, and below them a horizontal strip of the entry's
 * images. The adapter reads the caller's list directly, so changes to that list show only after
 * the caller notifies the adapter. Tapping a row's edit text serialises that entry to JSON, opens
 * HouseTypeInfoActivity with the JSON and the row position, then finishes the hosting activity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.activity.HouseTypeInfoActivity;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.SaveHouseBasicBody;
import com.google.gson.Gson;

import java.util.List;

public class AddedHouseTypeInfoAdapter extends RecyclerView.Adapter<AddedHouseTypeInfoAdapter.MViewHolder> {
    
    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;
        
        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Entries are shown one per row. A null list is treated as empty by getItemCount.
     */
    private List<SaveHouseBasicBody.WillliveRoomNameBean> mList;
    
    public AddedHouseTypeInfoAdapter(List<SaveHouseBasicBody.WillliveRoomNameBean> mList, Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mContext = mContext;
    }
    
    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MViewHolder mViewHolder = new MViewHolder(inflater.inflate(R.layout.item_house_type_info, parent, false));
        return mViewHolder;
    }
    
    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        final SaveHouseBasicBody.WillliveRoomNameBean willliveRoomNameBean = mList.get(position);
        // For example, roomName "大床房", roomNo 1, bedNo 2 and bedSize "1.8m" give "大床房 1间房 2张床
        // 1.8m". A null field prints as "null".
        StringBuilder str = new StringBuilder()
                .append(willliveRoomNameBean.roomName)
                .append(" ")
                .append(willliveRoomNameBean.roomNo + "间房")
                .append(" ")
                .append(willliveRoomNameBean.bedNo + "张床")
                .append(" ")
                .append(willliveRoomNameBean.bedSize);
        holder.text1.setText(str);
        // The second line holds the daily price with its unit, then the morning and afternoon
        // prices, each after its fixed time range. For example: 200元/天 08:00-12:00 80 13:30-17:30
        // 90.
        str = new StringBuilder()
                .append(willliveRoomNameBean.dailyPrice + "元/天")
                .append(" ")
                .append("08:00-12:00 " + willliveRoomNameBean.timeMorningPrice)
                .append(" ")
                .append("13:30-17:30 " + willliveRoomNameBean.timeAfternoonPrice);
        holder.text2.setText(str);
        // Holders are reused, so the previous entry's images must be removed first. Without this
        // the strip would grow on every rebind.
        holder.linearLayout.removeAllViews();
        // Each image gets its own ImageView, inflated without attaching, then added, and Glide
        // loads the URL into it. A null houseImages list throws here.
        for (HouseImageBean image : willliveRoomNameBean.houseImages) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.item_house_type_info_image, holder.linearLayout, false);
            holder.linearLayout.addView(imageView);
            Glide.with(mContext).load(image.imgUrl).into(imageView);
        }
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data = new Gson().toJson(willliveRoomNameBean);
                Intent intent = new Intent(view.getContext(), HouseTypeInfoActivity.class);
                intent.putExtra("data", data);
                // The position sent is the value captured when this row was bound.
                intent.putExtra("edit_position", position);
                view.getContext().startActivity(intent);
                ((Activity) view.getContext()).finish();
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
