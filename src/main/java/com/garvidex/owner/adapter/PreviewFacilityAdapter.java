/*
 * Filters the given facilities once, in the constructor, into its own list in their original
 * order. Every cell is then bound as selected through FacilityGridAdapter.bindFacility, with no
 * click handling.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garvidex.owner.R;
import com.garvidex.owner.entity.FacilityBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Read-only facility cells of a room: only the facilities whose id is in the comma-separated
 * facilitesId, shown as present.
 */
public class PreviewFacilityAdapter extends RecyclerView.Adapter<FacilityGridAdapter.MViewHolder> {

    private List<FacilityBean> mList = new ArrayList<>();
    private Context mContext;

    public PreviewFacilityAdapter(ArrayList<FacilityBean> facilityBeans, Context context, String facilitesId) {
        mContext = context;
        // Ids are split on commas without trimming, so "1, 2" yields " 2", which matches no id
        // "2". A null string gives no ids and an empty grid.
        List<String> ids = Arrays.asList(facilitesId == null ? new String[0] : facilitesId.split(","));
        if (facilityBeans != null) {
            for (FacilityBean bean : facilityBeans) {
                // Each bean is tested only once, so an id listed twice still adds its bean a
                // single time.
                if (ids.contains(bean.id)) {
                    mList.add(bean);
                }
            }
        }
    }

    @NonNull
    @Override
    public FacilityGridAdapter.MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FacilityGridAdapter.MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_facility_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FacilityGridAdapter.MViewHolder holder, int position) {
        FacilityGridAdapter.bindFacility(mContext, holder, mList.get(position), true);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
