package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

/**
 * Binds the seven room-row views and releases them on unbind.
 */
public class AuctionRoomListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private AuctionRoomListAdapter.MViewHolder target;

  @UiThread
  public AuctionRoomListAdapter$MViewHolder_ViewBinding(AuctionRoomListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if item_auction_room_list lacks the id or holds
    // another widget type. ll_room must be a LinearLayout and iv_delete an ImageView.
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llRoom = Utils.findRequiredViewAsType(source, R.id.ll_room, "field 'llRoom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionRoomListAdapter.MViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomName = null;
    target.tvRoomType = null;
    target.tvRoomNumber = null;
    target.tvRentType = null;
    target.tvTime = null;
    target.ivDelete = null;
    target.llRoom = null;
  }
}
