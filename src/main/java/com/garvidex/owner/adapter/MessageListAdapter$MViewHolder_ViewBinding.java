/*
 * Wires the five views of a MessageListAdapter row into its holder's fields and clears them again.
 * ButterKnife.bind on the holder runs the constructor, and unbind may succeed only once.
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

public class MessageListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MViewHolder target;

  @UiThread
  public MessageListAdapter$MViewHolder_ViewBinding(MessageListAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing or the view is
    // not of the requested type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_red_icon = Utils.findRequiredViewAsType(source, R.id.iv_red_icon, "field 'iv_red_icon'", ImageView.class);
    target.tv_msg_content = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tv_msg_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MViewHolder target = this.target;
    // The target is read into a local and nulled before the fields are cleared, so any later
    // unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.iv_red_icon = null;
    target.tv_msg_content = null;
    target.tv_time = null;
    target.item = null;
  }
}
