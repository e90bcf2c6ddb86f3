/*
 * Looks up the views of StartAuctionActivity by id, stores them in its fields, and clears them all
 * again on unbind. The views cover the room name and type, hour and day rent-type choices with am
 * and pm selectors, start and end date and time for three ranges named in, auction and preview,
 * the two price inputs and the start button. Each lookup throws when the id is missing or the
 * view's class differs, so the layout and these fields must stay in step.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class StartAuctionActivity_ViewBinding implements Unbinder {
  private StartAuctionActivity target;

  @UiThread
  public StartAuctionActivity_ViewBinding(StartAuctionActivity target) {
    // Uses the activity's decor view as the search root, so every id must be reachable from the
    // window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAuctionActivity_ViewBinding(StartAuctionActivity target, View source) {
    this.target = target;

    // tvTitle is bound here like the other fields, so the layout must contain tv_title itself.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.ivRoomName = Utils.findRequiredViewAsType(source, R.id.iv_room_name, "field 'ivRoomName'", ImageView.class);
    target.recyclerviewRoomName = Utils.findRequiredViewAsType(source, R.id.recyclerview_room_name, "field 'recyclerviewRoomName'", RecyclerView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    // Hour and day rent types each get a row here and an icon further down (ivHourType,
    // ivDayType).
    target.llRentTypeHour = Utils.findRequiredViewAsType(source, R.id.ll_rent_type_hour, "field 'llRentTypeHour'", LinearLayout.class);
    target.llRentTypeDay = Utils.findRequiredViewAsType(source, R.id.ll_rent_type_day, "field 'llRentTypeDay'", LinearLayout.class);
    // The am and pm choices are each bound as both a row and an icon. The field order differs
    // (llAm, ivAm, ivPm, llPm), which does not matter because each lookup is independent.
    target.llAm = Utils.findRequiredViewAsType(source, R.id.ll_am, "field 'llAm'", LinearLayout.class);
    target.ivAm = Utils.findRequiredViewAsType(source, R.id.iv_am, "field 'ivAm'", ImageView.class);
    target.ivPm = Utils.findRequiredViewAsType(source, R.id.iv_pm, "field 'ivPm'", ImageView.class);
    target.llPm = Utils.findRequiredViewAsType(source, R.id.ll_pm, "field 'llPm'", LinearLayout.class);
    target.llHourView = Utils.findRequiredViewAsType(source, R.id.ll_hour_view, "field 'llHourView'", LinearLayout.class);
    // Each of the three ranges, in, auction and preview, has four text views in this field order:
    // start data, start time, end data, end time.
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
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    // Only the two prices are EditText and tvMarketPrice is plain text; an EditText in that slot
    // would still pass, since EditText extends TextView.
    target.etStartPrice = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'etStartPrice'", EditText.class);
    target.etFixedPrice = Utils.findRequiredViewAsType(source, R.id.et_fixed_price, "field 'etFixedPrice'", EditText.class);
    target.tvStartAuction = Utils.findRequiredViewAsType(source, R.id.tv_start_auction, "field 'tvStartAuction'", TextView.class);
    target.llRoomType = Utils.findRequiredViewAsType(source, R.id.ll_room_type, "field 'llRoomType'", LinearLayout.class);
    target.ivHourType = Utils.findRequiredViewAsType(source, R.id.iv_hour_type, "field 'ivHourType'", ImageView.class);
    target.ivDayType = Utils.findRequiredViewAsType(source, R.id.iv_day_type, "field 'ivDayType'", ImageView.class);
    target.llRentType = Utils.findRequiredViewAsType(source, R.id.ll_rent_type, "field 'llRentType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAuctionActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.tvTitle = null;
    target.tvRoomName = null;
    target.ivRoomName = null;
    target.recyclerviewRoomName = null;
    target.tvRoomType = null;
    target.tvRoomNum = null;
    target.llRentTypeHour = null;
    target.llRentTypeDay = null;
    target.llAm = null;
    target.ivAm = null;
    target.ivPm = null;
    target.llPm = null;
    target.llHourView = null;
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
    target.tvMarketPrice = null;
    target.etStartPrice = null;
    target.etFixedPrice = null;
    target.tvStartAuction = null;
    target.llRoomType = null;
    target.ivHourType = null;
    target.ivDayType = null;
    target.llRentType = null;
  }
}
