/*
 * Connects EditOrderActivity's view fields to views found by id under a root view, and clears them
 * again. The one-argument constructor uses the window's decor view as that root. Each lookup
 * checks that the id exists and casts the view to the field's type, failing with an error that
 * names the field. unbind clears target first and then sets every bound field to null, so a second
 * call throws IllegalStateException.
 */
package com.garvidex.owner.activity.cgxd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class EditOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which marks the bindings as cleared.
   */
  private EditOrderActivity target;

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    // Assumes setContentView has already run, since the ids are looked up in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.edit_text_1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.edit_text_2, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.edit_text_3, "field 'editText3'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.btOK = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOK'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbDjc = Utils.findRequiredViewAsType(source, R.id.rb_djc, "field 'rbDjc'", RadioButton.class);
    target.rbYcl = Utils.findRequiredViewAsType(source, R.id.rb_ycl, "field 'rbYcl'", RadioButton.class);
    target.rbTtc = Utils.findRequiredViewAsType(source, R.id.rb_ttc, "field 'rbTtc'", RadioButton.class);
    target.rbSgp = Utils.findRequiredViewAsType(source, R.id.rb_sgp, "field 'rbSgp'", RadioButton.class);
    target.rbQt = Utils.findRequiredViewAsType(source, R.id.rb_qt, "field 'rbQt'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.textView = null;
    target.btOK = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rbDjc = null;
    target.rbYcl = null;
    target.rbTtc = null;
    target.rbSgp = null;
    target.rbQt = null;
  }
}
