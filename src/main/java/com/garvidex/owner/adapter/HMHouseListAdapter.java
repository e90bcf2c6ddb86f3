/*
 * Shows house entries in a RecyclerView, and a query flag fixed at construction decides how each
 * row looks. Each bound row gets an image (loaded by Glide, or a default drawable), a city/house
 * title, an optional refusal reason and, for some flags, a checkbox. The flag also picks the
 * action text and the state label. The checkbox and the action view carry the row position as
 * their tag and share one click listener from the caller, so that listener can map a tap back to
 * an index in the list.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.entity.HouseListBean;
import com.garvidex.owner.utils.StringUtil;

import java.util.List;

public class HMHouseListAdapter extends RecyclerView.Adapter<HMHouseListAdapter.MViewHolder> {

    private LayoutInflater inflater;
    private List<HouseListBean> mList;
    private Context mContext;
    private View.OnClickListener onClickListener;
    /**
     * Selects the row variant. Flags 0, 1, 2, 3, 6 and 7 have cases in onBindViewHolder; any other
     * value leaves the action text and state label as the layout defines them.
     */
    private int mQueryFlag;

    public HMHouseListAdapter(List<HouseListBean> list, Context context, int queryFlag, View.OnClickListener onClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.mList = list;
        this.mContext = context;
        this.mQueryFlag = queryFlag;
        this.onClickListener = onClickListener;
    }


    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(inflater.inflate(R.layout.item_hm_house_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        HouseListBean houseListBean = mList.get(position);
        // 审核拒绝的房源显示拒绝原因
        if ((mQueryFlag == 6 || mQueryFlag == 0) && houseListBean.status == 2) {
            holder.tvRemarkes.setVisibility(View.VISIBLE);
            holder.tvRemarkes.setText(StringUtil.isNotEmpty(houseListBean.remarks) ? "拒绝原因: " + houseListBean.remarks : "");
        } else {
            holder.tvRemarkes.setVisibility(View.GONE);
        }
        // 可选择的列表显示勾选框
        if (mQueryFlag == 1 || mQueryFlag == 2 || mQueryFlag == 6 || mQueryFlag == 7) {
            holder.checkedTextView.setVisibility(View.VISIBLE);
            holder.checkedTextView.setTag(position);
            holder.checkedTextView.setOnClickListener(onClickListener);
            holder.checkedTextView.setChecked(houseListBean.isSelect);
        }

        // An empty image URL shows the bundled default drawable instead of a Glide load.
        if (StringUtil.isEmpty(houseListBean.imgUrl)) {
            holder.rvHouse.setImageResource(R.drawable.defalut_bg);
        } else {
            Glide.with(mContext).load(houseListBean.imgUrl).into(holder.rvHouse);
        }

        // The title is cityName, plus "/houseName" only when houseName is not empty. For example,
        // Dali with Lake View gives "Dali/Lake View", and Dali with an empty house name gives just
        // "Dali".
        holder.tvHouseName.setText(new StringBuilder().append(houseListBean.cityName)
                .append(StringUtil.isEmpty(houseListBean.houseName) ? "" : "/" + houseListBean.houseName).toString());
        // The position is written on every bind because holders are reused for different rows.
        holder.tvOnclick.setTag(position);

        switch (mQueryFlag) {
            // The all list shows a status word instead of an action, and no listener is attached.
            // isOnline 1 or 2 is checked before status, so a row with isOnline 1 and status 2
            // reads as online.
            case 0: //全部
                // Resource id 0 removes the background, so the status word shows as plain colored
                // text.
                holder.tvOnclick.setBackgroundResource(0);
                holder.tvOnclick.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                String str = "";
                if (houseListBean.isOnline == 1) {
                    str = "已上线";
                } else if (houseListBean.isOnline == 2) {
                    str = "已下线";
                } else if (houseListBean.status == 2) {
                    str = "审核拒绝";
                } else {
                    str = "待审核";
                }
                holder.tvOnclick.setText(str);
                break;

            // Flags 1, 2, 3, 6 and 7 make the view an action that uses the shared listener. Only
            // 2, 3 and 6 also fill the state label.
            case 1: // 已上线
                holder.tvOnclick.setText("下线");
                holder.tvOnclick.setOnClickListener(onClickListener);
                break;

            case 2: // 已下线
                holder.tvOnclick.setText("编辑");
                holder.tvState.setText("已下线");
                holder.tvOnclick.setOnClickListener(onClickListener);
                break;

            case 3:  // 待审核
                holder.tvOnclick.setText("编辑");
                holder.tvState.setText("待审核");
                holder.tvOnclick.setOnClickListener(onClickListener);
                break;

            case 6:  // 已拒绝
                holder.tvOnclick.setText("编辑");
                holder.tvState.setText("已拒绝");
                holder.tvOnclick.setOnClickListener(onClickListener);
                break;
            case 7:  // 继续发布
                holder.tvOnclick.setText("继续发布");
                holder.tvOnclick.setOnClickListener(onClickListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before any data is set.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds one row's views. ButterKnife fills them in the constructor through the generated
     * binding class.
     */
    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_house)
        ImageView rvHouse;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.tv_remarks)
        TextView tvRemarkes;
        @BindView(R.id.tv_onclick)
        TextView tvOnclick;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.checked_text)
        CheckedTextView checkedTextView;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
