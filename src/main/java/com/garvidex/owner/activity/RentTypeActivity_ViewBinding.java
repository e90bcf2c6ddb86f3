/*
 * Wires RentTypeActivity's annotated view fields to views found by id and routes their clicks to
 * onClickView. The constructor looks up each view, casts it to its field's type, and fails if a
 * required view is missing. Eight of the nine views also get a debouncing click listener, and
 * those eight are kept so unbind can detach their listeners. unbind clears the activity's view
 * fields and those listeners, and may run only once.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class RentTypeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RentTypeActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View tvRentTypeView;
  private View tvNormalBookingView;
  private View ivNormalBookingView;
  private View llNormalBookingView;
  private View tvAuctionView;
  private View ivAuctionView;
  private View llAuctionView;
  private View tvConfirmView;

  @UiThread
  public RentTypeActivity_ViewBinding(RentTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentTypeActivity_ViewBinding(final RentTypeActivity target, View source) {
    this.target = target;

    View view;
    // tvMoreSelect has no click handler, so only its field is assigned.
    target.tvMoreSelect = Utils.findRequiredViewAsType(source, R.id.tv_more_select, "field 'tvMoreSelect'", TextView.class);
    // The description string goes into the error message when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.tv_rent_type, "field 'tvRentType' and method 'onClickView'");
    target.tvRentType = Utils.castView(view, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    tvRentTypeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on confirm does
    // not normally send the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onClickView can switch on its id.
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_booking, "field 'tvNormalBooking' and method 'onClickView'");
    target.tvNormalBooking = Utils.castView(view, R.id.tv_normal_booking, "field 'tvNormalBooking'", TextView.class);
    tvNormalBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_normal_booking, "field 'ivNormalBooking' and method 'onClickView'");
    target.ivNormalBooking = Utils.castView(view, R.id.iv_normal_booking, "field 'ivNormalBooking'", ImageView.class);
    ivNormalBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_booking, "field 'llNormalBooking' and method 'onClickView'");
    target.llNormalBooking = Utils.castView(view, R.id.ll_normal_booking, "field 'llNormalBooking'", LinearLayout.class);
    llNormalBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auction, "field 'tvAuction' and method 'onClickView'");
    target.tvAuction = Utils.castView(view, R.id.tv_auction, "field 'tvAuction'", TextView.class);
    tvAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auction, "field 'ivAuction' and method 'onClickView'");
    target.ivAuction = Utils.castView(view, R.id.iv_auction, "field 'ivAuction'", ImageView.class);
    ivAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auction, "field 'llAuction' and method 'onClickView'");
    target.llAuction = Utils.castView(view, R.id.ll_auction, "field 'llAuction'", LinearLayout.class);
    llAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws IllegalStateException on a second call because target is already null by then.
    RentTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they stop holding the views.
    target.tvMoreSelect = null;
    target.tvRentType = null;
    target.tvNormalBooking = null;
    target.ivNormalBooking = null;
    target.llNormalBooking = null;
    target.tvAuction = null;
    target.ivAuction = null;
    target.llAuction = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous listener classes, each of which references the
    // activity.
    tvRentTypeView.setOnClickListener(null);
    tvRentTypeView = null;
    tvNormalBookingView.setOnClickListener(null);
    tvNormalBookingView = null;
    ivNormalBookingView.setOnClickListener(null);
    ivNormalBookingView = null;
    llNormalBookingView.setOnClickListener(null);
    llNormalBookingView = null;
    tvAuctionView.setOnClickListener(null);
    tvAuctionView = null;
    ivAuctionView.setOnClickListener(null);
    ivAuctionView = null;
    llAuctionView.setOnClickListener(null);
    llAuctionView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
