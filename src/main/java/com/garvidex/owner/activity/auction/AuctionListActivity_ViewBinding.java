/*
 * Binds the auction list's tab strip and pager by id, and clears both on unbind. The two lookups
 * run in order, and either one throws if its view is absent.
 */
package com.garvidex.owner.activity.auction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

/**
 * Binds AuctionListActivity's views by id; findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
public class AuctionListActivity_ViewBinding implements Unbinder {
  private AuctionListActivity target;

  @UiThread
  public AuctionListActivity_ViewBinding(AuctionListActivity target) {
    // The root is the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionListActivity_ViewBinding(AuctionListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Expects a ViewPager; a subclass in the layout also satisfies the type check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionListActivity target = this.target;
    // With target already null, unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
