/*
 * Lists rooms for picking and marks each selected room with a highlight colour and a visible check
 * image. Selection lives in each entry's isSelected flag, which the adapter only reads. The
 * caller's click listener receives the tapped row container, whose tag holds the position, so a
 * row shows a new state only after the caller updates that flag and notifies the adapter.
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
import com.garvidex.owner.entity.GetRoomListResut;

import java.util.List;

public class RoomSelectAdapter  extends RecyclerView.Adapter<RoomSelectAdapter.MViewHolder> {

    private LayoutInflater inflater;
    private List<GetRoomListResut.DataBean.WillliveRoomNamesBean> mList;
    private Context mContext;
    private View.OnClickListener onClickListener;

    public RoomSelectAdapter(List<GetRoomListResut.DataBean.WillliveRoomNamesBean> list,
                             Context context,View.OnClickListener onClickListener) {
        inflater = LayoutInflater.from(context);
        this.mList = list;
        this.mContext = context;
        this.onClickListener = onClickListener;

    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.item_room_select_view, parent, false);
        return new RoomSelectAdapter.MViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so no rows are bound then; with a non-empty list
        // the position comes from RecyclerView within that count.
        if (mList != null && mList.size() > 0){
            holder.tvRoomName.setText(mList.get(position).roomName);
            // isSelected true gives the highlight colour, false the normal gray.
            holder.tvRoomName.setTextColor(mList.get(position).isSelected?
                    mContext.getResources().getColor(R.color.color_change):
                    mContext.getResources().getColor(R.color.text_normal_gray));
            // INVISIBLE rather than GONE keeps the image's space, so room names stay aligned
            // whether or not a row is selected.
            holder.ivSelected.setVisibility(mList.get(position).isSelected?View.VISIBLE:View.INVISIBLE);
            // Tag and listener go on the whole row container, not just the name, and the tag
            // carries the bind-time position for the listener.
            holder.llSelectRoomItem.setTag(position);
            holder.llSelectRoomItem.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.ll_select_room_item)
        LinearLayout llSelectRoomItem;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
