/*
 * Binds the four view fields of a pager item holder by looking up each required id in the item
 * view, then clears them again on unbind. The constructor sets the target, and the first unbind
 * drops it, so any further unbind call throws IllegalStateException instead of clearing twice.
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

public class CgxdPagerviewsAdapter$MViewHolder_ViewBinding implements Unbinder {
  private CgxdPagerviewsAdapter.MViewHolder target;

  @UiThread
  public CgxdPagerviewsAdapter$MViewHolder_ViewBinding(CgxdPagerviewsAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks this id or the view there is not an ImageView; the
    // quoted field name appears only in that error message.
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDateBrowsing = Utils.findRequiredViewAsType(source, R.id.tv_date_browsing, "field 'tvDateBrowsing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CgxdPagerviewsAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields lets the inflated views be released even while the holder object
    // itself is still referenced.
    target.rvHouse = null;
    target.tvHouseName = null;
    target.tvAmount = null;
    target.tvDateBrowsing = null;
  }
}
