/*
 * Connects a profit row's date, name and amount text views to its holder; the constructor looks
 * each up by id, and unbind releases them, once only.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class ProfitTypeListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private ProfitTypeListAdapter.MViewHolder target;

  @UiThread
  public ProfitTypeListAdapter$MViewHolder_ViewBinding(ProfitTypeListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here, when the holder is built, not
    // later when a row is bound.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitTypeListAdapter.MViewHolder target = this.target;
    // Reached on a second unbind, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
    target.tvAmount = null;
  }
}
