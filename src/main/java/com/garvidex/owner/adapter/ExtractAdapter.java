/*
 * Lists extraction records in a RecyclerView, each row showing a formatted date, the total amount
 * with a leading plus sign and a third text value. Rows are inflated from item_extract_list,
 * ButterKnife binds the holder's fields, and onBindViewHolder fills them from the list entry at
 * that position.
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
import com.garvidex.owner.entity.GetExtractListResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExtractAdapter extends RecyclerView.Adapter<ExtractAdapter.MViewHolder> {

    private List<GetExtractListResult.DataBean> mList;
    private LayoutInflater inflater;
    /**
     * One formatter is shared by all binds; the pattern gives 24-hour time with seconds in the
     * device's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ExtractAdapter(List<GetExtractListResult.DataBean> mList, Context context) {
        inflater = LayoutInflater.from(context);
        this.mList = mList;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_extract_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        GetExtractListResult.DataBean dataBean = mList.get(position);
        // extractDate is read as milliseconds since the epoch, so a value of 86400000 formats as
        // one day after the epoch in local time.
        holder.tvExtractDate.setText(sdf.format(new Date(dataBean.extractDate)));
        // String concatenation turns the amount into text whatever its type, so an amount of 50
        // shows "+50".
        holder.tvExtractAllAmount.setText("+" + dataBean.extractAllAmount);
        holder.tvExtractBack.setText(dataBean.extractBack);

    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, which keeps onBindViewHolder from ever indexing into it.
        return mList == null ? 0 : mList.size();
    }


    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_extract_back)
        TextView tvExtractBack;
        @BindView(R.id.tv_extract_date)
        TextView tvExtractDate;
        @BindView(R.id.tv_extract_all_amount)
        TextView tvExtractAllAmount;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
