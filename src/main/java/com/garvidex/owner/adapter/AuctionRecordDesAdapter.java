/*
 * Shows the bid records of an auction in a RecyclerView, one row per record with avatar, name,
 * time and offered amount. onBindViewHolder styles the row at position 0 as leading and every
 * other row as out, so the order of the list decides which bidder appears as leading. Times are
 * formatted by stampToDate, and each MViewHolder gets its views from ButterKnife when it is built.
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
import com.garvidex.owner.entity.GetAuctionDetailsResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 拍卖流程
 */
public class AuctionRecordDesAdapter extends RecyclerView.Adapter<AuctionRecordDesAdapter.MViewHolder> {

    private LayoutInflater inflater;
    /**
     * The list is held by reference, not copied, so changes the caller makes appear after a notify
     * call on this adapter.
     */
    private List<GetAuctionDetailsResult.DataBean.WillliveAuctionRecordDesDTOsBean> mList;
    private Context mContext;

    public AuctionRecordDesAdapter(List<GetAuctionDetailsResult.DataBean.WillliveAuctionRecordDesDTOsBean> mList, Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, but parent still supplies
        // the layout params.
        return new MViewHolder(inflater.inflate(R.layout.item_auction_record_des, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        GetAuctionDetailsResult.DataBean.WillliveAuctionRecordDesDTOsBean bean = mList.get(position);
        /*第一条记录为领先, 其余为出局*/
        if (position == 0) {
            holder.tvPjLeftText.setText("领先");
            holder.tvPjLeftText.setTextColor(mContext.getResources().getColor(android.R.color.white));
            holder.tvPjLeftText.setBackgroundResource(R.drawable.shape_tag_5);
            holder.tvRecordName.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.tvOfferAmount.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvPjLeftText.setText("出局");
            holder.tvPjLeftText.setTextColor(mContext.getResources().getColor(R.color.text_normal_gray));
            holder.tvPjLeftText.setBackgroundResource(R.drawable.shape_tag_4);
            holder.tvRecordName.setTextColor(mContext.getResources().getColor(R.color.text_normal_gray));
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.text_normal_gray));
            holder.tvOfferAmount.setTextColor(mContext.getResources().getColor(R.color.text_normal_gray));
        }
        // The placeholder avatar shows while the photo loads, so a recycled holder does not
        // briefly show the previous bidder's image.
        Glide.with(holder.ivPjAvatar.getContext())
                .load(bean.photo)
                .placeholder(R.drawable.touxiang)
                .into(holder.ivPjAvatar);
        holder.tvRecordName.setText(bean.recordName);
        // createDate becomes a Long and is read as milliseconds since the epoch.
        holder.tvTime.setText(stampToDate(Long.valueOf(bean.createDate)));
        // The amount is appended as it is, with no rounding or digit grouping.
        holder.tvOfferAmount.setText("￥" + bean.offerAmount);
    }

    /**
     * Formats as year/month/day with a 24-hour time in the device's default locale and time zone.
     * A new SimpleDateFormat on each call means no formatter state is shared between rows. A null
     * timestamp throws NullPointerException when it is unboxed.
     */
    public String stampToDate(Long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never reached.
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pj_avatar)
        ImageView ivPjAvatar;
        @BindView(R.id.tv_record_name)
        TextView tvRecordName;
        @BindView(R.id.tv_pj_left_text)
        TextView tvPjLeftText;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_offer_amount)
        TextView tvOfferAmount;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
