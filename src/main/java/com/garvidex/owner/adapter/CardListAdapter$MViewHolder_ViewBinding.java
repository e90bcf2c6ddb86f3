/*
 * Fills the tvBankName, tvCardNo and tvUnbind fields of CardListAdapter.MViewHolder from one card
 * row and clears them in unbind. The holder's ButterKnife.bind call runs the constructor on the UI
 * thread.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class CardListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.MViewHolder target;

  @UiThread
  public CardListAdapter$MViewHolder_ViewBinding(CardListAdapter.MViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the error names the quoted field.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.MViewHolder target = this.target;
    // Setting target to null first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvUnbind = null;
  }
}
