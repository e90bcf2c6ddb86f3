/*
 * Looks up the five RecyclerView widgets of a RoomNameImageActivity by id, stores them in its
 * fields, and clears them again on unbind. The one-argument constructor searches the activity's
 * whole window, while the two-argument one searches any given root view. Each lookup throws if the
 * id is missing or the view is not a RecyclerView, so a layout lacking one of them fails at bind
 * time.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class RoomNameImageActivity_ViewBinding implements Unbinder {
  private RoomNameImageActivity target;

  @UiThread
  public RoomNameImageActivity_ViewBinding(RoomNameImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomNameImageActivity_ViewBinding(RoomNameImageActivity target, View source) {
    this.target = target;

    target.rvCover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rvCover'", RecyclerView.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
    target.rvToilet = Utils.findRequiredViewAsType(source, R.id.rv_toilet, "field 'rvToilet'", RecyclerView.class);
    target.rvKitchen = Utils.findRequiredViewAsType(source, R.id.rv_kitchen, "field 'rvKitchen'", RecyclerView.class);
    target.rvBalcong = Utils.findRequiredViewAsType(source, R.id.rv_balcong, "field 'rvBalcong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null before clearing the fields makes a second unbind call throw instead
    // of silently doing nothing.
    RoomNameImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCover = null;
    target.rvRoom = null;
    target.rvToilet = null;
    target.rvKitchen = null;
    target.rvBalcong = null;
  }
}
