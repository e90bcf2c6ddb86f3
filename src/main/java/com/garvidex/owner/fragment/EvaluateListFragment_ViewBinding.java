/*
 * Connects the two list views of an EvaluateListFragment to their fields when bound to a layout,
 * and clears them again on unbind so the fragment does not keep views that are gone.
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

public class EvaluateListFragment_ViewBinding implements Unbinder {
  private EvaluateListFragment target;

  @UiThread
  public EvaluateListFragment_ViewBinding(EvaluateListFragment target, View source) {
    this.target = target;

    // Both lookups fail at bind time if the layout lacks the id or the view has another type.
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recyclerView, "field 'itemRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListFragment target = this.target;
    // A second unbind is an error, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.itemRecyclerView = null;
    target.refreshLayout = null;
  }
}
