/*
 * Shows a list of profit entries, one row each, with date, name and amount. The adapter keeps the
 * caller's list by reference and reads it only when the RecyclerView asks for a count or a row, so
 * the caller has to notify the adapter after changing that list for rows to refresh.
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
import com.garvidex.owner.entity.GetProfitTypeList;

import java.util.List;

public class ProfitTypeListAdapter extends RecyclerView.Adapter<ProfitTypeListAdapter.MViewHolder>{

    private List<GetProfitTypeList.DataBean.ProfitListDtoBean> mList;
    private LayoutInflater inflater;

    public ProfitTypeListAdapter(List<GetProfitTypeList.DataBean.ProfitListDtoBean> profitListDtoBeans, Context context) {
        inflater = LayoutInflater.from(context);
        this.mList = profitListDtoBeans;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MViewHolder(inflater.inflate(R.layout.item_profit_type,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder mViewHolder, int i) {
        GetProfitTypeList.DataBean.ProfitListDtoBean profitListDtoBean = mList.get(i);
        // The amount is prefixed with a plus by string concatenation, e.g. 12.5 shows as "+12.5".
        mViewHolder.tvAmount.setText("+"+profitListDtoBean.profitAmount);
        mViewHolder.tvDate.setText(profitListDtoBean.profitDate);
        mViewHolder.tvName.setText(profitListDtoBean.profitName);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return mList == null?0:mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
