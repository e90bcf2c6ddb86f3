/*
 * Binds the six view fields of an HMHouseListAdapter.MViewHolder to views found by id under a
 * source view, and clears them on unbind. The constructor looks up each view and casts it to the
 * field's type. unbind clears the holder reference first and then every field, so a second call
 * fails instead of running twice.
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

public class HMHouseListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private HMHouseListAdapter.MViewHolder target;

  @UiThread
  public HMHouseListAdapter$MViewHolder_ViewBinding(HMHouseListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated row layout or the view
    // has another type; the quoted field name goes into that error message.
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvRemarkes = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarkes'", TextView.class);
    target.tvOnclick = Utils.findRequiredViewAsType(source, R.id.tv_onclick, "field 'tvOnclick'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.checked_text, "field 'checkedTextView'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HMHouseListAdapter.MViewHolder target = this.target;
    // A null target means unbind has already run, so this check is the only guard against clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHouse = null;
    target.tvHouseName = null;
    target.tvRemarkes = null;
    target.tvOnclick = null;
    target.tvState = null;
    target.checkedTextView = null;
  }
}
