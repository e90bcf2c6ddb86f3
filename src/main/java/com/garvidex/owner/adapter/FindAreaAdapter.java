/*
 * Lists areas by name, one text row per area, using a click listener supplied by the caller. Each
 * row's text view carries the area id as its tag, so the caller's listener receives that view and
 * can read the id from it without knowing the position.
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
import com.garvidex.owner.entity.FindAreaByParentId;

import java.util.List;

/**
 * 查找地区
 */
public class FindAreaAdapter extends RecyclerView.Adapter<FindAreaAdapter.MViewHolder> {

    private List<FindAreaByParentId.DataBean> mList;
    private LayoutInflater inflater;
    /**
     * One listener instance from the caller is shared by every row.
     */
    private View.OnClickListener onClickListener;


    public FindAreaAdapter(List<FindAreaByParentId.DataBean> mList, Context context, View.OnClickListener onClickListener) {
        inflater = LayoutInflater.from(context);
        this.mList = mList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        FindAreaByParentId.DataBean dataBean = mList.get(position);
        holder.area_name.setText(dataBean.name);
        // The tag holds the area id rather than the position, so it stays tied to the area even if
        // rows shift.
        holder.area_name.setTag(dataBean.id);
        // The listener is attached to the text view, not to itemView, so only taps on that view
        // reach it.
        holder.area_name.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area_name)
        TextView area_name;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
