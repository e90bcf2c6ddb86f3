/*
 * Connects the annotated fields of AddedHouseTypeInfoActivity to views found under a root view,
 * and sends clicks on both buttons to its onViewClicked. A required lookup throws an exception
 * naming the field when the id is missing or has the wrong view type. unbind reverses this wiring
 * and may be called only once.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class AddedHouseTypeInfoActivity_ViewBinding implements Unbinder {
  private AddedHouseTypeInfoActivity target;

  private View btKeepAddView;

  private View btOkView;

  @UiThread
  public AddedHouseTypeInfoActivity_ViewBinding(AddedHouseTypeInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddedHouseTypeInfoActivity_ViewBinding(final AddedHouseTypeInfoActivity target,
                                                View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_keep_add, "field 'btKeepAdd' and method 'onViewClicked'");
    target.btKeepAdd = Utils.castView(view, R.id.bt_keep_add, "field 'btKeepAdd'", Button.class);
    // The button view is kept so that unbind can remove its click listener.
    btKeepAddView = view;
    // DebouncingOnClickListener ignores a second click posted before the first has been handled,
    // so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedHouseTypeInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btKeepAdd = null;
    target.btOk = null;

    btKeepAddView.setOnClickListener(null);
    btKeepAddView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
