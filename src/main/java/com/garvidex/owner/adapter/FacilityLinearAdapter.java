/*
 * Shows facilities as a vertical list of checkable tags whose checked state mirrors each bean's
 * isSelect flag. Tapping a row flips that flag on the bean in the list and then redraws every row.
 * The selection therefore lives in the FacilityBean objects rather than in the views, and survives
 * holder recycling.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvidex.owner.R;
import com.garvidex.owner.entity.FacilityBean;

import java.util.List;

public class FacilityLinearAdapter extends RecyclerView.Adapter<FacilityLinearAdapter.MViewHolder> {

    private List<FacilityBean> mList;
    private LayoutInflater inflater;

    public FacilityLinearAdapter(List<FacilityBean> mList, Context context) {
        inflater = LayoutInflater.from(context);
        this.mList = mList;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        FacilityBean facilityBean = mList.get(position);
        holder.checkedTextView.setChecked(facilityBean.isSelect);
        holder.checkedTextView.setText(facilityBean.facilitiesName);
        // Storing the position as the row's tag lets the single shared listener find which bean
        // was tapped; each rebind refreshes the tag when a holder is reused for another position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Shared by all rows, so it relies on the position tag set during binding rather than on any
     * per-row state.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag was stored as a boxed Integer, so this cast unboxes it; it holds the
            // position from the row's last bind.
            int position = (int) v.getTag();
            FacilityBean bean = mList.get(position);
            // XOR with true flips the flag: false becomes true, and a second tap turns it back to
            // false.
            bean.isSelect ^= true;
            // Rebinding every row is what pushes the flipped flag into the CheckedTextView.
            notifyDataSetChanged();
        }
    };

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_text)
        CheckedTextView checkedTextView;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
