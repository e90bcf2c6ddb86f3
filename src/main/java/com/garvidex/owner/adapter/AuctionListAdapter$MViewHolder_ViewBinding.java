/*
 * Fills the image, the title text and the action text of an AuctionListAdapter row holder from its
 * item view, and clears them on unbind. Every lookup is required, so a missing id or a view of
 * another class throws while the holder is built.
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

public class AuctionListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private AuctionListAdapter.MViewHolder target;

  @UiThread
  public AuctionListAdapter$MViewHolder_ViewBinding(AuctionListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionListAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a second unbind fail with the exception above.
    this.target = null;

    target.rvHouse = null;
    target.tvHouseName = null;
    target.tvDetails = null;
  }
}
