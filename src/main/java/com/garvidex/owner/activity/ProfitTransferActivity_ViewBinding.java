/*
 * Binds nine views from a layout into the fields of a ProfitTransferActivity without attaching any
 * listeners, since that activity wires its own click handling, and clears those fields again in
 * unbind.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class ProfitTransferActivity_ViewBinding implements Unbinder {
  private ProfitTransferActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  @UiThread
  public ProfitTransferActivity_ViewBinding(ProfitTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, when its id is absent or the view is not the declared
   * type, so a layout change fails at bind time.
   */
  @UiThread
  public ProfitTransferActivity_ViewBinding(ProfitTransferActivity target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llAddYhk = Utils.findRequiredViewAsType(source, R.id.ll_add_yhk, "field 'llAddYhk'", LinearLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAllTransfer = Utils.findRequiredViewAsType(source, R.id.tv_all_transfer, "field 'tvAllTransfer'", TextView.class);
    target.tvRuleLeft = Utils.findRequiredViewAsType(source, R.id.tv_rule_left, "field 'tvRuleLeft'", TextView.class);
    target.btExtract = Utils.findRequiredViewAsType(source, R.id.bt_extract, "field 'btExtract'", TextView.class);
    target.ivOnOff = Utils.findRequiredViewAsType(source, R.id.iv_on_off, "field 'ivOnOff'", ImageView.class);
  }

  /**
   * Throws on a second call; otherwise drops the target and nulls each view field so the activity
   * no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfitTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvAccount = null;
    target.llAddYhk = null;
    target.etAmount = null;
    target.tvBalance = null;
    target.tvAllTransfer = null;
    target.tvRuleLeft = null;
    target.btExtract = null;
    target.ivOnOff = null;
  }
}
