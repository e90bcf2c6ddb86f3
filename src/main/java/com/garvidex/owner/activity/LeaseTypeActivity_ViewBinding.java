/*
 * Looks up the lease type screen's label, four check items and next button by id and stores them
 * in the activity's fields. Clicks on the five clickable views are routed to the activity's single
 * onViewClicked handler through debouncing listeners. Each clickable view is also kept in its own
 * field here, because unbind must reach it again to remove the listener after the activity's
 * fields are cleared.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class LeaseTypeActivity_ViewBinding implements Unbinder {
  private LeaseTypeActivity target;

  /**
   * Holds the clicked view apart from the activity field, so unbind can detach its listener even
   * after the target's fields are set to null.
   */
  private View ctReserveType1ClickView;

  private View ctReserveType2ClickView;

  private View ctRentType1ClickView;

  private View ctRentType2ClickView;

  private View btNextClickView;

  @UiThread
  public LeaseTypeActivity_ViewBinding(LeaseTypeActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseTypeActivity_ViewBinding(final LeaseTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    // Finds the view untyped first, so the same reference serves both the typed field and the
    // click wiring. The description names the field and method in the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.ct_reserve_type_1, "field 'ctReserveType1' and method 'onViewClicked'");
    target.ctReserveType1 = Utils.castView(view, R.id.ct_reserve_type_1, "field 'ctReserveType1'", CheckedTextView.class);
    ctReserveType1ClickView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, passing the clicked
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_reserve_type_2, "field 'ctReserveType2' and method 'onViewClicked'");
    target.ctReserveType2 = Utils.castView(view, R.id.ct_reserve_type_2, "field 'ctReserveType2'", CheckedTextView.class);
    ctReserveType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_rent_type_1, "field 'ctRentType1' and method 'onViewClicked'");
    target.ctRentType1 = Utils.castView(view, R.id.ct_rent_type_1, "field 'ctRentType1'", CheckedTextView.class);
    ctRentType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_rent_type_2, "field 'ctRentType2' and method 'onViewClicked'");
    target.ctRentType2 = Utils.castView(view, R.id.ct_rent_type_2, "field 'ctRentType2'", CheckedTextView.class);
    ctRentType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseTypeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRentType = null;
    target.ctReserveType1 = null;
    target.ctReserveType2 = null;
    target.ctRentType1 = null;
    target.ctRentType2 = null;
    target.btNext = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listeners.
    ctReserveType1ClickView.setOnClickListener(null);
    ctReserveType1ClickView = null;
    ctReserveType2ClickView.setOnClickListener(null);
    ctReserveType2ClickView = null;
    ctRentType1ClickView.setOnClickListener(null);
    ctRentType1ClickView = null;
    ctRentType2ClickView.setOnClickListener(null);
    ctRentType2ClickView = null;
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;
  }
}
