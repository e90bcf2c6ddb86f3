/*
 * Connects the view fields of RoomInfoFragment to the views of its inflated layout, and later
 * releases them. The constructor looks up each view by id in the given source view and stores it
 * in the matching field. Utils.findRequiredViewAsType throws an exception naming the field if a
 * view is absent or of another type, so the layout must contain every id with the expected class.
 * unbind clears the stored target and then every field, after which the fragment's views read as
 * null. It may be called only once per binding.
 */
package com.garvidex.owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Holds the fragment it bound until unbind; a null target marks the binding as released.
 */
public class RoomInfoFragment_ViewBinding implements Unbinder {
  private RoomInfoFragment target;

  /**
   * Must run on the UI thread after the layout is inflated, since it reads views out of source.
   * Each field description string is used only in the message of a failed lookup.
   */
  @UiThread
  public RoomInfoFragment_ViewBinding(RoomInfoFragment target, View source) {
    this.target = target;

    // Lookups follow the fragment's field order. A new bound field needs a line here and a
    // matching null assignment in unbind, or its view reference outlives the binding.
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_view_pager, "field 'ultraViewPager'", UltraViewPager.class);
    target.tvHouseDetail = Utils.findRequiredViewAsType(source, R.id.tv_house_detail, "field 'tvHouseDetail'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
    target.tvRentalArea = Utils.findRequiredViewAsType(source, R.id.tv_rental_area, "field 'tvRentalArea'", TextView.class);
    target.tvLivableNumber = Utils.findRequiredViewAsType(source, R.id.tv_livable_number, "field 'tvLivableNumber'", TextView.class);
    target.tvRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_room_no, "field 'tvRoomNo'", TextView.class);
    target.tvHouseDesc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'tvHouseDesc'", TextView.class);
    target.tvInsideDesc = Utils.findRequiredViewAsType(source, R.id.tv_inside_desc, "field 'tvInsideDesc'", TextView.class);
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler_view, "field 'tagRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.specialRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_recycler_view, "field 'specialRecyclerView'", RecyclerView.class);
    target.tvTimeMorningPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_morning_price, "field 'tvTimeMorningPrice'", TextView.class);
    target.tvTimeAfternoonPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_afternoon_price, "field 'tvTimeAfternoonPrice'", TextView.class);
    target.tvTimePriceRation = Utils.findRequiredViewAsType(source, R.id.tv_time_price_ration, "field 'tvTimePriceRation'", TextView.class);
    target.tvDailyPrice = Utils.findRequiredViewAsType(source, R.id.tv_daily_price, "field 'tvDailyPrice'", TextView.class);
    target.tvPriceRation = Utils.findRequiredViewAsType(source, R.id.tv_price_ration, "field 'tvPriceRation'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvClipCoupons = Utils.findRequiredViewAsType(source, R.id.tv_clip_coupons, "field 'tvClipCoupons'", TextView.class);
    target.tvOutherAmountDes = Utils.findRequiredViewAsType(source, R.id.tv_outher_amount_des, "field 'tvOutherAmountDes'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.llCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'llCancelOrder'", LinearLayout.class);
    target.llNoCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_cancel_order, "field 'llNoCancelOrder'", LinearLayout.class);
    target.tvReceptimGuests = Utils.findRequiredViewAsType(source, R.id.tv_receptim_guests, "field 'tvReceptimGuests'", TextView.class);
    target.tvOutherDes = Utils.findRequiredViewAsType(source, R.id.tv_outher_des, "field 'tvOutherDes'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvFkViolation = Utils.findRequiredViewAsType(source, R.id.tv_fk_violation, "field 'tvFkViolation'", TextView.class);
    target.tvCancelOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order_content, "field 'tvCancelOrderContent'", TextView.class);
    target.llTimeRent = Utils.findRequiredViewAsType(source, R.id.ll_time_rent, "field 'llTimeRent'", LinearLayout.class);
    target.llDayRent = Utils.findRequiredViewAsType(source, R.id.ll_day_rent, "field 'llDayRent'", LinearLayout.class);
    target.rlFkViolation = Utils.findRequiredViewAsType(source, R.id.rl_fk_violation, "field 'rlFkViolation'", RelativeLayout.class);
    target.llSpecialRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_special_recycler_view, "field 'llSpecialRecyclerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released. A
    // second call therefore sees null and throws IllegalStateException instead of touching the
    // fragment again.
    RoomInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views. In that state the null
    // checks in RoomInfoFragment.requestData skip setting its adapters.
    target.ultraViewPager = null;
    target.tvHouseDetail = null;
    target.tvPageNumber = null;
    target.tvRentalArea = null;
    target.tvLivableNumber = null;
    target.tvRoomNo = null;
    target.tvHouseDesc = null;
    target.tvInsideDesc = null;
    target.tagRecyclerView = null;
    target.recyclerView = null;
    target.specialRecyclerView = null;
    target.tvTimeMorningPrice = null;
    target.tvTimeAfternoonPrice = null;
    target.tvTimePriceRation = null;
    target.tvDailyPrice = null;
    target.tvPriceRation = null;
    target.tvDeposit = null;
    target.tvClipCoupons = null;
    target.tvOutherAmountDes = null;
    target.tvCancelOrder = null;
    target.llCancelOrder = null;
    target.llNoCancelOrder = null;
    target.tvReceptimGuests = null;
    target.tvOutherDes = null;
    target.tvRemarks = null;
    target.tvFkViolation = null;
    target.tvCancelOrderContent = null;
    target.llTimeRent = null;
    target.llDayRent = null;
    target.rlFkViolation = null;
    target.llSpecialRecyclerView = null;
  }
}
