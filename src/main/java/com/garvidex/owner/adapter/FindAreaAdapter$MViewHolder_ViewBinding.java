/*
 * Binds the single area name TextView of a row holder to its id and clears it on unbind, which may
 * run only once before it throws.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class FindAreaAdapter$MViewHolder_ViewBinding implements Unbinder {
  private FindAreaAdapter.MViewHolder target;

  @UiThread
  public FindAreaAdapter$MViewHolder_ViewBinding(FindAreaAdapter.MViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no area_name view or it is not a TextView.
    target.area_name = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'area_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAreaAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.area_name = null;
  }
}
