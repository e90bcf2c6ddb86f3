/*
 * Binds CgxdPagerviewsActivity's recycler view and refresh layout by resource id, searching the
 * window's decor view when no source view is given. unbind clears both fields and throws if called
 * a second time.
 */
package com.garvidex.owner.activity.cgxd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CgxdPagerviewsActivity_ViewBinding implements Unbinder {
  private CgxdPagerviewsActivity target;

  @UiThread
  public CgxdPagerviewsActivity_ViewBinding(CgxdPagerviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CgxdPagerviewsActivity_ViewBinding(CgxdPagerviewsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CgxdPagerviewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
