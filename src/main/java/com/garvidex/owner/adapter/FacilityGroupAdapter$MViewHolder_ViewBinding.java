/*
 * Binds a facility group holder's title text view and its nested RecyclerView to their ids, and
 * releases both on unbind. A second unbind throws, because the first one clears the target
 * reference.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class FacilityGroupAdapter$MViewHolder_ViewBinding implements Unbinder {
  private FacilityGroupAdapter.MViewHolder target;

  @UiThread
  public FacilityGroupAdapter$MViewHolder_ViewBinding(FacilityGroupAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The child list is looked up as a RecyclerView, so recyclerView_child in the layout must be
    // one or this constructor throws.
    target.recyclerViewChild = Utils.findRequiredViewAsType(source, R.id.recyclerView_child, "field 'recyclerViewChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityGroupAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerViewChild = null;
  }
}
