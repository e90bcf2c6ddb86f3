/*
 * Fills the view fields of AuctionRecordDesAdapter.MViewHolder from one inflated bid row and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor finds this class by
 * name and runs its constructor on the UI thread.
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

public class AuctionRecordDesAdapter$MViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private AuctionRecordDesAdapter.MViewHolder target;

  @UiThread
  public AuctionRecordDesAdapter$MViewHolder_ViewBinding(AuctionRecordDesAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view has another type. The
    // quoted field name is used only in that error message.
    target.ivPjAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pj_avatar, "field 'ivPjAvatar'", ImageView.class);
    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvPjLeftText = Utils.findRequiredViewAsType(source, R.id.tv_pj_left_text, "field 'tvPjLeftText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOfferAmount = Utils.findRequiredViewAsType(source, R.id.tv_offer_amount, "field 'tvOfferAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionRecordDesAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPjAvatar = null;
    target.tvRecordName = null;
    target.tvPjLeftText = null;
    target.tvTime = null;
    target.tvOfferAmount = null;
  }
}
