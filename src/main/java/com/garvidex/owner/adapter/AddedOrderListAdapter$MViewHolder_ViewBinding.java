/*
 * Fills the edit label, the text line and the nested image RecyclerView of an
 * AddedOrderListAdapter row holder, and clears them on unbind. Every lookup is required, so a
 * missing id or a view of another type throws while the holder is built. This happens before the
 * holder's constructor goes on to configure the nested list.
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

public class AddedOrderListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private AddedOrderListAdapter.MViewHolder target;

  @UiThread
  public AddedOrderListAdapter$MViewHolder_ViewBinding(AddedOrderListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedOrderListAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as spent, so any later unbind throws.
    this.target = null;

    target.tvEdit = null;
    target.text2 = null;
    target.recyclerView = null;
  }
}
