/*
 * Wires the image, name, action, remarks and check box views of an OrderListAdapter row into its
 * holder's fields and clears them again. ButterKnife.bind on the holder runs the constructor, and
 * unbind can succeed only once.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class OrderListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.MViewHolder target;

  @UiThread
  public OrderListAdapter$MViewHolder_ViewBinding(OrderListAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // has another type. rvHouse is looked up as an ImageView.
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvOnclick = Utils.findRequiredViewAsType(source, R.id.tv_onclick, "field 'tvOnclick'", TextView.class);
    target.tvRemarkes = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarkes'", TextView.class);
    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.checked_text, "field 'checkedTextView'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.MViewHolder target = this.target;
    // Clearing target before the fields turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHouse = null;
    target.tvHouseName = null;
    target.tvOnclick = null;
    target.tvRemarkes = null;
    target.checkedTextView = null;
  }
}
