/*
 * Connects the five views of a preview row to its holder: an image, the house name, the collection
 * count, the browsing count and the details link. The constructor looks each one up by id, and
 * unbind releases all five, once only.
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

public class PreviewsAdapter$MViewHolder_ViewBinding implements Unbinder {
  private PreviewsAdapter.MViewHolder target;

  @UiThread
  public PreviewsAdapter$MViewHolder_ViewBinding(PreviewsAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout's ids
    // and view types must stay in step with the holder fields.
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvDateBrowsing = Utils.findRequiredViewAsType(source, R.id.tv_date_browsing, "field 'tvDateBrowsing'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewsAdapter.MViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHouse = null;
    target.tvHouseName = null;
    target.tvCollection = null;
    target.tvDateBrowsing = null;
    target.tvDetails = null;
  }
}
