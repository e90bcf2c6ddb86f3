/*
 * Shows the house names of one room type as tappable rows with a selected marker. The whole row
 * takes the shared click listener and carries its HouseNamesBean as the tag, so the listener
 * receives the bean itself rather than a position. The marker shows only while that bean's
 * isSelect is true.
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
import com.garvidex.owner.entity.GetRoomTypeByIdResult;

import java.util.List;

public class HomestayRoomNameItemAdapter extends RecyclerView.Adapter<HomestayRoomNameItemAdapter.MViewHolder> {
    private LayoutInflater inflater;
    private List<GetRoomTypeByIdResult.DataBean.HouseNamesBean> mList;
    private Context mContext;
    private View.OnClickListener onClickListener;

    public HomestayRoomNameItemAdapter(List<GetRoomTypeByIdResult.DataBean.HouseNamesBean> list, Context context,
                                       View.OnClickListener onClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.mList = list;
        this.mContext = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_homestay_room_name_two, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        GetRoomTypeByIdResult.DataBean.HouseNamesBean beanList = mList.get(position);
        holder.tvName.setText(beanList.houseRoomName);
        holder.llHomestayName.setOnClickListener(onClickListener);
        // The tag is the bean object, not its index. If a click handler changes isSelect, the
        // change shows once this row is bound again.
        holder.llHomestayName.setTag(beanList);
        // Both visibility cases are set, so a recycled row never keeps an old marker.
        holder.ivSelected.setVisibility(beanList.isSelect ? View.VISIBLE : View.GONE);
    }


    @Override
    public int getItemCount() {
        // A null house list, passed straight from the parent row, counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_homestay_name)
        LinearLayout llHomestayName;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
