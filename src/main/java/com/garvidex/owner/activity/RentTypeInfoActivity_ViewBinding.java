/*
 * Binds RentTypeInfoActivity's views by id into its annotated fields. Clicks on the hour row, the
 * day row and the confirm text are routed to the activity's onClickView. unbind reverses all of
 * this exactly once: it nulls the fields and detaches the three click listeners.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class RentTypeInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null so that a second unbind call can be detected.
   */
  private RentTypeInfoActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View llHourTypeView;
  private View llDayTypeView;
  private View tvConfirmView;

  @UiThread
  public RentTypeInfoActivity_ViewBinding(RentTypeInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentTypeInfoActivity_ViewBinding(final RentTypeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not found. castView also checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_hour_type, "field 'llHourType' and method 'onClickView'");
    target.llHourType = Utils.castView(view, R.id.ll_hour_type, "field 'llHourType'", LinearLayout.class);
    llHourTypeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap on a row does
    // not toggle it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etAmMoney = Utils.findRequiredViewAsType(source, R.id.et_am_money, "field 'etAmMoney'", EditText.class);
    target.etPmMoney = Utils.findRequiredViewAsType(source, R.id.et_pm_money, "field 'etPmMoney'", EditText.class);
    target.etHourRange = Utils.findRequiredViewAsType(source, R.id.et_hour_range, "field 'etHourRange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_day_type, "field 'llDayType' and method 'onClickView'");
    target.llDayType = Utils.castView(view, R.id.ll_day_type, "field 'llDayType'", LinearLayout.class);
    llDayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etDayMoney = Utils.findRequiredViewAsType(source, R.id.et_day_money, "field 'etDayMoney'", EditText.class);
    target.etDayRange = Utils.findRequiredViewAsType(source, R.id.et_day_range, "field 'etDayRange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ivHourType = Utils.findRequiredViewAsType(source, R.id.iv_hour_type, "field 'ivHourType'", ImageView.class);
    target.ivDayType = Utils.findRequiredViewAsType(source, R.id.iv_day_type, "field 'ivDayType'", ImageView.class);
    target.llHous = Utils.findRequiredViewAsType(source, R.id.ll_hous, "field 'llHous'", LinearLayout.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentTypeInfoActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHourType = null;
    target.etAmMoney = null;
    target.etPmMoney = null;
    target.etHourRange = null;
    target.llDayType = null;
    target.etDayMoney = null;
    target.etDayRange = null;
    target.tvConfirm = null;
    target.ivHourType = null;
    target.ivDayType = null;
    target.llHous = null;
    target.llDay = null;

    // Listeners are removed through the stored views, because the matching fields on the activity
    // were nulled above.
    llHourTypeView.setOnClickListener(null);
    llHourTypeView = null;
    llDayTypeView.setOnClickListener(null);
    llDayTypeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
