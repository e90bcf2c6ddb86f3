/*
 * Lists auction houses, one row per entry of the caller's list, and opens a details screen when a
 * row's details text is tapped. Binding loads the cover image with Glide, writes the
 * city/house/room label and the collection and browsing counts, and stores the row position on the
 * details view. One shared listener reads that position back, looks the entry up in the same list
 * and picks the target screen from the query flag given at construction.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.garvidex.owner.activity.auction.AuctioningDetailsActivity;
import com.garvidex.owner.activity.auction.PreviewDetailsActivity;
import com.garvidex.owner.entity.GetAuctionListResult;

import java.util.List;

public class PreviewsAdapter extends RecyclerView.Adapter<PreviewsAdapter.MViewHolder>{

    /**
     * Held by reference, not copied, so the caller's later edits show once the adapter is
     * notified.
     */
    private List<GetAuctionListResult.DataBean.AuctionListBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Chooses the details screen: 1 opens the preview screen, any other value opens the auctioning
     * screen.
     */
    private int mQueryFlag;

    public PreviewsAdapter(List<GetAuctionListResult.DataBean.AuctionListBean> list,Context context,int queryFlag) {
        inflater = LayoutInflater.from(context);
        mList = list;
        mContext = context;
        mQueryFlag = queryFlag;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MViewHolder(inflater.inflate(R.layout.item_previews,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder mViewHolder, int i) {
        GetAuctionListResult.DataBean.AuctionListBean auctionListBean = mList.get(i);
        Glide.with(mContext).load(auctionListBean.imgUrl).into(mViewHolder.rvHouse);
        // Joins three fields with slashes, e.g. city "A", house "B", room "3" gives "A/B/3"; a
        // null field appears as the text "null".
        mViewHolder.tvHouseName.setText(auctionListBean.cityName+"/"+auctionListBean.houseName+"/"+auctionListBean.roomName);
        mViewHolder.tvCollection.setText(String.valueOf(auctionListBean.collection));
        mViewHolder.tvDateBrowsing.setText(String.valueOf(auctionListBean.browsing));
        // The tag is the position at bind time, which the click listener casts back to int.
        mViewHolder.tvDetails.setTag(i);
        mViewHolder.tvDetails.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    /**
     * 详情监听
     */
    private View.OnClickListener onClickListener = v -> {
        int position = (int) v.getTag();
        GetAuctionListResult.DataBean.AuctionListBean auctionListBean = mList.get(position);
        Intent intent;
        // Only the auctioning screen receives the query flag; both screens receive the house id
        // and auction room id.
        if (mQueryFlag == 1)
             intent = new Intent(mContext, PreviewDetailsActivity.class);
        else {
            intent = new Intent(mContext, AuctioningDetailsActivity.class);
            intent.putExtra("queryFlag",mQueryFlag);
        }
        intent.putExtra("houseId",auctionListBean.houseId);
        intent.putExtra("auctionRoomId",auctionListBean.auctionRoomId);
        mContext.startActivity(intent);
    };

    static class MViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rv_house)
        ImageView rvHouse;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.tv_collection)
        TextView tvCollection;
        @BindView(R.id.tv_date_browsing)
        TextView tvDateBrowsing;
        @BindView(R.id.tv_details)
        TextView tvDetails;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
