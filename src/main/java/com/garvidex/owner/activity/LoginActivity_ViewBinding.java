/*
 * Connects seven views in a LoginActivity's layout to the activity's fields, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor accepts any root view. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view has another type,
 * and names the quoted field in the message. The stored target doubles as a flag, so unbind can
 * only succeed once.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which unbind sets to null to record that bindings are cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Views are found only if the activity's layout is already inflated into its window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails on the check above.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views it was bound to.
    target.tvCancel = null;
    target.tvRegister = null;
    target.ivIcon = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivWeixin = null;
    target.ivAli = null;
  }
}
