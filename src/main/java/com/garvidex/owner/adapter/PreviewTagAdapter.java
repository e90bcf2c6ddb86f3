/*
 * Shows, as text rows, only those tags from a full tag list whose ids appear in a comma-separated
 * id string. The filtering happens once, in the constructor, into a private list, so later
 * additions to the passed tag list do not change what is shown. Binding then writes each kept
 * tag's name into its row.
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
import com.garvidex.owner.entity.HouseTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreviewTagAdapter extends RecyclerView.Adapter<PreviewTagAdapter.MViewHolder>{

    private List<HouseTag> mList = new ArrayList<>();
    private LayoutInflater inflater;

    public PreviewTagAdapter(List<HouseTag> tagBeans,Context context,String houseTagIds) {
        inflater = LayoutInflater.from(context);
        // Split does no trimming: "3,7" gives "3" and "7", but "3, 7" gives " 7", which matches no
        // id "7".
        List<String> ids = Arrays.asList(houseTagIds.split(","));
        for (HouseTag tagBean : tagBeans){
            // Kept tags follow the order of tagBeans, not of the id string, and a tag that appears
            // twice in tagBeans is kept twice.
            if (ids.contains(tagBean.id))
                mList.add(tagBean);
        }
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MViewHolder(inflater.inflate(R.layout.item_preview_tag,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder mViewHolder, int i) {
        HouseTag tagBean = mList.get(i);
        mViewHolder.textView.setText(tagBean.tagName);
    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.text_view)
        TextView textView;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
