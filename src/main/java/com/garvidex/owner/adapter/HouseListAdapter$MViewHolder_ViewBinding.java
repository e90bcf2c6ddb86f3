/*
 * Links the image, title and auction views of a HouseListAdapter.MViewHolder to views found under
 * a source view, and nulls them on unbind. unbind clears the stored holder first, so a second call
 * throws instead of running again.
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

public class HouseListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private HouseListAdapter.MViewHolder target;

  @UiThread
  public HouseListAdapter$MViewHolder_ViewBinding(HouseListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvAuction = Utils.findRequiredViewAsType(source, R.id.tv_auction, "field 'tvAuction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvHouseName = null;
    target.tvAuction = null;
  }
}
