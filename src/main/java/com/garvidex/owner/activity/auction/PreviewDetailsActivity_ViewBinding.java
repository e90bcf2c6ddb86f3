/*
 * Finds the ten annotated views of PreviewDetailsActivity by id, checks their types and assigns
 * them to its fields; the map view is not among them and is looked up by the activity itself.
 * unbind nulls each of those fields and can run only once per binding.
 */
package com.garvidex.owner.activity.auction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.garvidex.owner.view.CountDownTimeTextView;
import com.tmall.ultraviewpager.UltraViewPager;

public class PreviewDetailsActivity_ViewBinding implements Unbinder {
  private PreviewDetailsActivity target;

  @UiThread
  public PreviewDetailsActivity_ViewBinding(PreviewDetailsActivity target) {
    // Searches the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewDetailsActivity_ViewBinding(PreviewDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is not of the stated class,
    // naming the field in the message.
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_view_pager, "field 'ultraViewPager'", UltraViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", CountDownTimeTextView.class);
    target.tvHouseDetail = Utils.findRequiredViewAsType(source, R.id.tv_house_detail, "field 'tvHouseDetail'", TextView.class);
    target.tvAuctionTime = Utils.findRequiredViewAsType(source, R.id.tv_auction_time, "field 'tvAuctionTime'", TextView.class);
    target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tvCheckInTime'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvCampaignPrice = Utils.findRequiredViewAsType(source, R.id.tv_campaign_price, "field 'tvCampaignPrice'", TextView.class);
    target.tvPromotePrice = Utils.findRequiredViewAsType(source, R.id.tv_promote_price, "field 'tvPromotePrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDetailsActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views after unbinding.
    target.ultraViewPager = null;
    target.tvPage = null;
    target.tvEndTime = null;
    target.tvHouseDetail = null;
    target.tvAuctionTime = null;
    target.tvCheckInTime = null;
    target.tvMarketPrice = null;
    target.tvCampaignPrice = null;
    target.tvPromotePrice = null;
    target.tvAddress = null;
  }
}
