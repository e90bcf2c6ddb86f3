/*
 * Connects the checkable text view of a TagAdapter row holder to its layout view, and clears that
 * reference in unbind.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class TagAdapter$MViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.MViewHolder target;

  @UiThread
  public TagAdapter$MViewHolder_ViewBinding(TagAdapter.MViewHolder target, View source) {
    this.target = target;

    // The view must be a CheckedTextView, because TagAdapter's click listener casts it and toggles
    // it.
    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkedTextView'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedTextView = null;
  }
}
