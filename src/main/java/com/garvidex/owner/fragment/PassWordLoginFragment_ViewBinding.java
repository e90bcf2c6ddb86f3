/*
 * Connects PassWordLoginFragment's four view fields to views found by id in the inflated layout,
 * and clears them on unbind. The constructor runs on the UI thread with the fragment's root view,
 * and each lookup fails fast rather than leaving a field null.
 */
package com.garvidex.owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

/**
 * Binds PassWordLoginFragment's views by id; findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
public class PassWordLoginFragment_ViewBinding implements Unbinder {
  private PassWordLoginFragment target;

  @UiThread
  public PassWordLoginFragment_ViewBinding(PassWordLoginFragment target, View source) {
    // The target is kept so that unbind can null the same four fields later.
    this.target = target;

    target.etAcount = Utils.findRequiredViewAsType(source, R.id.et_acount, "field 'etAcount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordLoginFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAcount = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.tvLogin = null;
  }
}
