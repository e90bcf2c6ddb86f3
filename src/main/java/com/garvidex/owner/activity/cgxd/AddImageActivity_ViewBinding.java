/*
 * Binds the image screen's single RecyclerView by id and releases it on unbind.
 */
package com.garvidex.owner.activity.cgxd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

/**
 * Binds AddImageActivity's views by id; findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
public class AddImageActivity_ViewBinding implements Unbinder {
  private AddImageActivity target;

  @UiThread
  public AddImageActivity_ViewBinding(AddImageActivity target) {
    // Searches from the decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddImageActivity_ViewBinding(AddImageActivity target, View source) {
    this.target = target;

    // Uses the snake_case id recycler_view, unlike the camelCase recyclerView in some other
    // layouts.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
