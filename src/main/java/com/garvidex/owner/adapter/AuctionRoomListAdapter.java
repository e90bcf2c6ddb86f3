/*
 * Shows rooms, each with name, type, count, rent type and check-in period, followed by one footer
 * row for adding another room. getItemCount reserves a slot after the data, getItemViewType marks
 * that last slot as the footer, and onCreateViewHolder inflates the matching layout for each type.
 * The caller's one click listener is attached to views in every row, and each view is tagged with
 * its adapter position.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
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

import com.garvidex.owner.R;
import com.garvidex.owner.entity.AuctionRoomListBean;
import com.garvidex.owner.utils.StringUtil;

import java.util.List;

public class AuctionRoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<AuctionRoomListBean> mList;
    private View.OnClickListener onClickListener;
    /**
     * Any other row gets type 0, the RecyclerView.Adapter default, so this value must stay
     * nonzero.
     */
    public static final int TYPE_FOOTER_VIEW = 1;

    /**
     * Each field holds only the most recently created holder of its kind and is replaced on every
     * onCreateViewHolder call.
     */
    private FooterViewHolder footerViewHolder;
    private MViewHolder mViewHolder;


    public AuctionRoomListAdapter(List<AuctionRoomListBean> mList, Context mContext, View.OnClickListener onClickListener) {
        this.inflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.onClickListener = onClickListener;
    }

    // footer
    @Override
    public int getItemViewType(int position) {
        int dataItemCount = mList == null ? 0 : mList.size();
        // This is true only when position equals the data count, the extra last slot. For example,
        // with 3 rooms, positions 0 to 2 are rooms and position 3 is the footer.
        if (position + 1 == dataItemCount + 1) {
            return TYPE_FOOTER_VIEW;
        }

        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER_VIEW) {
            footerViewHolder = new FooterViewHolder(this.inflater.inflate(R.layout.add_other_room, parent, false));
            return footerViewHolder;
        }
        mViewHolder = new MViewHolder(inflater.inflate(R.layout.item_auction_room_list, parent, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof MViewHolder) {
                // An MViewHolder is bound only at positions below the list size, so position is a
                // valid index here. A null list yields only the footer and never reaches this
                // branch.
                if (mList.size() > 0) {
                    MViewHolder itemHolder = (MViewHolder) holder;
                    AuctionRoomListBean bean = mList.get(position);
                    itemHolder.tvRoomName.setText(bean.roomName);
                    // The view is hidden when StringUtil.isEmpty reports no room type, but its
                    // text is set either way.
                    itemHolder.tvRoomType.setVisibility(StringUtil.isEmpty(bean.roomType) ? View.GONE : View.VISIBLE);
                    itemHolder.tvRoomType.setText("户型:  " + bean.roomType);
                    itemHolder.tvRoomNumber.setText("数量:  " + bean.roomNumber + "套");
                    // A rentType of 1 shows hourly rent (时租). Any other value, including 0, shows
                    // daily rent (日租).
                    itemHolder.tvRentType.setText("类型:  " + (bean.rentType == 1 ? "时租" : "日租"));
                    itemHolder.tvTime.setText("入住时间:  " + bean.startCheckInDate + " " + bean.startCheckInTime + " 至 " + bean.endCheckInDate + " " + bean.endCheckInTime);

                    // The delete icon, the row and the footer all share one listener, so it must
                    // tell them apart by the clicked view and read the position from its tag.
                    itemHolder.ivDelete.setOnClickListener(onClickListener);
                    itemHolder.llRoom.setOnClickListener(onClickListener);
                    // Tags hold the position at bind time. They stay correct only while rows are
                    // rebound after items move or are removed.
                    itemHolder.ivDelete.setTag(position);
                    itemHolder.llRoom.setTag(position);
                }
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // The footer's tag equals the data count, one past the last room index.
                footerHolder.tvAddOtherRoom.setTag(position);
                footerHolder.tvAddOtherRoom.setOnClickListener(onClickListener);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the data, so the footer shows even for a null or empty
        // list.
        return mList != null ? mList.size() + 1 : 1;
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_room_type)
        TextView tvRoomType;
        @BindView(R.id.tv_room_number)
        TextView tvRoomNumber;
        @BindView(R.id.tv_rent_type)
        TextView tvRentType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.ll_room)
        LinearLayout llRoom;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_other_room)
        TextView tvAddOtherRoom;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
