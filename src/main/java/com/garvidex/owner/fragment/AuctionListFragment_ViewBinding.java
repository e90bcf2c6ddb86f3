/*
 * Looks up the list and refresh layout in the given source view and assigns them directly to the
 * fragment's fields. Because of that direct assignment, those fields must not be private.
 */
package com.garvidex.owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AuctionListFragment's views by id; findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
public class AuctionListFragment_ViewBinding implements Unbinder {
  private AuctionListFragment target;

  @UiThread
  public AuctionListFragment_ViewBinding(AuctionListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionListFragment target = this.target;
    // unbind works only once: target is nulled first, so a second call throws. Clearing the fields
    // afterwards leaves the fragment with no references to those views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
