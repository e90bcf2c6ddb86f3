/*
 * Fills and clears the bed-name text field of BedMsgAdapter.MViewHolder. The holder's
 * ButterKnife.bind call runs the constructor, which throws if the row lacks the id or the view is
 * not a TextView.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class BedMsgAdapter$MViewHolder_ViewBinding implements Unbinder {
  private BedMsgAdapter.MViewHolder target;

  @UiThread
  public BedMsgAdapter$MViewHolder_ViewBinding(BedMsgAdapter.MViewHolder target, View source) {
    this.target = target;

    target.tvBedName = Utils.findRequiredViewAsType(source, R.id.tv_bed_name, "field 'tvBedName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BedMsgAdapter.MViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBedName = null;
  }
}
