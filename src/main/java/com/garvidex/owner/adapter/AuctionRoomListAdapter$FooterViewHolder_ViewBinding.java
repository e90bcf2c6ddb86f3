package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

/**
 * Binds the footer's add-room text; unbind clears it and may run only once.
 */
public class AuctionRoomListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private AuctionRoomListAdapter.FooterViewHolder target;

  @UiThread
  public AuctionRoomListAdapter$FooterViewHolder_ViewBinding(
      AuctionRoomListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // This throws if tv_add_other_room is absent from add_other_room or is not a TextView.
    target.tvAddOtherRoom = Utils.findRequiredViewAsType(source, R.id.tv_add_other_room, "field 'tvAddOtherRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionRoomListAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddOtherRoom = null;
  }
}
