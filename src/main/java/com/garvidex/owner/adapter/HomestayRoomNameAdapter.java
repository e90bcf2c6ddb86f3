/*
 * Lists room types. Each row has a name header and a nested vertical RecyclerView of that type's
 * house names. Every bind builds a new HomestayRoomNameItemAdapter over the row's houseNames and
 * hands it the same click listener, so taps in the nested lists reach the caller's listener
 * directly.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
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
import com.garvidex.owner.entity.GetRoomTypeByIdResult;

import java.util.List;

public class HomestayRoomNameAdapter extends RecyclerView.Adapter<HomestayRoomNameAdapter.MViewHolder> {
    private LayoutInflater inflater;
    private List<GetRoomTypeByIdResult.DataBean> mList;
    private Context mContext;
    private View.OnClickListener onClickListener;
    /**
     * Compared with "1"; that value hides every room type header.
     */
    private String mBaseType;

    public HomestayRoomNameAdapter(List<GetRoomTypeByIdResult.DataBean> list, Context context,
                                   View.OnClickListener onClickListener, String baseType) {
        this.inflater = LayoutInflater.from(context);
        this.mList = list;
        this.mContext = context;
        this.onClickListener = onClickListener;
        mBaseType = baseType;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_homestay_room_name_one, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        GetRoomTypeByIdResult.DataBean dataBean = mList.get(position);
        holder.tvOneName.setText(dataBean.roomTypeName);
        // A type whose houseNames is null or empty hides its nested list, and the next line hides
        // its header too, so such a type shows nothing.
        holder.roomNameRecyclerview.setVisibility(
                dataBean.houseNames == null || dataBean.houseNames.size() == 0 ? View.GONE : View.VISIBLE );
        // The header shows only when baseType is not "1" and the type has at least one house. For
        // example, baseType "1" with three houses shows the three names without a header.
        holder.tvOneName.setVisibility( !"1".equals(mBaseType) && dataBean.houseNames != null &&  dataBean.houseNames.size() != 0 ? View.VISIBLE : View.GONE );
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous type's house names.
        holder.roomNameRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        HomestayRoomNameItemAdapter adapter = new HomestayRoomNameItemAdapter(dataBean.houseNames, mContext, onClickListener);
        holder.roomNameRecyclerview.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        // A null room type list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_one_name)
        TextView tvOneName;
        @BindView(R.id.room_name_recyclerview)
        RecyclerView roomNameRecyclerview;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
