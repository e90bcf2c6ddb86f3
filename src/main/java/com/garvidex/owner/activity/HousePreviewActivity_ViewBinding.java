/*
 * Finds the preview screen's tab layout, pager and text view by id and assigns them to its fields,
 * then nulls them again on unbind.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class HousePreviewActivity_ViewBinding implements Unbinder {
  private HousePreviewActivity target;

  @UiThread
  public HousePreviewActivity_ViewBinding(HousePreviewActivity target) {
    // Without an explicit source view, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousePreviewActivity_ViewBinding(HousePreviewActivity target, View source) {
    this.target = target;

    // Each lookup fails when the view is missing or of another type, naming the quoted field in
    // the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousePreviewActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.textView = null;
  }
}
