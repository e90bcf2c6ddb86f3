/*
 * Binds the four view fields of OrderHouseListActivity by id and nulls them again on unbind. Each
 * lookup is required and typed, so a missing id or a view of the wrong class fails when binding
 * rather than on later use. unbind may run only once; a second call throws IllegalStateException.
 */
package com.garvidex.owner.activity.cgxd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderHouseListActivity_ViewBinding implements Unbinder {
  private OrderHouseListActivity target;

  @UiThread
  public OrderHouseListActivity_ViewBinding(OrderHouseListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHouseListActivity_ViewBinding(OrderHouseListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btAll = Utils.findRequiredViewAsType(source, R.id.bt_all, "field 'btAll'", Button.class);
    target.btAllOnclick = Utils.findRequiredViewAsType(source, R.id.bt_all_onclick, "field 'btAllOnclick'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHouseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.btAll = null;
    target.btAllOnclick = null;
  }
}
