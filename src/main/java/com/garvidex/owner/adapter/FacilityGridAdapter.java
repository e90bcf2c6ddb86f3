/*
 * Every cell is drawn through the shared static bindFacility, which PreviewFacilityAdapter also
 * calls with the selected state forced on. Selection lives only in the beans of the caller's list,
 * which is held by reference, so the caller reads the choices back from that list.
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

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.entity.FacilityBean;

import java.util.List;

/**
 * Facilities shown as icon cells. Tapping a cell flips its bean's isSelect in place; a selected
 * cell shows the selected icon and the accent colour.
 */
public class FacilityGridAdapter extends RecyclerView.Adapter<FacilityGridAdapter.MViewHolder> {

    private List<FacilityBean> mList;
    private Context mContext;

    public FacilityGridAdapter(List<FacilityBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_facility_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        FacilityBean bean = mList.get(position);
        bindFacility(mContext, holder, bean, bean.isSelect);
        // The listener captures the bean rather than the position. It asks the holder for its
        // current adapter position so that the right cell is redrawn even after items before it
        // have moved.
        holder.itemView.setOnClickListener(v -> {
            // The flag is flipped before notifying, so the rebind reads the new value.
            bean.isSelect ^= true;
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    /**
     * Icon and name of one facility, in its selected or plain form.
     */
    static void bindFacility(Context context, MViewHolder holder, FacilityBean bean, boolean selected) {
        // The selected argument, not bean.isSelect, chooses the look, so callers can show a bean
        // in either state whatever its flag says.
        holder.tvName.setText(bean.facilitiesName);
        holder.tvName.setTextColor(selected ? 0xFFFF6A3C : 0xFF666666);
        holder.ivIcon.setBackgroundColor(selected ? 0xFFFFD8CC : 0xFFE0E0E0);
        Glide.with(context).load(selected ? bean.selectImageUrl : bean.imageUrl).into(holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        MViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
