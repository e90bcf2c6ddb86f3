/*
 * ButterKnife binding for EditHouseInfoActivity: it finds the activity's nine annotated views in
 * the given root, stores them in the activity's fields, and nulls them all on unbind. The adapter,
 * presenter and click listeners are set up by the activity itself, not here.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class EditHouseInfoActivity_ViewBinding implements Unbinder {
  private EditHouseInfoActivity target;

  @UiThread
  public EditHouseInfoActivity_ViewBinding(EditHouseInfoActivity target) {
    // Defaults the root to the window's decor view, so the layout has to be set before binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHouseInfoActivity_ViewBinding(EditHouseInfoActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another class fails at bind time, and the
    // field name appears in the message.
    target.flAddressDetails = Utils.findRequiredViewAsType(source, R.id.fl_address_details, "field 'flAddressDetails'", FrameLayout.class);
    target.flHouseInfo = Utils.findRequiredViewAsType(source, R.id.fl_house_info, "field 'flHouseInfo'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRuleLeft = Utils.findRequiredViewAsType(source, R.id.tv_rule_left, "field 'tvRuleLeft'", TextView.class);
    target.tvRuleRight = Utils.findRequiredViewAsType(source, R.id.tv_rule_right, "field 'tvRuleRight'", TextView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", CheckedTextView.class);
    target.tvHouseCode = Utils.findRequiredViewAsType(source, R.id.tv_house_code, "field 'tvHouseCode'", TextView.class);
    target.btReleaseHouse = Utils.findRequiredViewAsType(source, R.id.bt_release_house, "field 'btReleaseHouse'", Button.class);
    target.llReleaseHouse = Utils.findRequiredViewAsType(source, R.id.ll_release_house, "field 'llReleaseHouse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHouseInfoActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity no longer holds references to any of its bound views.
    target.flAddressDetails = null;
    target.flHouseInfo = null;
    target.recyclerView = null;
    target.tvRuleLeft = null;
    target.tvRuleRight = null;
    target.ivAgree = null;
    target.tvHouseCode = null;
    target.btReleaseHouse = null;
    target.llReleaseHouse = null;
  }
}
