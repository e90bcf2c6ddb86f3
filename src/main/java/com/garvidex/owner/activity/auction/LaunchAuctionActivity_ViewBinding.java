/*
 * Binds LaunchAuctionActivity's view fields to its layout and clears them again, in ButterKnife's
 * generated pattern. The constructor looks up every field at once from the given root, by default
 * the window's decor view, and throws if a required id is missing or has the wrong type. unbind
 * runs once: it drops its target reference before nulling the fields, so a repeated call throws
 * IllegalStateException instead of touching the released activity.
 */
package com.garvidex.owner.activity.auction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class LaunchAuctionActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind.
   */
  private LaunchAuctionActivity target;

  @UiThread
  public LaunchAuctionActivity_ViewBinding(LaunchAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchAuctionActivity_ViewBinding(LaunchAuctionActivity target, View source) {
    this.target = target;

    target.rgRent = Utils.findRequiredViewAsType(source, R.id.rg_rent, "field 'rgRent'", RadioGroup.class);
    // Ids and field names differ here: rb_rent_1 goes to rbRentTime and rb_rent_2 to rbRentDay, so
    // any change to these ids must keep this pairing.
    target.rbRentTime = Utils.findRequiredViewAsType(source, R.id.rb_rent_1, "field 'rbRentTime'", RadioButton.class);
    target.rbRentDay = Utils.findRequiredViewAsType(source, R.id.rb_rent_2, "field 'rbRentDay'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    // Check-in, auction and preview ranges each have separate start and end views for the date
    // part and the time part, twelve views in all. The fields keep the spelling Data.
    target.tvInStartData = Utils.findRequiredViewAsType(source, R.id.tv_in_start_data, "field 'tvInStartData'", TextView.class);
    target.tvInStartTime = Utils.findRequiredViewAsType(source, R.id.tv_in_start_time, "field 'tvInStartTime'", TextView.class);
    target.tvInEndData = Utils.findRequiredViewAsType(source, R.id.tv_in_end_data, "field 'tvInEndData'", TextView.class);
    target.tvInEndTime = Utils.findRequiredViewAsType(source, R.id.tv_in_end_time, "field 'tvInEndTime'", TextView.class);
    target.tvAuctionStartData = Utils.findRequiredViewAsType(source, R.id.tv_auction_start_data, "field 'tvAuctionStartData'", TextView.class);
    target.tvAuctionStartTime = Utils.findRequiredViewAsType(source, R.id.tv_auction_start_time, "field 'tvAuctionStartTime'", TextView.class);
    target.tvAuctionEndData = Utils.findRequiredViewAsType(source, R.id.tv_auction_end_data, "field 'tvAuctionEndData'", TextView.class);
    target.tvAuctionEndTime = Utils.findRequiredViewAsType(source, R.id.tv_auction_end_time, "field 'tvAuctionEndTime'", TextView.class);
    target.tvPreviewStartData = Utils.findRequiredViewAsType(source, R.id.tv_preview_start_data, "field 'tvPreviewStartData'", TextView.class);
    target.tvPreviewStartTime = Utils.findRequiredViewAsType(source, R.id.tv_preview_start_time, "field 'tvPreviewStartTime'", TextView.class);
    target.tvPreviewEndData = Utils.findRequiredViewAsType(source, R.id.tv_preview_end_data, "field 'tvPreviewEndData'", TextView.class);
    target.tvPreviewEndTime = Utils.findRequiredViewAsType(source, R.id.tv_preview_end_time, "field 'tvPreviewEndTime'", TextView.class);
    target.flHouseRoom = Utils.findRequiredViewAsType(source, R.id.fl_house_room, "field 'flHouseRoom'", FrameLayout.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
    target.llSelectRoom = Utils.findRequiredViewAsType(source, R.id.ll_select_room, "field 'llSelectRoom'", LinearLayout.class);
    target.tvRuleLeft = Utils.findRequiredViewAsType(source, R.id.tv_rule_left, "field 'tvRuleLeft'", TextView.class);
    target.tvRuleRight = Utils.findRequiredViewAsType(source, R.id.tv_rule_right, "field 'tvRuleRight'", TextView.class);
    target.ctvOkRule = Utils.findRequiredViewAsType(source, R.id.ctv_ok_rule, "field 'ctvOkRule'", CheckedTextView.class);
    // Looked up with findRequiredView, which returns a plain View and, unlike the other lookups,
    // does no type check.
    target.llSelectView = Utils.findRequiredView(source, R.id.ll_select_view, "field 'llSelectView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchAuctionActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an activity that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping its views after unbinding. A field added
    // to the activity needs a line both in the constructor and in this list.
    target.rgRent = null;
    target.rbRentTime = null;
    target.rbRentDay = null;
    target.rgTime = null;
    target.tvInStartData = null;
    target.tvInStartTime = null;
    target.tvInEndData = null;
    target.tvInEndTime = null;
    target.tvAuctionStartData = null;
    target.tvAuctionStartTime = null;
    target.tvAuctionEndData = null;
    target.tvAuctionEndTime = null;
    target.tvPreviewStartData = null;
    target.tvPreviewStartTime = null;
    target.tvPreviewEndData = null;
    target.tvPreviewEndTime = null;
    target.flHouseRoom = null;
    target.btOk = null;
    target.llSelectRoom = null;
    target.tvRuleLeft = null;
    target.tvRuleRight = null;
    target.ctvOkRule = null;
    target.llSelectView = null;
  }
}
