/*
 * Fills the four view fields of an AddedHouseTypeInfoAdapter row holder from the holder's item
 * view and clears them again on unbind. There is only a constructor that takes an explicit source
 * view. Every lookup is required, so a missing id or a view of the wrong type throws while the
 * holder is being constructed.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class AddedHouseTypeInfoAdapter$MViewHolder_ViewBinding implements Unbinder {
  private AddedHouseTypeInfoAdapter.MViewHolder target;

  @UiThread
  public AddedHouseTypeInfoAdapter$MViewHolder_ViewBinding(AddedHouseTypeInfoAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedHouseTypeInfoAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.text1 = null;
    target.tvEdit = null;
    target.text2 = null;
    target.linearLayout = null;
  }
}
