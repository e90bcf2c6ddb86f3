/*
 * Binds a tag row holder's single CheckedTextView to its id and nulls it on unbind. Unbind works
 * once, then throws, since the target is dropped on the first call.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class FacilityLinearAdapter$MViewHolder_ViewBinding implements Unbinder {
  private FacilityLinearAdapter.MViewHolder target;

  @UiThread
  public FacilityLinearAdapter$MViewHolder_ViewBinding(FacilityLinearAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Throws if check_text is missing or is not a CheckedTextView, naming the field in the
    // message.
    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkedTextView'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityLinearAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedTextView = null;
  }
}
