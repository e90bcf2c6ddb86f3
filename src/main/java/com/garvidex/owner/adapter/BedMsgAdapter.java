/*
 * Shows beds as selectable text rows, each reflecting the isSelected flag of its entry. Clicks go
 * to one listener supplied by the caller, which gets the row position from the view's tag. The
 * adapter itself never changes the selection.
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

public class BedMsgAdapter extends RecyclerView.Adapter<BedMsgAdapter.MViewHolder> {

    private LayoutInflater inflater;
    private List<GetPublicRoomBed.DataBean> mList;
    private Context mContext;
    private View.OnClickListener mOnClickListener;

    public BedMsgAdapter(List<GetPublicRoomBed.DataBean> mList, Context mContext, View.OnClickListener onClickListener) {
        this.inflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mContext = mContext;
        this.mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, since viewType is ignored.
        return new MViewHolder(inflater.inflate(R.layout.item_bed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        if (mList.size() > 0) {
            GetPublicRoomBed.DataBean bean = mList.get(position);
            // Shows the bed type, two spaces, then width and height each followed by "m". For
            // example, width 1.8 and height 2.0 give "1.8m2.0m" after the type.
            holder.tvBedName.setText(bean.bedType + "  " + bean.bedWidth + "m" + bean.bedHeight + "m");
            // Selection is set on every bind, so a recycled row never keeps another bed's selected
            // state.
            holder.tvBedName.setSelected(bean.isSelected);
            // The position tag is read by the shared listener to find the tapped bed.
            holder.tvBedName.setTag(position);
            holder.tvBedName.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bed_name)
        TextView tvBedName;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
