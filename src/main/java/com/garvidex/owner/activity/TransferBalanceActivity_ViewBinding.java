/*
 * Connects TransferBalanceActivity's balance text and withdraw button to views found by id under
 * the window's decor view, failing when binding if either is missing or of another class. unbind
 * nulls both fields and throws if called a second time.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class TransferBalanceActivity_ViewBinding implements Unbinder {
  private TransferBalanceActivity target;

  @UiThread
  public TransferBalanceActivity_ViewBinding(TransferBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferBalanceActivity_ViewBinding(TransferBalanceActivity target,
      View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.btnTransferBa = Utils.findRequiredViewAsType(source, R.id.btn_transfer_ba, "field 'btnTransferBa'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.btnTransferBa = null;
  }
}
