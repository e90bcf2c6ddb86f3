/*
 * Binds views from a layout into the fields of a PriceDisciplineActivity and wires eleven
 * clickable views so that each tap reaches the activity's single onViewClicked(View) handler. The
 * constructor must run after the activity's content view exists, because every lookup is required
 * and fails when its view is absent. Each clickable view is also kept in a field of this object so
 * that unbind, called once, can detach its listener and drop the references back to the activity.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class PriceDisciplineActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, which uses that null to
   * detect a second call.
   */
  private PriceDisciplineActivity target;

  /**
   * Each of these eleven fields holds one clickable view after binding, only so unbind can remove
   * its click listener; the constructor assigns them in the same order unbind clears them.
   */
  private View view2131296742;
  private View view2131296762;
  private View view2131296746;
  private View view2131296745;
  private View view2131296337;
  private View view2131296950;
  private View view2131296464;
  private View view2131297108;
  private View view2131296479;
  private View view2131296741;
  private View view2131296739;

  /**
   * Looks views up under the activity window's decor view, so it only works once the activity's
   * layout has been set.
   */
  @UiThread
  public PriceDisciplineActivity_ViewBinding(PriceDisciplineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. findRequiredView and findRequiredViewAsType throw with the
   * quoted field description when an id is missing, and castView throws when the view is not the
   * declared class, so a layout change that drops or retypes any of these ids fails here at bind
   * time rather than later as a null field.
   */
  @UiThread
  public PriceDisciplineActivity_ViewBinding(final PriceDisciplineActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, cast into the activity field,
    // then stored in its own field here.
    View view;
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_deposit, "field 'rlDeposit' and method 'onViewClicked'");
    target.rlDeposit = Utils.castView(view, R.id.rl_deposit, "field 'rlDeposit'", RelativeLayout.class);
    view2131296742 = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell the eleven
    // sources apart by v's id; the debouncing base class suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOtherExpenses = Utils.findRequiredViewAsType(source, R.id.tv_other_expenses, "field 'tvOtherExpenses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_expenses, "field 'rlOtherExpenses' and method 'onViewClicked'");
    target.rlOtherExpenses = Utils.castView(view, R.id.rl_other_expenses, "field 'rlOtherExpenses'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHideTip = Utils.findRequiredViewAsType(source, R.id.tv_hide_tip, "field 'tvHideTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hide_tip, "field 'rlHideTip' and method 'onViewClicked'");
    target.rlHideTip = Utils.castView(view, R.id.rl_hide_tip, "field 'rlHideTip'", RelativeLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlFkwy is the one rl_ row bound without a companion text view.
    view = Utils.findRequiredView(source, R.id.rl_fkwy, "field 'rlFkwy' and method 'onViewClicked'");
    target.rlFkwy = Utils.castView(view, R.id.rl_fkwy, "field 'rlFkwy'", RelativeLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btOK is typed as TextView, so the element behind bt_ok may be any TextView subclass.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOK' and method 'onViewClicked'");
    target.btOK = Utils.castView(view, R.id.bt_ok, "field 'btOK'", TextView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group gets no listener here; any checked-change handling has to be attached by the
    // activity itself.
    target.rgClipCoupons = Utils.findRequiredViewAsType(source, R.id.rg_clip_coupons, "field 'rgClipCoupons'", RadioGroup.class);
    // For the day and the time price, both the text view and its fl_ layout are clickable, so
    // onViewClicked may receive either of the two ids from that area.
    view = Utils.findRequiredView(source, R.id.tv_day_price, "field 'tvDayPrice' and method 'onViewClicked'");
    target.tvDayPrice = Utils.castView(view, R.id.tv_day_price, "field 'tvDayPrice'", TextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_day_price, "field 'flDayPrice' and method 'onViewClicked'");
    target.flDayPrice = Utils.castView(view, R.id.fl_day_price, "field 'flDayPrice'", LinearLayout.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_price, "field 'tvTimePrice' and method 'onViewClicked'");
    target.tvTimePrice = Utils.castView(view, R.id.tv_time_price, "field 'tvTimePrice'", TextView.class);
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_time_price, "field 'flTimePrice' and method 'onViewClicked'");
    target.flTimePrice = Utils.castView(view, R.id.fl_time_price, "field 'flTimePrice'", LinearLayout.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel_order, "field 'rlCancelOrder' and method 'onViewClicked'");
    target.rlCancelOrder = Utils.castView(view, R.id.rl_cancel_order, "field 'rlCancelOrder'", RelativeLayout.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddGuest = Utils.findRequiredViewAsType(source, R.id.tv_add_guest, "field 'tvAddGuest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_guest, "field 'rlAddGuest' and method 'onViewClicked'");
    target.rlAddGuest = Utils.castView(view, R.id.rl_add_guest, "field 'rlAddGuest'", RelativeLayout.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once: a second call finds target already null and throws. The
   * activity's view fields are nulled first, then each stored view has its listener removed, so
   * the anonymous listeners, which capture the activity, no longer keep it reachable from those
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PriceDisciplineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeposit = null;
    target.rlDeposit = null;
    target.tvOtherExpenses = null;
    target.rlOtherExpenses = null;
    target.tvHideTip = null;
    target.rlHideTip = null;
    target.rlFkwy = null;
    target.btOK = null;
    target.rgClipCoupons = null;
    target.tvDayPrice = null;
    target.flDayPrice = null;
    target.tvTimePrice = null;
    target.flTimePrice = null;
    target.tvCancelOrder = null;
    target.rlCancelOrder = null;
    target.tvAddGuest = null;
    target.rlAddGuest = null;

    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
  }
}
