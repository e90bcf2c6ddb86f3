/*
 * Connects the views of one item_house_order_list row to the fields of
 * HouseOrderListAdapter.MViewHolder and later releases them. The constructor runs once per holder,
 * from ButterKnife.bind in the holder's constructor, and looks up eighteen views inside the row's
 * root View. unbind clears those same eighteen fields. The calls must come in that order, and
 * unbind can succeed only once, because the held target is the class's only state and is dropped
 * on the first unbind.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.garvidex.owner.R;

public class HouseOrderListAdapter$MViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private HouseOrderListAdapter.MViewHolder target;

  @UiThread
  public HouseOrderListAdapter$MViewHolder_ViewBinding(HouseOrderListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class. The quoted field
    // name is used only in the error raised when the id is absent or the view has another type. A
    // layout missing any of these ids therefore fails here, when the holder is built, rather than
    // at first use.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", YLCircleImageView.class);
    target.tvHouseDetail = Utils.findRequiredViewAsType(source, R.id.tv_house_detail, "field 'tvHouseDetail'", TextView.class);
    target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tvCheckInTime'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_cancel_order = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
    target.tv_connect_tenant = Utils.findRequiredViewAsType(source, R.id.tv_connect_tenant, "field 'tv_connect_tenant'", TextView.class);
    target.tv_look_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_look_evaluate, "field 'tv_look_evaluate'", TextView.class);
    target.tv_contact_customer_service = Utils.findRequiredViewAsType(source, R.id.tv_contact_customer_service, "field 'tv_contact_customer_service'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseOrderListAdapter.MViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing a holder it no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above even if clearing the
    // fields is interrupted.
    this.target = null;

    // Nulling the fields drops the holder's references to the row views, so the views can be
    // collected while the holder object is still referenced.
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.ivImage = null;
    target.tvHouseDetail = null;
    target.tvCheckInTime = null;
    target.tvRentType = null;
    target.tvPayMethod = null;
    target.tvAddress = null;
    target.tvMoney = null;
    target.tv_receive = null;
    target.tv_refuse = null;
    target.tv_cancel_order = null;
    target.tv_connect_tenant = null;
    target.tv_look_evaluate = null;
    target.tv_contact_customer_service = null;
    target.tvEvaluate = null;
    target.tvCancelReason = null;
    target.tvOrderState = null;
  }
}
