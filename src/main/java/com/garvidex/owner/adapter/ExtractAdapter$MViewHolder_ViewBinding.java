/*
 * Binds the three text view fields of an extraction row holder to their ids in the row view and
 * clears them on unbind. Unbind works once per binding, since it drops the target and a second
 * call throws IllegalStateException.
 */
package com.garvidex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class ExtractAdapter$MViewHolder_ViewBinding implements Unbinder {
  private ExtractAdapter.MViewHolder target;

  @UiThread
  public ExtractAdapter$MViewHolder_ViewBinding(ExtractAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a TextView, so layout ids
    // and holder fields must stay in step.
    target.tvExtractBack = Utils.findRequiredViewAsType(source, R.id.tv_extract_back, "field 'tvExtractBack'", TextView.class);
    target.tvExtractDate = Utils.findRequiredViewAsType(source, R.id.tv_extract_date, "field 'tvExtractDate'", TextView.class);
    target.tvExtractAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_extract_all_amount, "field 'tvExtractAllAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExtractBack = null;
    target.tvExtractDate = null;
    target.tvExtractAllAmount = null;
  }
}
