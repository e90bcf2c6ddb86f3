/*
 * Connects AuctioningDetailsActivity's @BindView fields to views in its layout and detaches them
 * again, following ButterKnife's generated-binding pattern. The one-argument constructor binds
 * against the activity window's decor view, and each lookup throws if its id is absent or the view
 * has the wrong type. unbind clears its own target reference first, so a second call throws, and
 * then nulls every bound field.
 */
package com.garvidex.owner.activity.auction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.garvidex.owner.view.CountDownTimeTextView;
import com.tmall.ultraviewpager.UltraViewPager;

public class AuctioningDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private AuctioningDetailsActivity target;

  @UiThread
  public AuctioningDetailsActivity_ViewBinding(AuctioningDetailsActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctioningDetailsActivity_ViewBinding(AuctioningDetailsActivity target, View source) {
    this.target = target;

    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_view_pager, "field 'ultraViewPager'", UltraViewPager.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", CountDownTimeTextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvHouseDetail = Utils.findRequiredViewAsType(source, R.id.tv_house_detail, "field 'tvHouseDetail'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvCampaignPrice = Utils.findRequiredViewAsType(source, R.id.tv_campaign_price, "field 'tvCampaignPrice'", TextView.class);
    target.tvPromotePrice = Utils.findRequiredViewAsType(source, R.id.tv_promote_price, "field 'tvPromotePrice'", TextView.class);
    target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tvCheckInTime'", TextView.class);
    // The field keeps the activity's spelling tvAuctionAecord; the quoted string only appears in
    // the error message if the lookup fails.
    target.tvAuctionAecord = Utils.findRequiredViewAsType(source, R.id.tv_auction_record, "field 'tvAuctionAecord'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAuctionSuccessPrice = Utils.findRequiredViewAsType(source, R.id.tv_auction_success_price, "field 'tvAuctionSuccessPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctioningDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
    target.tvEndTime = null;
    target.tvCurrentPrice = null;
    target.tvPage = null;
    target.tvHouseDetail = null;
    target.tvMarketPrice = null;
    target.tvCampaignPrice = null;
    target.tvPromotePrice = null;
    target.tvCheckInTime = null;
    target.tvAuctionAecord = null;
    target.recyclerView = null;
    target.tvAuctionSuccessPrice = null;
  }
}
