/*
 * ButterKnife binding for DailyPriceActivity: it finds the two inputs and the OK button in the
 * view tree, assigns them to the activity's fields, and clears those fields again on unbind.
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

public class DailyPriceActivity_ViewBinding implements Unbinder {
  private DailyPriceActivity target;

  @UiThread
  public DailyPriceActivity_ViewBinding(DailyPriceActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyPriceActivity_ViewBinding(DailyPriceActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here rather than later.
    target.etDailyPrice = Utils.findRequiredViewAsType(source, R.id.et_daily_price, "field 'etDailyPrice'", EditText.class);
    target.etPriceRation = Utils.findRequiredViewAsType(source, R.id.et_price_ration, "field 'etPriceRation'", EditText.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyPriceActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDailyPrice = null;
    target.etPriceRation = null;
    target.btOk = null;
  }
}
