/*
 * Lists a room's beds from GetPublicRoomBed data, with each row showing type, size and count
 * beside two buttons. Both buttons carry the row position as their tag and share the caller's
 * listener. Nothing here changes bedNum, so any change to a count happens in that listener, which
 * must then refresh the adapter.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvidex.owner.R;
import com.garvidex.owner.entity.GetPublicRoomBed;

import java.util.List;

public class SelectBedMsgAdapter extends RecyclerView.Adapter<SelectBedMsgAdapter.MViewHolder> {
    private List<GetPublicRoomBed.DataBean> mList;
    private LayoutInflater inflater;
    private Context mContext;
    private View.OnClickListener mOnClickListener;

    public SelectBedMsgAdapter(List<GetPublicRoomBed.DataBean> list, Context context, View.OnClickListener onClickListener) {
        inflater = LayoutInflater.from(context);
        mList = list;
        mContext = context;
        mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_select_bed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // Rows are filled only when the list has entries.
        if (mList.size() > 0) {
            GetPublicRoomBed.DataBean bean = mList.get(position);
            // Type, width and height are joined into one label. For example, type "Double" with
            // width 1.8 and height 2.0 shows "Double  1.8m2.0m".
            holder.tvBedName.setText(bean.bedType + "  " + bean.bedWidth + "m" + bean.bedHeight + "m");
            // Appending an empty string turns the count into text before it reaches setText.
            holder.tvBedNum.setText(bean.bedNum + "");
            holder.tvSub.setOnClickListener(mOnClickListener);
            // The position tag tells the shared listener which row was tapped. The listener also
            // receives the clicked view, so it can tell the two buttons apart.
            holder.tvSub.setTag(position);
            holder.tvAdd.setOnClickListener(mOnClickListener);
            holder.tvAdd.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_name)
        TextView tvBedName;
        @BindView(R.id.tv_bed_num)
        TextView tvBedNum;
        @BindView(R.id.tv_sub)
        TextView tvSub;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
