/*
 * Lists uploaded supply items. Each row shows a category label and the item name above a
 * horizontal strip of the item's images. The category comes from the numeric commodityType. On
 * every bind a fresh AddedImageAdapter is set on the row's nested list. Tapping edit serialises
 * the item to JSON and opens UploadOrderActivity with it and the row position, and the current
 * screen stays open.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.cgxd.UploadOrderActivity;
import com.garvidex.owner.body.SaveCommdityBody;
import com.google.gson.Gson;

import java.util.List;

/**
 * 功能描述:已上传的供应需求列表
 */
public class AddedOrderListAdapter extends RecyclerView.Adapter<AddedOrderListAdapter.MViewHolder> {
    
    /**
     * The nested list is configured once per holder here rather than on each bind. This keeps the
     * item decoration from being added again every time a row is recycled.
     */
    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        
        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // With nested scrolling turned off, the inner strip does not dispatch nested scroll
            // events to its parents.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each image gets 10 px on its left and right, so adjacent images end up 20 px
                    // apart.
                    outRect.set(10, 0, 10, 0);
                }
            });
        }
    }
    
    private Context mContext;
    private LayoutInflater inflater;
    private List<SaveCommdityBody.WillliveCommoditiesBean> mList;
    
    public AddedOrderListAdapter(List<SaveCommdityBody.WillliveCommoditiesBean> mList, Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
        this.mList = mList;
        this.mContext = mContext;
    }
    
    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MViewHolder mViewHolder = new MViewHolder(inflater.inflate(R.layout.item_added_order, parent, false));
        return mViewHolder;
    }
    
    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        final SaveCommdityBody.WillliveCommoditiesBean bean = mList.get(position);
        String type;
        // Codes 1 to 4 map to fixed labels. Any other value, including 0, shows 其他.
        switch (bean.commodityType) {
            case 1:
                type = "当家菜";
                break;
            case 2:
                type = "原材料";
                break;
            case 3:
                type = "土特产";
                break;
            case 4:
                type = "手工品";
                break;
            default:
                type = "其他";
        }
        holder.text2.setText(new StringBuilder().append(type).append(" ").append(bean.commodityName).toString());
        // A new adapter on each bind means the strip always shows this row's image list, even in a
        // recycled holder.
        holder.recyclerView.setAdapter(new AddedImageAdapter(bean.commodityImages, mContext));
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UploadOrderActivity.class);
                // The position sent is the value captured when this row was bound.
                intent.putExtra("position", position);
                intent.putExtra("SaveCommdityBody.WillliveCommoditiesBean", new Gson().toJson(bean));
                mContext.startActivity(intent);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
