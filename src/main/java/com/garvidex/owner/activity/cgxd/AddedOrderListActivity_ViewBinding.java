/*
 * Binds AddedOrderListActivity's recycler view and both buttons by resource id and sends clicks on
 * either button to its onViewClicked. Both click paths use DebouncingOnClickListener, which
 * filters rapid repeat clicks. unbind reverses this, clearing the fields and listeners, and throws
 * if called a second time.
 */
package com.garvidex.owner.activity.cgxd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class AddedOrderListActivity_ViewBinding implements Unbinder {
  private AddedOrderListActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view7f09004f;

  private View view7f090051;

  @UiThread
  public AddedOrderListActivity_ViewBinding(AddedOrderListActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddedOrderListActivity_ViewBinding(final AddedOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The required lookup throws if the view is absent; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.bt_keep_add, "field 'btKeepAdd' and method 'onViewClicked'");
    target.btKeepAdd = Utils.castView(view, R.id.bt_keep_add, "field 'btKeepAdd'", Button.class);
    view7f09004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked switches on the clicked view's id, so one method serves both buttons.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedOrderListActivity target = this.target;
    // Nulling target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btKeepAdd = null;
    target.btOk = null;

    // Listeners are removed so the buttons no longer hold the activity through the anonymous
    // listeners.
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
  }
}
