/*
 * Butter Knife binding for HouseAllInfoActivity: the constructor finds each annotated view by id
 * under a source view and assigns it to the matching activity field, and unbind clears those
 * fields. The one-argument constructor searches the activity window's decor view, so it has to run
 * after the content view is set.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class HouseAllInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a second unbind be detected.
   */
  private HouseAllInfoActivity target;

  @UiThread
  public HouseAllInfoActivity_ViewBinding(HouseAllInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseAllInfoActivity_ViewBinding(HouseAllInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btReleaseHouse = Utils.findRequiredViewAsType(source, R.id.bt_release_house, "field 'btReleaseHouse'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_detail_type, "field 'tvHouseType'", TextView.class);
    target.tvHouseInfo = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'tvHouseInfo'", TextView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", CheckedTextView.class);
    target.tvRuleLeft = Utils.findRequiredViewAsType(source, R.id.tv_rule_left, "field 'tvRuleLeft'", TextView.class);
    target.tvRuleRight = Utils.findRequiredViewAsType(source, R.id.tv_rule_right, "field 'tvRuleRight'", TextView.class);
    target.tvHouseCode = Utils.findRequiredViewAsType(source, R.id.tv_house_code, "field 'tvHouseCode'", TextView.class);
    target.btKeepAdd = Utils.findRequiredViewAsType(source, R.id.bt_keep_add, "field 'btKeepAdd'", TextView.class);
    target.llKeepAdd = Utils.findRequiredViewAsType(source, R.id.ll_keep_add, "field 'llKeepAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseAllInfoActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind fails the check above; every bound field is then nulled so
    // the activity no longer holds these views.
    this.target = null;

    target.recyclerView = null;
    target.btReleaseHouse = null;
    target.tvHouseType = null;
    target.tvHouseInfo = null;
    target.ivAgree = null;
    target.tvRuleLeft = null;
    target.tvRuleRight = null;
    target.tvHouseCode = null;
    target.btKeepAdd = null;
    target.llKeepAdd = null;
  }
}
