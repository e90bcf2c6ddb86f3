/*
 * Connects RoomNameActivity's annotated view fields to the views in its layout by id, and releases
 * them again on unbind.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class RoomNameActivity_ViewBinding implements Unbinder {
  private RoomNameActivity target;

  @UiThread
  public RoomNameActivity_ViewBinding(RoomNameActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomNameActivity_ViewBinding(RoomNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has a different type,
    // so each of these views must exist in activity_room_name; the quoted field name appears in
    // that error.
    target.hotelRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotel_recyclerView, "field 'hotelRecyclerView'", RecyclerView.class);
    target.homestayRecyclerView = Utils.findRequiredViewAsType(source, R.id.homestay_recyclerView, "field 'homestayRecyclerView'", RecyclerView.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tvCustomName'", TextView.class);
    target.etCustomName = Utils.findRequiredViewAsType(source, R.id.et_custom_name, "field 'etCustomName'", EditText.class);
    target.tvComfrim = Utils.findRequiredViewAsType(source, R.id.tv_comfrim, "field 'tvComfrim'", TextView.class);
    target.llCustomName = Utils.findRequiredViewAsType(source, R.id.ll_custom_name, "field 'llCustomName'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomNameActivity target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.hotelRecyclerView = null;
    target.homestayRecyclerView = null;
    target.tvCustomName = null;
    target.etCustomName = null;
    target.tvComfrim = null;
    target.llCustomName = null;
    target.ivArrow = null;
  }
}
