/*
 * Connects a room-picker row's check image, room name and clickable container to its holder; the
 * constructor looks each up by id, and unbind releases them, once only.
 */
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

public class RoomSelectAdapter$MViewHolder_ViewBinding implements Unbinder {
  private RoomSelectAdapter.MViewHolder target;

  @UiThread
  public RoomSelectAdapter$MViewHolder_ViewBinding(RoomSelectAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    // The container must be a LinearLayout, matching the holder field's type, or this lookup
    // throws.
    target.llSelectRoomItem = Utils.findRequiredViewAsType(source, R.id.ll_select_room_item, "field 'llSelectRoomItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSelectAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws above rather than clearing
    // twice.
    this.target = null;

    target.ivSelected = null;
    target.tvRoomName = null;
    target.llSelectRoomItem = null;
  }
}
