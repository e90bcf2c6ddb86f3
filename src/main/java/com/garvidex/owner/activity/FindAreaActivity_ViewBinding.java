/*
 * Binds the activity's single RecyclerView by id and releases it in unbind.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

/**
 * Binds FindAreaActivity's views by id; findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
public class FindAreaActivity_ViewBinding implements Unbinder {
  private FindAreaActivity target;

  @UiThread
  public FindAreaActivity_ViewBinding(FindAreaActivity target) {
    // Searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAreaActivity_ViewBinding(FindAreaActivity target, View source) {
    this.target = target;

    // This layout uses the camelCase id recyclerView, not recycler_view; renaming it in the XML
    // breaks this lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAreaActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
