/*
 * Binds the nine views of SettingActivity by id into its fields and clears them on unbind. The
 * single-argument constructor looks them up under the activity window's decor view. Each lookup
 * requires the id to exist and the view to match the requested class, and throws otherwise, so a
 * layout change that drops or retypes one of these ids fails as soon as the screen is bound.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tvAcountSafe = Utils.findRequiredViewAsType(source, R.id.tv_acount_safe, "field 'tvAcountSafe'", TextView.class);
    target.tvAboutApp = Utils.findRequiredViewAsType(source, R.id.tv_about_app, "field 'tvAboutApp'", TextView.class);
    target.tvGoodEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_evaluate, "field 'tvGoodEvaluate'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // The two row containers are requested as LinearLayout, so the layout must use that class or a
    // subclass for these ids.
    target.llAppVersion = Utils.findRequiredViewAsType(source, R.id.ll_app_version, "field 'llAppVersion'", LinearLayout.class);
    target.tvConsumerStatement = Utils.findRequiredViewAsType(source, R.id.tv_consumer_statement, "field 'tvConsumerStatement'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.llClearCache = Utils.findRequiredViewAsType(source, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAcountSafe = null;
    target.tvAboutApp = null;
    target.tvGoodEvaluate = null;
    target.tvAppVersion = null;
    target.llAppVersion = null;
    target.tvConsumerStatement = null;
    target.tvCache = null;
    target.llClearCache = null;
    target.tvLogout = null;
  }
}
