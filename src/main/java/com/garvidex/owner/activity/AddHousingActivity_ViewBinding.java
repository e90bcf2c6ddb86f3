/*
 * Fills AddHousingActivity's eight view fields by looking each one up by id, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as the root, so it
 * only works once the layout has been set. Each findRequiredViewAsType lookup throws an exception
 * naming the field if the view is missing or of another type. unbind drops the target reference
 * before clearing the fields, so a second call throws IllegalStateException.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class AddHousingActivity_ViewBinding implements Unbinder {
  private AddHousingActivity target;

  @UiThread
  public AddHousingActivity_ViewBinding(AddHousingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHousingActivity_ViewBinding(AddHousingActivity target, View source) {
    this.target = target;

    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rlFindArea = Utils.findRequiredViewAsType(source, R.id.rl_find_area, "field 'rlFindArea'", RelativeLayout.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.rlInputAddressDetail = Utils.findRequiredViewAsType(source, R.id.rl_input_address_detail, "field 'rlInputAddressDetail'", RelativeLayout.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tvHouseNumber'", TextView.class);
    target.rlInputHouseNumber = Utils.findRequiredViewAsType(source, R.id.rl_input_house_number, "field 'rlInputHouseNumber'", RelativeLayout.class);
    target.rlMapLocation = Utils.findRequiredViewAsType(source, R.id.rl_map_location, "field 'rlMapLocation'", RelativeLayout.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHousingActivity target = this.target;
    // The target is nulled first, so the exception above marks a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.rlFindArea = null;
    target.tvAddressDetail = null;
    target.rlInputAddressDetail = null;
    target.tvHouseNumber = null;
    target.rlInputHouseNumber = null;
    target.rlMapLocation = null;
    target.btNext = null;
  }
}
