/*
 * Connects the four text views of a SelectBedMsgAdapter row holder to their views in the row
 * layout, and releases them in unbind. Each lookup fails at once if its id is missing from the
 * layout or the view found is not a TextView.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class SelectBedMsgAdapter$MViewHolder_ViewBinding implements Unbinder {
  private SelectBedMsgAdapter.MViewHolder target;

  @UiThread
  public SelectBedMsgAdapter$MViewHolder_ViewBinding(SelectBedMsgAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.tvBedName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvBedName'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.tvBedNum = Utils.findRequiredViewAsType(source, R.id.tv_bed_num, "field 'tvBedNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBedMsgAdapter.MViewHolder target = this.target;
    // unbind works only once: it sets target to null right after this check, so a second call
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBedName = null;
    target.tvSub = null;
    target.tvBedNum = null;
    target.tvAdd = null;
  }
}
