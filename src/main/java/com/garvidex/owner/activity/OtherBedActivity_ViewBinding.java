/*
 * Connects OtherBedActivity's four view fields to its layout and routes clicks on the bed-type
 * text and the confirm button to onViewClicked; unbind undoes both.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class OtherBedActivity_ViewBinding implements Unbinder {
  private OtherBedActivity target;

  /**
   * Keeps the bed-type view so unbind can remove its click listener after the field itself is
   * nulled.
   */
  private View view2131297088;

  /**
   * Same role for the confirm button.
   */
  private View view2131296933;

  @UiThread
  public OtherBedActivity_ViewBinding(OtherBedActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherBedActivity_ViewBinding(final OtherBedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_bed_type, "field 'tvSelectBedType' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field.
    target.tvSelectBedType = Utils.castView(view, R.id.tv_select_bed_type, "field 'tvSelectBedType'", TextView.class);
    view2131297088 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.etLenth = Utils.findRequiredViewAsType(source, R.id.et_lenth, "field 'etLenth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBedActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectBedType = null;
    target.etWidth = null;
    target.etLenth = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
