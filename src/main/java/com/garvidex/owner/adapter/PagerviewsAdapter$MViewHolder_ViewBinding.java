/*
 * Wires the image, name, amount and browsing-date views of a PagerviewsAdapter row into its
 * holder's fields and clears them again. ButterKnife.bind on the holder runs the constructor, and
 * unbind is allowed only once.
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

public class PagerviewsAdapter$MViewHolder_ViewBinding implements Unbinder {
  private PagerviewsAdapter.MViewHolder target;

  @UiThread
  public PagerviewsAdapter$MViewHolder_ViewBinding(PagerviewsAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required: a missing id or a wrong view type raises an exception that names
    // the quoted field.
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDateBrowsing = Utils.findRequiredViewAsType(source, R.id.tv_date_browsing, "field 'tvDateBrowsing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagerviewsAdapter.MViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHouse = null;
    target.tvHouseName = null;
    target.tvAmount = null;
    target.tvDateBrowsing = null;
  }
}
