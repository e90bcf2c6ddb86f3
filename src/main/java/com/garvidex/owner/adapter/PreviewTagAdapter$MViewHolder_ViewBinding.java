/*
 * Connects the preview tag row's text view to its holder: the constructor looks it up once by id,
 * and unbind releases it, once only.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class PreviewTagAdapter$MViewHolder_ViewBinding implements Unbinder {
  private PreviewTagAdapter.MViewHolder target;

  @UiThread
  public PreviewTagAdapter$MViewHolder_ViewBinding(PreviewTagAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView; the quoted text
    // names the field in the error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewTagAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
