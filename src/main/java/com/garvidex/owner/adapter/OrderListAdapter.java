/*
 * Shows commodity rows whose remarks, check box, action label and button background all depend on
 * one query flag set at construction. Flag 0 shows a read-only status. Flag 1 shows "下线" on an
 * alternate background with a check box. Flag 2 shows "编辑" with a check box, and flags 3 and 4
 * show "编辑" alone. The clickable parts get the shared listener and carry their row position as
 * tag.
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
import com.garvidex.owner.entity.GetCommodityListResult;
import com.garvidex.owner.utils.StringUtil;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MViewHolder> {

  private LayoutInflater inflater;
  private List<GetCommodityListResult.DataBean.CommodityListBean> mList;
  private Context mContext;
  private int mQueryFlag;
  private View.OnClickListener onClickListener;

  public OrderListAdapter(List<GetCommodityListResult.DataBean.CommodityListBean> list, Context context, int queryFlag, View.OnClickListener clickListener) {
    inflater = LayoutInflater.from(context);
    this.mList = list;
    this.mContext = context;
    this.mQueryFlag = queryFlag;
    this.onClickListener = clickListener;
  }

  @NonNull
  @Override
  public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MViewHolder(inflater.inflate(R.layout.item_order_list, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
    GetCommodityListResult.DataBean.CommodityListBean bean = mList.get(position);
    //备注
    if ((mQueryFlag == 4 || mQueryFlag == 0) && bean.status == 2) {
      //审核被拒
      holder.tvRemarkes.setVisibility(View.VISIBLE);
      holder.tvRemarkes.setText(StringUtil.isEmpty(bean.remarks) ? "" : "拒绝原因: "+bean.remarks);
    }else{
      // The line is set to GONE in every other case, so a recycled row keeps neither an old reason
      // nor its space.
      holder.tvRemarkes.setVisibility(View.GONE);
    }
    //checkbox单选框
    if (mQueryFlag == 1 || mQueryFlag == 2) {
      holder.checkedTextView.setVisibility(View.VISIBLE);
      holder.checkedTextView.setTag(position);
      holder.checkedTextView.setOnClickListener(onClickListener);
      // This adapter only reads isSelect here and never writes it.
      holder.checkedTextView.setChecked(bean.isSelect);
    }
    Glide.with(mContext)
        .load(bean.imgUrl)
        .into(holder.rvHouse);

    holder.tvHouseName.setText(bean.commodityName);
    holder.tvOnclick.setTag(position);
    // Flag 1 gets the alternate button background and every other flag the default one. Under flag
    // 0 the switch below then removes the background again.
    if (mQueryFlag == 1) {
      //下线背景
      holder.tvOnclick.setBackgroundResource(R.drawable.shape_cp_btn_d9);
    }else{
      holder.tvOnclick.setBackgroundResource(R.drawable.shape_cp_btn);
    }
    switch (mQueryFlag) {
      case 0:
        String onClick_str;
        // Flag 0 is display-only: the text has no background and uses the primary colour, and no
        // listener is attached.
        holder.tvOnclick.setBackgroundResource(0);//清除背景
        holder.tvOnclick.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        // Online state takes priority: isOnline 1 or 2 decides the label even when status is 2.
        // Only when neither applies does status 2 give "审核拒绝"; anything else reads "待审核".
        if (bean.isOnline == 1) {
          //已上线
          onClick_str = "已上线";
        } else if (bean.isOnline == 2) {
          //已下线
          onClick_str = "已下线";
        } else if (bean.status == 2) {
          //审核拒绝
          onClick_str = "审核拒绝";
        } else {
          onClick_str = "待审核";
        }
        holder.tvOnclick.setText(onClick_str);
        break;
      case 1:
        holder.tvOnclick.setText("下线");
        holder.tvOnclick.setOnClickListener(onClickListener);
        break;
      case 2:
      // Flags 2, 3 and 4 share the same edit action.
      case 3:
      case 4:
        holder.tvOnclick.setText("编辑");
        holder.tvOnclick.setOnClickListener(onClickListener);
        break;
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return mList == null ? 0 : mList.size();
  }

  static class MViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_onclick)
    TextView tvOnclick;
    @BindView(R.id.rv_house)
    ImageView rvHouse;
    @BindView(R.id.tv_remarks)
    TextView tvRemarkes;
    @BindView(R.id.checked_text)
    CheckedTextView checkedTextView;

    public MViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

  }
}
