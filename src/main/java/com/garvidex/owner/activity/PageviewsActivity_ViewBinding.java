/*
 * Connects PageviewsActivity's list and refresh layout fields to its layout views and clears them
 * on unbind.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageviewsActivity_ViewBinding implements Unbinder {
  private PageviewsActivity target;

  @UiThread
  public PageviewsActivity_ViewBinding(PageviewsActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageviewsActivity_ViewBinding(PageviewsActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or of another type, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageviewsActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
