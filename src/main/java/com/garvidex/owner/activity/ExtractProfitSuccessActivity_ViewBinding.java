/*
 * Binds the complete button of ExtractProfitSuccessActivity into its tvComplete field and clears
 * that field on unbind. A second unbind throws.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class ExtractProfitSuccessActivity_ViewBinding implements Unbinder {
  private ExtractProfitSuccessActivity target;

  @UiThread
  public ExtractProfitSuccessActivity_ViewBinding(ExtractProfitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractProfitSuccessActivity_ViewBinding(ExtractProfitSuccessActivity target, View source) {
    this.target = target;

    // Throws if tv_complete is missing from the layout or is not a TextView.
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractProfitSuccessActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
  }
}
