/*
 * Looks up the activity's edit text and button by id under a root view and stores them on its
 * fields. unbind clears them, and a second unbind throws.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

/**
 * Binds CashPledgeActivity's views by id; findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
public class CashPledgeActivity_ViewBinding implements Unbinder {
  private CashPledgeActivity target;

  @UiThread
  public CashPledgeActivity_ViewBinding(CashPledgeActivity target) {
    // The decor view is the root here, so the layout must be inflated before binding or both
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPledgeActivity_ViewBinding(CashPledgeActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPledgeActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind fails fast instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.button = null;
  }
}
