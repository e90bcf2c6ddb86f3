/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, and sets
 * them back to null on unbind. The constructor fills each field with findRequiredViewAsType, which
 * fails with the given description when a view is missing or has the wrong type. unbind can run
 * only once per binding.
 */
package com.garvidex.owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class SmsLoginFragment_ViewBinding implements Unbinder {
  private SmsLoginFragment target;

  @UiThread
  public SmsLoginFragment_ViewBinding(SmsLoginFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when this view cannot be bound.
    target.etAcount = Utils.findRequiredViewAsType(source, R.id.et_acount, "field 'etAcount'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.ivOnOff = Utils.findRequiredViewAsType(source, R.id.iv_on_off, "field 'ivOnOff'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.llOnOff = Utils.findRequiredViewAsType(source, R.id.ll_on_off, "field 'llOnOff'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsLoginFragment target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAcount = null;
    target.etSmsCode = null;
    target.tvSendSms = null;
    target.tvTips = null;
    target.tvDeal = null;
    target.ivOnOff = null;
    target.tvLogin = null;
    target.llOnOff = null;
  }
}
