/*
 * Fills AddYhkActivity's two view fields by id and clears them on unbind. The one-argument
 * constructor roots the lookups at the window's decor view. A missing view or one of the wrong
 * type makes findRequiredViewAsType throw. Because unbind nulls the target before clearing,
 * calling it twice throws IllegalStateException.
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

public class AddYhkActivity_ViewBinding implements Unbinder {
  private AddYhkActivity target;

  @UiThread
  public AddYhkActivity_ViewBinding(AddYhkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYhkActivity_ViewBinding(AddYhkActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddBankCard = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddYhkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAddBankCard = null;
  }
}
