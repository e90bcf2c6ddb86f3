/*
 * Binds the user-info screen's views into the activity's fields and clears them again. The
 * constructor looks up each view by id under a root view, checks that it exists and has the
 * field's type, and assigns it. unbind nulls the same eight fields and drops the activity, so it
 * works only once per binding.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is how a second unbind is detected.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, and the quoted field name
    // identifies the failing field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.etNeckname = Utils.findRequiredViewAsType(source, R.id.et_neckname, "field 'etNeckname'", EditText.class);
    target.llNeckname = Utils.findRequiredViewAsType(source, R.id.ll_neckname, "field 'llNeckname'", LinearLayout.class);
    target.tvTelehone = Utils.findRequiredViewAsType(source, R.id.tv_telehone, "field 'tvTelehone'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released before its fields are nulled.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.ivIcon = null;
    target.etNeckname = null;
    target.llNeckname = null;
    target.tvTelehone = null;
    target.phone = null;
  }
}
