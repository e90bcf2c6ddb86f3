/*
 * Binds the card-number and name inputs and the submit text view of InputCardNoActivity's layout,
 * and clears all three on unbind().
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class InputCardNoActivity_ViewBinding implements Unbinder {
  private InputCardNoActivity target;

  @UiThread
  public InputCardNoActivity_ViewBinding(InputCardNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCardNoActivity_ViewBinding(InputCardNoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EditText, failing at bind time instead of
    // on first use.
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer_ba, "field 'tvTransfer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCardNoActivity target = this.target;
    // Throws on a second unbind() because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNo = null;
    target.etName = null;
    target.tvTransfer = null;
  }
}
