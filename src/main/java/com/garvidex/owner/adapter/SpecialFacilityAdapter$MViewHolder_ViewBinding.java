/*
 * Connects the description text view of a SpecialFacilityAdapter row holder to its layout view,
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

public class SpecialFacilityAdapter$MViewHolder_ViewBinding implements Unbinder {
  private SpecialFacilityAdapter.MViewHolder target;

  @UiThread
  public SpecialFacilityAdapter$MViewHolder_ViewBinding(SpecialFacilityAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFacilityAdapter.MViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
  }
}
