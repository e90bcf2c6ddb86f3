/*
 * Connects TrafficDesActivity's ten view fields to views of its layout and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view. Each field
 * is filled by id and checked against its expected class, so a missing id or a view of another
 * type fails when binding rather than later. unbind nulls the same fields and may run only once
 * per binding.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class TrafficDesActivity_ViewBinding implements Unbinder {
  private TrafficDesActivity target;

  @UiThread
  public TrafficDesActivity_ViewBinding(TrafficDesActivity target) {
    // Uses the decor view as the search root so every view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficDesActivity_ViewBinding(TrafficDesActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the failure message raised when the id is absent or the
    // class differs.
    target.ivAddType1 = Utils.findRequiredViewAsType(source, R.id.iv_add_type_1, "field 'ivAddType1'", ImageView.class);
    target.llTrafficType1 = Utils.findRequiredViewAsType(source, R.id.ll_traffic_type_1, "field 'llTrafficType1'", LinearLayout.class);
    target.ivAddType2 = Utils.findRequiredViewAsType(source, R.id.iv_add_type_2, "field 'ivAddType2'", ImageView.class);
    target.llTrafficType2 = Utils.findRequiredViewAsType(source, R.id.ll_traffic_type_2, "field 'llTrafficType2'", LinearLayout.class);
    target.ivAddType3 = Utils.findRequiredViewAsType(source, R.id.iv_add_type_3, "field 'ivAddType3'", ImageView.class);
    target.llTrafficType3 = Utils.findRequiredViewAsType(source, R.id.ll_traffic_type_3, "field 'llTrafficType3'", LinearLayout.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficDesActivity target = this.target;
    // The target reference is cleared before the fields, so a second call fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddType1 = null;
    target.llTrafficType1 = null;
    target.ivAddType2 = null;
    target.llTrafficType2 = null;
    target.ivAddType3 = null;
    target.llTrafficType3 = null;
    target.btOk = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
  }
}
