/*
 * Renders facility groups, each row being a title above a nested RecyclerView of that group's
 * facilities. On each bind the group type picks the child presentation: type 0 gets a four-column
 * grid backed by FacilityGridAdapter, and any other type gets a vertical list backed by
 * FacilityLinearAdapter. Both child adapters receive the group's own facility list, and
 * FacilityLinearAdapter toggles isSelect on those same FacilityBean objects.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvidex.owner.R;
import com.garvidex.owner.entity.GetFacilitiesResult;

import java.util.List;

public class FacilityGroupAdapter extends RecyclerView.Adapter<FacilityGroupAdapter.MViewHolder> {

    private List<GetFacilitiesResult.DataBean> mList;
    private LayoutInflater inflater;
    /**
     * Kept beside the inflater because a layout manager and a child adapter are built on every
     * bind, and both need a context.
     */
    private Context mContext;

    public FacilityGroupAdapter(List<GetFacilitiesResult.DataBean> mList, Context mContext) {
        inflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_facility_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        GetFacilitiesResult.DataBean dataBean = mList.get(position);
        holder.textTitle.setText(dataBean.homeFacititiesName);
        RecyclerView recyclerViewChild = holder.recyclerViewChild;
        // Fixed size tells the child that adapter changes do not alter its own size; turning off
        // nested scrolling lets the outer list scroll the child rows along with it.
        recyclerViewChild.setHasFixedSize(true);
        recyclerViewChild.setNestedScrollingEnabled(false);
        // Example: type 0 with 9 facilities gives grid rows of four, four and one, while type 1
        // gives nine stacked rows.
        if (dataBean.homeFacititiesType == 0) {
            // A fresh layout manager and adapter are set on every bind, because a recycled holder
            // may last have shown a group of the other type.
            recyclerViewChild.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerViewChild.setAdapter(new FacilityGridAdapter(dataBean.homeFacitities, mContext));
        } else {
            recyclerViewChild.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerViewChild.setAdapter(new FacilityLinearAdapter(dataBean.homeFacitities, mContext));
        }
    }

    @Override
    public int getItemCount() {
        // A null group list gives zero rows.
        return mList == null ? 0 : mList.size();
    }


    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.recyclerView_child)
        RecyclerView recyclerViewChild;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
