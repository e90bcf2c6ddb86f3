/*
 * Lists auction entries, each as an image with a city/house/room title and an action text. The
 * wording of the action text depends on the query flag given at construction. The flag is fixed
 * for the adapter's life, so every row shows the same action. Clicks on any row's action text go
 * to one listener supplied by the caller, which can read the row position from the clicked view's
 * tag.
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
import com.garvidex.owner.entity.GetAuctionListResult;

import java.util.List;

public class AuctionListAdapter extends RecyclerView.Adapter<AuctionListAdapter.MViewHolder> {
    
    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_house)
        ImageView rvHouse;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        
        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    private Context mContext;
    private LayoutInflater inflater;
    private List<GetAuctionListResult.DataBean.AuctionListBean> mList;
    /**
     * Selects the action wording. The values 0, 3 and 4 each have their own label, and each of
     * them adds the room name to the title.
     */
    private int mQueryFlag;
    private View.OnClickListener onClickListener;
    
    public AuctionListAdapter(List<GetAuctionListResult.DataBean.AuctionListBean> mList, Context mContext,
                              int mQueryFlag, View.OnClickListener onClickListener) {
        this.inflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mContext = mContext;
        this.mQueryFlag = mQueryFlag;
        this.onClickListener = onClickListener;
    }
    
    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MViewHolder mViewHolder = new MViewHolder(inflater.inflate(R.layout.item_auction_list, parent, false));
        return mViewHolder;
    }
    
    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        GetAuctionListResult.DataBean.AuctionListBean listBean = mList.get(position);
        // The default image shows while the URL loads.
        Glide.with(mContext).load(listBean.imgUrl).placeholder(R.drawable.icon_default_image).into(holder.rvHouse);
        StringBuilder auctionContent = new StringBuilder();
        auctionContent.append(listBean.cityName);
        auctionContent.append("/");
        auctionContent.append(listBean.houseName);
        // Flags 0, 3 and 4 set the action label and append the room name, giving a title such as
        // "北京/海景房/201". Any other flag appends nothing and leaves the label text unchanged.
        switch (mQueryFlag) {
            case 0:
                holder.tvDetails.setText("取消拍卖");
                auctionContent.append("/");
                auctionContent.append(listBean.roomName);
                break;
            case 3:
                holder.tvDetails.setText("查看详情");
                auctionContent.append("/");
                auctionContent.append(listBean.roomName);
                break;
            case 4:
                holder.tvDetails.setText("再次拍卖");
                auctionContent.append("/");
                auctionContent.append(listBean.roomName);
                break;
        }
        holder.tvHouseName.setText(auctionContent);
        // The tag carries the position because the shared listener receives only the clicked view.
        holder.tvDetails.setTag(position);
        holder.tvDetails.setOnClickListener(onClickListener);
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mList == null ? 0 : mList.size();
    }
}
