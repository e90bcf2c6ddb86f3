/*
 * Shows selectable houses; each row has a center-cropped image, a "city/house" label, an upload
 * button and a check box. Selection is kept in each bean's isSelect field. Toggling a box
 * therefore writes to the caller's list, and rebinding a recycled row restores that row's state.
 * The upload button uses one shared click listener and carries its row position as tag.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garvidex.owner.R;
import com.garvidex.owner.entity.HouseListBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 房源列表
 */
public class OrderHouseListAdapter extends RecyclerView.Adapter<OrderHouseListAdapter.MViewHolder> {

  private LayoutInflater inflater;
  private List<HouseListBean> mList;
  private View.OnClickListener onClickListener;

  public OrderHouseListAdapter(List<HouseListBean> list, Context context, View.OnClickListener onClickListener) {
    inflater = LayoutInflater.from(context);
    this.mList = list;
    this.onClickListener = onClickListener;
  }

  @NonNull
  @Override
  public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MViewHolder(inflater.inflate(R.layout.item_order_house_list, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
    HouseListBean dataBean = mList.get(position);
    Glide.with(holder.imageView.getContext())
        .load(dataBean.imgUrl)
        .bitmapTransform(new CenterCrop(holder.imageView.getContext()))
        .into(holder.imageView);

    // MessageFormat fills the slots in order, so cityName "A" and houseName "B" give "A/B". A null
    // name is printed as "null".
    holder.tvAddress.setText(MessageFormat.format("{0}/{1}", dataBean.cityName, dataBean.houseName));
    holder.tvUpload.setTag(position);
    holder.tvUpload.setOnClickListener(onClickListener);
    // The box is set from the bean before its listener is replaced, so a recycled box shows this
    // bean's selection and not the previous row's.
    holder.checkedText.setChecked(dataBean.isSelect);
    holder.checkedText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CheckedTextView view = (CheckedTextView) v;
        // Each new listener captures this row's bean. Toggling first and then reading isChecked
        // keeps the view and isSelect equal.
        view.toggle();
        dataBean.isSelect = view.isChecked();
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList == null ? 0 : mList.size();
  }

  static class MViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.checked_text)
    CheckedTextView checkedText;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    public MViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
