/*
 * Connects the single CheckedTextView of an item_house_room row to HouseRoomAdapter.MViewHolder
 * and releases it. The constructor runs from ButterKnife.bind when the holder is built. unbind
 * clears the field and drops its target first, so it throws if called a second time.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class HouseRoomAdapter$MViewHolder_ViewBinding implements Unbinder {
  private HouseRoomAdapter.MViewHolder target;

  @UiThread
  public HouseRoomAdapter$MViewHolder_ViewBinding(HouseRoomAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkedTextView'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseRoomAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedTextView = null;
  }
}
