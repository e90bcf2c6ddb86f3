/*
 * Fills the room type name view and the nested RecyclerView of a
 * HomestayRoomNameAdapter.MViewHolder from a source view, and nulls them again on unbind. unbind
 * first clears the stored holder, so a repeated call throws instead of clearing twice.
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

public class HomestayRoomNameAdapter$MViewHolder_ViewBinding implements Unbinder {
  private HomestayRoomNameAdapter.MViewHolder target;

  @UiThread
  public HomestayRoomNameAdapter$MViewHolder_ViewBinding(HomestayRoomNameAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'tvOneName'", TextView.class);
    // This call throws if the layout lacks room_name_recyclerview or that view is not a
    // RecyclerView.
    target.roomNameRecyclerview = Utils.findRequiredViewAsType(source, R.id.room_name_recyclerview, "field 'roomNameRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomestayRoomNameAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOneName = null;
    target.roomNameRecyclerview = null;
  }
}
