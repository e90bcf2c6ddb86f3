/*
 * Assigns the tab strip, the title and the pager to the activity by id. All three lookups must
 * succeed, or construction throws before the later fields are set.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.garvidex.owner.view.CustomerNoScrollViewPager;

/**
 * Binds EvaluateManageActivity's views by id; findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
public class EvaluateManageActivity_ViewBinding implements Unbinder {
  private EvaluateManageActivity target;

  @UiThread
  public EvaluateManageActivity_ViewBinding(EvaluateManageActivity target) {
    // Binds against the decor view, which only holds these views once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateManageActivity_ViewBinding(EvaluateManageActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout must declare CustomerNoScrollViewPager itself for this id; a plain ViewPager
    // there fails the type check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomerNoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateManageActivity target = this.target;
    // A cleared binding cannot be unbound again; the null target is the marker that it already
    // was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvTitle = null;
    target.viewPager = null;
  }
}
