/*
 * Displays a read-only list of houses, each row showing an image, a "city/house" title and two
 * numbers taken from its bean. The adapter keeps a reference to the caller's list, so changes to
 * it appear once the caller notifies the adapter. Rows have no click handling.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.entity.HouseListBean;

import java.util.List;

public class PagerviewsAdapter extends RecyclerView.Adapter<PagerviewsAdapter.MViewHolder> {

  private LayoutInflater inflater;
  private List<HouseListBean> mList;
  private Context mContext;

  public PagerviewsAdapter(List<HouseListBean> list, Context context) {
    inflater = LayoutInflater.from(context);
    mList = list;
    this.mContext = context;
  }

  @NonNull
  @Override
  public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MViewHolder(inflater.inflate(R.layout.item_pagerviews, parent,false));
  }

  @Override
  public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
    HouseListBean bean = mList.get(position);
    Glide.with(mContext)
        .load(bean.imgUrl)
        .placeholder(R.drawable.icon_default_image)
        .into(holder.rvHouse);
    // String concatenation turns a null name into "null": cityName "A" with a null houseName gives
    // "A/null".
    holder.tvHouseName.setText(bean.cityName+"/"+bean.houseName);
    // The numbers pass through String.valueOf so that setText never treats them as string resource
    // ids.
    holder.tvAmount.setText(String.valueOf(bean.amount));
    holder.tvDateBrowsing.setText(String.valueOf(bean.dateAmount));
  }

  @Override
  public int getItemCount() {
    return mList==null?0:mList.size();
  }

  static class  MViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.rv_house)
    ImageView rvHouse;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_date_browsing)
    TextView tvDateBrowsing;

    public MViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }


  }
}
