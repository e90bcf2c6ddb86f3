/*
 * Binds the list of house types and the next button by id, and clears both fields on unbind.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

/**
 * Binds HouseTypeActivity's views by id; findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
public class HouseTypeActivity_ViewBinding implements Unbinder {
  private HouseTypeActivity target;

  @UiThread
  public HouseTypeActivity_ViewBinding(HouseTypeActivity target) {
    // The decor view serves as the root, so this must run after the layout is attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseTypeActivity_ViewBinding(HouseTypeActivity target, View source) {
    this.target = target;

    // The id is listView in camelCase; the XML must use exactly this name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeActivity target = this.target;
    // unbind runs only once: after target is cleared, another call throws instead of touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btNext = null;
  }
}
