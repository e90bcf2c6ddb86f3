/*
 * Binds HomeFragment's annotated fields to the views of its inflated layout and clears them again
 * on unbind. The constructor looks up every field by its resource id and checks the expected
 * class, failing with an exception if a view is missing or has the wrong type. unbind nulls the
 * same fields, which is what lets HomeFragment's broadcast receiver detect that its refresh layout
 * has gone. Only one unbind is allowed for each binding.
 */
package com.garvidex.owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.garvidex.owner.view.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which marks the binding as already cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup names the field in its description string so a failed lookup can report which
    // field could not be bound; tvFlow is bound to the tv_pageviews id.
    target.tvDayIncome = Utils.findRequiredViewAsType(source, R.id.tv_day_income, "field 'tvDayIncome'", TextView.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
    target.llDayIncome = Utils.findRequiredViewAsType(source, R.id.ll_day_income, "field 'llDayIncome'", LinearLayout.class);
    target.llMonthIncome = Utils.findRequiredViewAsType(source, R.id.ll_month_income, "field 'llMonthIncome'", LinearLayout.class);
    target.llAllIncome = Utils.findRequiredViewAsType(source, R.id.ll_all_income, "field 'llAllIncome'", LinearLayout.class);
    target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btnTransfer'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAddHousing = Utils.findRequiredViewAsType(source, R.id.tv_add_housing, "field 'tvAddHousing'", TextView.class);
    target.tvStartAuction = Utils.findRequiredViewAsType(source, R.id.tv_start_auction, "field 'tvStartAuction'", TextView.class);
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_pageviews, "field 'tvFlow'", TextView.class);
    target.tvHouseList = Utils.findRequiredViewAsType(source, R.id.tv_house_list, "field 'tvHouseList'", TextView.class);
    target.tvUploadOrder = Utils.findRequiredViewAsType(source, R.id.tv_upload_order, "field 'tvUploadOrder'", TextView.class);
    target.tvCgxdPageviews = Utils.findRequiredViewAsType(source, R.id.tv_cgxd_pageviews, "field 'tvCgxdPageviews'", TextView.class);
    target.tvOrderList = Utils.findRequiredViewAsType(source, R.id.tv_order_list, "field 'tvOrderList'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvAuctioning = Utils.findRequiredViewAsType(source, R.id.tv_auctioning, "field 'tvAuctioning'", TextView.class);
    target.tvAuctionList = Utils.findRequiredViewAsType(source, R.id.tv_auction_list, "field 'tvAuctionList'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", Banner.class);
    target.llTixian = Utils.findRequiredViewAsType(source, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
    target.llHouse = Utils.findRequiredViewAsType(source, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    target.llCgxd = Utils.findRequiredViewAsType(source, R.id.ll_cgxd, "field 'llCgxd'", LinearLayout.class);
    target.llAuction = Utils.findRequiredViewAsType(source, R.id.ll_auction, "field 'llAuction'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before the fields are cleared, so a second unbind call finds
    // it null and throws IllegalStateException instead of clearing fields twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference so the fragment holds no views after unbinding; code that runs
    // later, such as the broadcast receiver, must check for null.
    target.tvDayIncome = null;
    target.tvMonthIncome = null;
    target.tvAllIncome = null;
    target.llDayIncome = null;
    target.llMonthIncome = null;
    target.llAllIncome = null;
    target.btnTransfer = null;
    target.refreshLayout = null;
    target.tvAddHousing = null;
    target.tvStartAuction = null;
    target.tvFlow = null;
    target.tvHouseList = null;
    target.tvUploadOrder = null;
    target.tvCgxdPageviews = null;
    target.tvOrderList = null;
    target.tvPreview = null;
    target.tvAuctioning = null;
    target.tvAuctionList = null;
    target.tvTitle = null;
    target.ivBanner = null;
    target.llTixian = null;
    target.llHouse = null;
    target.llCgxd = null;
    target.llAuction = null;
    target.scrollView = null;
  }
}
