/*
 * Binds the six view fields of HMHouseListFragment by id from an inflated view, failing when a
 * required view is missing or of another type, and unbind sets them all back to null.
 */
package com.garvidex.owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HMHouseListFragment_ViewBinding implements Unbinder {
  private HMHouseListFragment target;

  @UiThread
  public HMHouseListFragment_ViewBinding(HMHouseListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btAll = Utils.findRequiredViewAsType(source, R.id.bt_all, "field 'btAll'", Button.class);
    target.btAllOnclick = Utils.findRequiredViewAsType(source, R.id.bt_all_onclick, "field 'btAllOnclick'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    // llEmptyView is declared as a plain View, so it is looked up without a type check.
    target.llEmptyView = Utils.findRequiredView(source, R.id.ll_empty_view, "field 'llEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HMHouseListFragment target = this.target;
    // A second unbind throws; nulling target first makes this binding single-use, and the
    // fragment's null checks on smartRefreshLayout rely on these fields being cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.btAll = null;
    target.btAllOnclick = null;
    target.bottomLayout = null;
    target.llEmptyView = null;
  }
}
