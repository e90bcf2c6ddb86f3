/*
 * Connects PerDescActivity's OK button field to its layout and clears it on unbind.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class PerDescActivity_ViewBinding implements Unbinder {
  private PerDescActivity target;

  @UiThread
  public PerDescActivity_ViewBinding(PerDescActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerDescActivity_ViewBinding(PerDescActivity target, View source) {
    this.target = target;

    // Throws if bt_ok is missing or is not a Button.
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerDescActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btOk = null;
  }
}
