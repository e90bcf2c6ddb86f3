/*
 * Shows house tags as checkable rows and keeps the ids of checked tags in listIds, which starts
 * out from a comma-separated id string. Each row's view carries its position as its tag. The
 * shared click listener toggles the view, then adds or removes that tag's id. getSelectTags
 * returns the same list object, so a caller holding it sees every later click.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvidex.owner.R;
import com.garvidex.owner.entity.HouseTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.MViewHolder> {
    private List<HouseTag> mList;
    private List<String> listIds = new ArrayList<>();
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckedTextView checkedTextView = (CheckedTextView) v;
            checkedTextView.toggle();
            // The toggle above runs first, so isChecked below reports the new state.
            int posi = (Integer) v.getTag();
            HouseTag houseTag = mList.get(posi);
            if (checkedTextView.isChecked()) {
                listIds.add(houseTag.id);
            } else {
                // remove drops only one occurrence of the id, so an id listed twice at the start,
                // as in "4,4", stays selected after one uncheck.
                listIds.remove(houseTag.id);
            }
        }
    };
    public List<String> getSelectTags(){
        return listIds;
    }

    public TagAdapter(List<HouseTag> list, Context context, String facilityIds) {
        inflater = LayoutInflater.from(context);
        mList = list;
        // A null or empty string leaves the selection empty; otherwise each comma-separated piece
        // becomes one selected id.
        if (!TextUtils.isEmpty(facilityIds))
            listIds.addAll(Arrays.asList(facilityIds.split(",")));
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        HouseTag houseTag = mList.get(position);
        // A row is checked exactly when its id is in listIds, compared by string equality.
        if (!listIds.isEmpty()) {
            holder.checkedTextView.setChecked(listIds.contains(houseTag.id));
        }
        holder.checkedTextView.setText(houseTag.tagName);
        // The position tag lets the listener look up the matching HouseTag in mList.
        holder.checkedTextView.setTag(position);
        holder.checkedTextView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_text)
        CheckedTextView checkedTextView;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
