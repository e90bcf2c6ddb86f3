/*
 * Connects HouseDescriptionActivity's annotated fields to views found by id under a root view, and
 * routes the five clickable rows and the confirm button to the activity's onViewClicked. Each
 * lookup throws when the view is missing or has the wrong type, so the layout must contain every
 * bound id. The six clickable views are also kept in fields here so that unbind can detach their
 * listeners, after which the activity's view fields are null and this binding cannot be used
 * again.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class HouseDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private HouseDescriptionActivity target;

  /**
   * Each of these fields holds one clickable view whose listener unbind must remove.
   */
  private View view2131296752;

  private View view2131296748;

  private View view2131296758;

  private View view2131296769;

  private View view2131296763;

  private View view2131296345;

  @UiThread
  public HouseDescriptionActivity_ViewBinding(HouseDescriptionActivity target) {
    // Uses the window's decor view as the search root, so binding must happen after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDescriptionActivity_ViewBinding(final HouseDescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tvHouseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_title, "field 'rlHouseTitle' and method 'onViewClicked'");
    target.rlHouseTitle = Utils.castView(view, R.id.rl_house_title, "field 'rlHouseTitle'", RelativeLayout.class);
    view2131296752 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap does not run onViewClicked twice, which matters most for the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseDesc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'tvHouseDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_desc, "field 'rlHouseDesc' and method 'onViewClicked'");
    target.rlHouseDesc = Utils.castView(view, R.id.rl_house_desc, "field 'rlHouseDesc'", RelativeLayout.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInsideDesc = Utils.findRequiredViewAsType(source, R.id.tv_inside_desc, "field 'tvInsideDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_inside_desc, "field 'rlInsideDesc' and method 'onViewClicked'");
    target.rlInsideDesc = Utils.castView(view, R.id.rl_inside_desc, "field 'rlInsideDesc'", RelativeLayout.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_traffic_des, "field 'rlTrafficDes' and method 'onViewClicked'");
    target.rlTrafficDes = Utils.castView(view, R.id.rl_traffic_des, "field 'rlTrafficDes'", RelativeLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_per_desc, "field 'rlPerDesc' and method 'onViewClicked'");
    target.rlPerDesc = Utils.castView(view, R.id.rl_per_desc, "field 'rlPerDesc'", RelativeLayout.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain view bindings with no listener attached.
    target.tvTrafficDes = Utils.findRequiredViewAsType(source, R.id.tv_traffic_des, "field 'tvTrafficDes'", TextView.class);
    target.tvPerDesc = Utils.findRequiredViewAsType(source, R.id.tv_per_desc, "field 'tvPerDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rgIsQuickFix = Utils.findRequiredViewAsType(source, R.id.rg_is_quick_fix, "field 'rgIsQuickFix'", RadioGroup.class);
    target.rgIsLock = Utils.findRequiredViewAsType(source, R.id.rg_is_lock, "field 'rgIsLock'", RadioGroup.class);
    target.rgIsMeetGive = Utils.findRequiredViewAsType(source, R.id.rg_is_meet_give, "field 'rgIsMeetGive'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDescriptionActivity target = this.target;
    // A second unbind call fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds references into the view
    // tree.
    target.tvHouseTitle = null;
    target.rlHouseTitle = null;
    target.tvHouseDesc = null;
    target.rlHouseDesc = null;
    target.tvInsideDesc = null;
    target.rlInsideDesc = null;
    target.rlTrafficDes = null;
    target.rlPerDesc = null;
    target.btnOk = null;
    target.tvTrafficDes = null;
    target.tvPerDesc = null;
    target.recyclerView = null;
    target.rgIsQuickFix = null;
    target.rgIsLock = null;
    target.rgIsMeetGive = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the target
    // activity.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
