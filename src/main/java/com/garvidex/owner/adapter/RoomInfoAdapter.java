/*
 * Lists rooms with a name, a cover image and a detail link, one row per entry in the caller's
 * list. Taps on the link go to a listener supplied by the caller, which receives the tapped view
 * and can read the row position from its tag. The cover comes from each room's image list, where
 * only entries of image type 0 are drawn.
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

import com.garvidex.owner.R;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.garvidex.owner.utils.GlideImageLoaderUtil;

import java.util.List;

public class RoomInfoAdapter extends RecyclerView.Adapter<RoomInfoAdapter.MViewHolder>{

    private LayoutInflater inflater;
    private List<WillLiveRoomNames> mList;
    private Context mContext;
    private View.OnClickListener onClickListener;

    public RoomInfoAdapter(List<WillLiveRoomNames> list, Context context, View.OnClickListener onClickListener) {
        inflater = LayoutInflater.from(context);
        this.mList = list;
        this.mContext = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MViewHolder(inflater.inflate(R.layout.item_room_info,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder mViewHolder, int i) {

        WillLiveRoomNames willLiveRoomNames = mList.get(i);
        mViewHolder.tvRoomName.setText(willLiveRoomNames.roomName);

        List<HouseImageBean> imagesList = willLiveRoomNames.houseImages;

        // The tag is the bind-time position; the caller's listener has to cast it to int to find
        // the room.
        mViewHolder.tvLookDetail.setTag(i);
        mViewHolder.tvLookDetail.setOnClickListener(onClickListener);

        // Cleared first because holders are reused: without this, a room with no type-0 image
        // would keep the previous room's cover.
        mViewHolder.ivCoverImage.setImageDrawable(null);
        if (imagesList != null && imagesList.size() > 0){
            // Every type-0 image is sent to the same view in list order; a room with a null or
            // empty list, or none of type 0, keeps the blank cover.
            for (int j =0; j<imagesList.size(); j++){
                if (imagesList.get(j).imgType == 0){
                    String image = imagesList.get(j).imgUrl;
                    GlideImageLoaderUtil.displayRoundImage(mContext,image,mViewHolder.ivCoverImage,0);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_look_detail)
        TextView tvLookDetail;
        @BindView(R.id.iv_cover_image)
        ImageView ivCoverImage;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
