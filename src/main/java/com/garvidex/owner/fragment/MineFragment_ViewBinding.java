/*
 * Connects MineFragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again. The constructor looks up each of the nine ids in source; a missing id or
 * wrong view type throws. unbind nulls the same fields, so the fragment keeps no references to the
 * destroyed view hierarchy.
 */
package com.garvidex.owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.garvidex.owner.view.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the bindings as already cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", Banner.class);
    target.tvSmartLock = Utils.findRequiredViewAsType(source, R.id.tv_smart_lock, "field 'tvSmartLock'", TextView.class);
    target.tvEvaluationManagement = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_management, "field 'tvEvaluationManagement'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvContactCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_contact_customer_service, "field 'tvContactCustomerService'", TextView.class);
    target.tvGoToUserApp = Utils.findRequiredViewAsType(source, R.id.tv_go_to_user_app, "field 'tvGoToUserApp'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivBanner = null;
    target.tvSmartLock = null;
    target.tvEvaluationManagement = null;
    target.tvFeedback = null;
    target.tvContactCustomerService = null;
    target.tvGoToUserApp = null;
    target.ivSetting = null;
  }
}
