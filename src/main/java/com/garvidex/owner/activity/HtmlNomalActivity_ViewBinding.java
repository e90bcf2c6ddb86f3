/*
 * Binds the single WebView field wv_find of HtmlNomalActivity from its layout and clears it again
 * on unbind().
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class HtmlNomalActivity_ViewBinding implements Unbinder {
  private HtmlNomalActivity target;

  @UiThread
  public HtmlNomalActivity_ViewBinding(HtmlNomalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlNomalActivity_ViewBinding(HtmlNomalActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks a WebView with id wv_find, so the activity can rely on the field
    // being set after binding.
    target.wv_find = Utils.findRequiredViewAsType(source, R.id.wv_find, "field 'wv_find'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlNomalActivity target = this.target;
    // Throws on a second unbind() because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_find = null;
  }
}
