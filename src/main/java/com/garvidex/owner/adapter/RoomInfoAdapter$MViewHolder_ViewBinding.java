/*
 * Connects a room row's name text, detail link and cover image to its holder; the constructor
 * looks each up by id, and unbind releases them, once only.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class RoomInfoAdapter$MViewHolder_ViewBinding implements Unbinder {
  private RoomInfoAdapter.MViewHolder target;

  @UiThread
  public RoomInfoAdapter$MViewHolder_ViewBinding(RoomInfoAdapter.MViewHolder target, View source) {
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    // Unlike the two text views, this id must hold an ImageView, or the lookup throws when the
    // holder is created.
    target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'ivCoverImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInfoAdapter.MViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomName = null;
    target.tvLookDetail = null;
    target.ivCoverImage = null;
  }
}
