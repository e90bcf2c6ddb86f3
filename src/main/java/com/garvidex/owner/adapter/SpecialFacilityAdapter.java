/*
 * Shows, as plain text rows, only the facilities whose ids appear in a comma-separated id string.
 * The constructor does the filtering once into the adapter's own list. It also hides the given
 * view when nothing matched. Later changes to the id string or the source list therefore have no
 * effect on what is shown.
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
import com.garvidex.owner.entity.FacilityBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpecialFacilityAdapter extends RecyclerView.Adapter<SpecialFacilityAdapter.MViewHolder> {
    private List<FacilityBean> mList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;

    public SpecialFacilityAdapter(List<FacilityBean> list, Context context, String facilityIds, View clickView) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        // Ids are compared as exact strings. So "3,7" with beans 1, 3 and 5 keeps only bean 3,
        // while "3, 7" produces " 7", which matches no id.
        List<String> ids = Arrays.asList(facilityIds.split(","));
        // Matches keep the order of the source list, not the order of the id string.
        for (FacilityBean bean : list) {
            if (ids.contains(bean.id)) {
                mList.add(bean);
            }
        }
        // clickView is hidden when no facility matched and shown when at least one did.
        clickView.setVisibility(mList == null || mList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_special_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        FacilityBean bean = mList.get(position);
        holder.tvDes.setText(bean.facilitiesName);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_des)
        TextView tvDes;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
