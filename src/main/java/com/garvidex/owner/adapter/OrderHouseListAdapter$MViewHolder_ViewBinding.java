/*
 * Wires the check box, image, address and upload views of an OrderHouseListAdapter row into its
 * holder's fields and clears them again. ButterKnife.bind on the holder runs the constructor, and
 * unbind is allowed only once.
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

public class OrderHouseListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private OrderHouseListAdapter.MViewHolder target;

  @UiThread
  public OrderHouseListAdapter$MViewHolder_ViewBinding(OrderHouseListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, raises an exception that
    // names the quoted field.
    target.checkedText = Utils.findRequiredViewAsType(source, R.id.checked_text, "field 'checkedText'", CheckedTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHouseListAdapter.MViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedText = null;
    target.imageView = null;
    target.tvAddress = null;
    target.tvUpload = null;
  }
}
