/*
 * Binds the views of PublicServiceActivity and sends taps on both answer rows to its
 * onViewClicked. Each row is also kept in its own field so that unbind, after nulling the
 * activity's fields, can remove the click listeners. A second unbind throws because the target is
 * already cleared.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class PublicServiceActivity_ViewBinding implements Unbinder {
  private PublicServiceActivity target;

  private View llYesView;
  private View llNoView;

  @UiThread
  public PublicServiceActivity_ViewBinding(PublicServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicServiceActivity_ViewBinding(final PublicServiceActivity target, View source) {
    this.target = target;

    View view;
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    // Fetched once as a plain View so the same object serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onViewClicked'");
    target.llYes = Utils.castView(view, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    llYesView = view;
    // DebouncingOnClickListener ignores a click that follows too soon after the previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onViewClicked'");
    target.llNo = Utils.castView(view, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    llNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYes = null;
    target.llYes = null;
    target.ivNo = null;
    target.llNo = null;
    target.tvName = null;

    // Removing the listeners drops their hold on the activity, which the anonymous listeners reach
    // through the final target parameter.
    llYesView.setOnClickListener(null);
    llYesView = null;
    llNoView.setOnClickListener(null);
    llNoView = null;
  }
}
