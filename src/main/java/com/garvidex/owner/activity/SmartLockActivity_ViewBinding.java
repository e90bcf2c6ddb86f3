/*
 * Fills SmartLockActivity's title and image fields from a view tree and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * whatever root it is given. unbind then sets both fields back to null.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

/**
 * Binds SmartLockActivity's views by id; findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
public class SmartLockActivity_ViewBinding implements Unbinder {
  private SmartLockActivity target;

  @UiThread
  public SmartLockActivity_ViewBinding(SmartLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartLockActivity_ViewBinding(SmartLockActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockActivity target = this.target;
    // Calling unbind a second time throws here instead of doing nothing. This works because the
    // target field is cleared before the view fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
  }
}
