/*
 * Shows house images in a RecyclerView, one per HouseImageBean, each with a delete icon.
 * onBindViewHolder loads the image URL through GlideImageLoaderUtil and wires two clicks: tapping
 * the image reports an index to a BannerLayout.OnBannerItemClickListener, and tapping the delete
 * icon reports the position to an OnBannerItemDetelteListener. Both listeners are optional and are
 * set through setters after construction.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvidex.owner.R;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.utils.GlideImageLoaderUtil;
import com.garvidex.owner.view.BannerLayout;

import java.util.List;

public class HousingImageBannerAdapter extends RecyclerView.Adapter<HousingImageBannerAdapter.MzViewHolder> {
    private List<HouseImageBean> mHousingImageList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;
    private OnBannerItemDetelteListener onBannerItemDetelteListener;
    private Context context;

    public HousingImageBannerAdapter(Context context, List<HouseImageBean> housingImageList) {
        this.mHousingImageList = housingImageList;
        this.context = context;

    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }
    public  void setOnBannerItemDeleteListener(OnBannerItemDetelteListener onBannerItemDetelteListener) {
        this.onBannerItemDetelteListener = onBannerItemDetelteListener;
    }
    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);

        return new MzViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, final int position) {
        // Returns before touching the holder on a null or empty list, so no click handlers are
        // attached in that case.
        if (mHousingImageList == null || mHousingImageList.isEmpty()) {
            return;
        }
        // Wraps the position into the list's range. Since getItemCount equals the list size, this
        // equals position; for example, 3 images at position 2 give 2.
        final int index = position % mHousingImageList.size();

            String url = mHousingImageList.get(index).imgUrl;
            GlideImageLoaderUtil.displayRoundImage(context, url, holder.imageView, 4);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, not at bind time, so a
                    // listener set after the rows were bound still receives the click.
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(index);
                    }
                }
            });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  if (onBannerItemDetelteListener!=null){
                      // Reports the bind-time position rather than index. The two are equal while
                      // the item count equals the list size.
                      onBannerItemDetelteListener.itemDelete(position);
                  }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (mHousingImageList != null) {
            return mHousingImageList.size();
        }
        return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView ivDelete;

        MzViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
    /**
     * Receives the adapter position of the tapped delete icon. Nothing in this adapter removes the
     * image itself.
     */
    public  interface  OnBannerItemDetelteListener{
        void itemDelete(int position);
    }
}
