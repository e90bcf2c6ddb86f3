/*
 * Connects RoomDescribeActivity's eleven annotated view fields to views in its layout. The
 * constructor looks up each id under a source view, which defaults to the window's decor view. It
 * fails if a required view is missing or has the wrong type. unbind clears the fields again and
 * can run only once per binding.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class RoomDescribeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as finished.
   */
  private RoomDescribeActivity target;

  @UiThread
  public RoomDescribeActivity_ViewBinding(RoomDescribeActivity target) {
    // The lookup runs under the whole window, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDescribeActivity_ViewBinding(RoomDescribeActivity target, View source) {
    this.target = target;

    target.tvHouseDesc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'tvHouseDesc'", TextView.class);
    target.flHouseDesc = Utils.findRequiredViewAsType(source, R.id.fl_house_desc, "field 'flHouseDesc'", RelativeLayout.class);
    target.tvInsideDesc = Utils.findRequiredViewAsType(source, R.id.tv_inside_desc, "field 'tvInsideDesc'", TextView.class);
    target.flInsideDesc = Utils.findRequiredViewAsType(source, R.id.fl_inside_desc, "field 'flInsideDesc'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
    target.tvQuickFix = Utils.findRequiredViewAsType(source, R.id.tv_quick_fix, "field 'tvQuickFix'", TextView.class);
    target.tvMeetGiveTips = Utils.findRequiredViewAsType(source, R.id.tv_meet_give_tips, "field 'tvMeetGiveTips'", TextView.class);
    // quickFixView is declared as a plain View, so it is looked up without a type check.
    target.quickFixView = Utils.findRequiredView(source, R.id.quick_fix_view, "field 'quickFixView'");
    target.rlQuickFix = Utils.findRequiredViewAsType(source, R.id.rl_quick_fix, "field 'rlQuickFix'", RelativeLayout.class);
    target.rlMeetGiveTips = Utils.findRequiredViewAsType(source, R.id.rl_meet_give_tips, "field 'rlMeetGiveTips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDescribeActivity target = this.target;
    // This guard makes unbind one-shot: a second call throws instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any later access to
    // them fails rather than touching detached views.
    target.tvHouseDesc = null;
    target.flHouseDesc = null;
    target.tvInsideDesc = null;
    target.flInsideDesc = null;
    target.recyclerView = null;
    target.btOk = null;
    target.tvQuickFix = null;
    target.tvMeetGiveTips = null;
    target.quickFixView = null;
    target.rlQuickFix = null;
    target.rlMeetGiveTips = null;
  }
}
