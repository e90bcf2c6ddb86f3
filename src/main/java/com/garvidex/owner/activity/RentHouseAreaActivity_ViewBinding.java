/*
 * Binds RentHouseAreaActivity's editText and btOk to the edit_text and bt_ok views, and sets them
 * to null on unbind. The one-argument constructor searches the window's decor view, and
 * Utils.findRequiredViewAsType fails for a missing or mistyped view. A second unbind throws
 * IllegalStateException because target is already null.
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

public class RentHouseAreaActivity_ViewBinding implements Unbinder {
  private RentHouseAreaActivity target;

  @UiThread
  public RentHouseAreaActivity_ViewBinding(RentHouseAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentHouseAreaActivity_ViewBinding(RentHouseAreaActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHouseAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.btOk = null;
  }
}
