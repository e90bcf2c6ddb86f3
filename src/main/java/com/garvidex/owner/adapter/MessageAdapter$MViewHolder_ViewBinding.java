/*
 * Wires the four views of a MessageAdapter row into its holder's fields and clears them again. The
 * constructor runs when ButterKnife.bind is called on the holder. Unbind may then be called once;
 * a second call throws.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class MessageAdapter$MViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MViewHolder target;

  @UiThread
  public MessageAdapter$MViewHolder_ViewBinding(MessageAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view has another type, so the row layout must keep all four ids.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_msg_type = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tv_msg_type'", TextView.class);
    target.tv_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tv_unread_count'", TextView.class);
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_msg_type = null;
    target.tv_unread_count = null;
    target.item = null;
  }
}
