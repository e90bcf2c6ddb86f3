/*
 * Connects the label text view of a RoomSettingAdapter row holder to its view in the row layout,
 * and clears that reference in unbind.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class RoomSettingAdapter$MViewHolder_ViewBinding implements Unbinder {
  private RoomSettingAdapter.MViewHolder target;

  @UiThread
  public RoomSettingAdapter$MViewHolder_ViewBinding(RoomSettingAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails at once if the layout has no tv_setting_name view or that view is not a
    // TextView.
    target.tvSettingName = Utils.findRequiredViewAsType(source, R.id.tv_setting_name, "field 'tvSettingName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSettingAdapter.MViewHolder target = this.target;
    // Because target is set to null right after this check, unbind works only once and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingName = null;
  }
}
