/*
 * Finds the name text, the row layout and the selected marker of a
 * HomestayRoomNameItemAdapter.MViewHolder under a source view, and clears them on unbind. The
 * holder reference is cleared first, so a second unbind throws.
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

public class HomestayRoomNameItemAdapter$MViewHolder_ViewBinding implements Unbinder {
  private HomestayRoomNameItemAdapter.MViewHolder target;

  @UiThread
  public HomestayRoomNameItemAdapter$MViewHolder_ViewBinding(
      HomestayRoomNameItemAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view has a different
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llHomestayName = Utils.findRequiredViewAsType(source, R.id.ll_homestay_name, "field 'llHomestayName'", LinearLayout.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomestayRoomNameItemAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llHomestayName = null;
    target.ivSelected = null;
  }
}
