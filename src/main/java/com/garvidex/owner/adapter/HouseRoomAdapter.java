/*
 * Lists rooms as checkable text rows, one per HouseRoom, and hands every tap to a single listener
 * from the caller. Each bind copies the room's isSelect flag and name into the row and tags the
 * row with its position, so the listener finds the room by index. The adapter itself never changes
 * isSelect, so the checked state shown is whatever the list holds at bind time.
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
import com.garvidex.owner.entity.auction.HouseRoom;

import java.util.List;

public class HouseRoomAdapter extends RecyclerView.Adapter<HouseRoomAdapter.MViewHolder> {
    private LayoutInflater inflater;
    private List<HouseRoom> mList;
    private View.OnClickListener onClickListener;

    public HouseRoomAdapter(List<HouseRoom> list, Context context, View.OnClickListener onClickListener) {
        inflater = LayoutInflater.from(context);
        this.mList = list;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_house_room, parent, false);
        MViewHolder mViewHolder = new MViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        HouseRoom item = mList.get(position);
        holder.checkedTextView.setChecked(item.isSelect);
        holder.checkedTextView.setText(item.roomName);
        // The tag is the boxed Integer adapter position, not the room, so the listener has to read
        // it as an index into the same list.
        holder.checkedTextView.setTag(position);
        holder.checkedTextView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads from it.
        return mList == null ? 0 : mList.size();
    }
     static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_text)
        CheckedTextView checkedTextView;
        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
