/*
 * Shows bank card entries, one row each, with the bank name and account number. The caller's
 * single click listener is attached to the whole row and to the tvUnbind text, both tagged with
 * the row position. The listener decides what a tap means from which view was clicked.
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
import com.garvidex.owner.entity.TransferAccountList;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.MViewHolder> {

    private LayoutInflater inflater;
    private List<TransferAccountList.DataBean> mList;
    private View.OnClickListener onClickListener;

    public CardListAdapter(List<TransferAccountList.DataBean> mList, Context mContext, View.OnClickListener onClickListener) {
        this.inflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_bank_card_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        TransferAccountList.DataBean bean = mList.get(position);
        // bankName is followed directly by bankType, with no space between them.
        holder.tvBankName.setText(bean.bankName + bean.bankType);
        holder.tvCardNo.setText(bean.escrowAccount);

        // Both views share the listener and carry the same position tag. The tag reflects the
        // position at bind time, so it stays correct only while the list is rebound after changes.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.tvUnbind.setTag(position);
        holder.tvUnbind.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. onBindViewHolder reads mList without a null check and
        // relies on this.
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_card_no)
        TextView tvCardNo;
        @BindView(R.id.tv_unbind)
        TextView tvUnbind;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
