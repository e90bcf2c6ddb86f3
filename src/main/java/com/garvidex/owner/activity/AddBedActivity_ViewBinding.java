/*
 * Assigns AddBedActivity's five view fields from the layout by id. The one-argument constructor
 * searches the window's decor view, and the two-argument form searches a given view. unbind sets
 * the fields and the stored target to null, and calling it twice throws IllegalStateException.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class AddBedActivity_ViewBinding implements Unbinder {
  private AddBedActivity target;

  @UiThread
  public AddBedActivity_ViewBinding(AddBedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBedActivity_ViewBinding(AddBedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when a view is missing
    // or has the wrong type.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.bedRecyclerview = Utils.findRequiredViewAsType(source, R.id.bed_recyclerview, "field 'bedRecyclerview'", RecyclerView.class);
    target.selectBedRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_bed_recyclerview, "field 'selectBedRecyclerview'", RecyclerView.class);
    target.tvAddCustomBed = Utils.findRequiredViewAsType(source, R.id.tv_add_custom_bed, "field 'tvAddCustomBed'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind throw.
    this.target = null;

    target.tvOne = null;
    target.bedRecyclerview = null;
    target.selectBedRecyclerview = null;
    target.tvAddCustomBed = null;
    target.tvConfirm = null;
  }
}
