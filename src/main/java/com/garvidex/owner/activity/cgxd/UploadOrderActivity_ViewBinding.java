/*
 * Looks up each view of UploadOrderActivity by id under a root view, stores it in the activity's
 * fields, and clears those fields again in unbind. The one-argument constructor uses the window's
 * decor view as the root, so it has to run after the activity's content view is set. The
 * two-argument constructor does the lookups. unbind may run only once, because a second call finds
 * the target already dropped and throws.
 */
package com.garvidex.owner.activity.cgxd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class UploadOrderActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private UploadOrderActivity target;

  @UiThread
  public UploadOrderActivity_ViewBinding(UploadOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadOrderActivity_ViewBinding(UploadOrderActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. It throws if
    // the view is absent or of another type, and the quoted text names the field in that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.edit_text_1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.edit_text_2, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.edit_text_3, "field 'editText3'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    UploadOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields marks the binding as spent, so the check
    // above rejects any later call.
    this.target = null;

    // Nulling every view field stops the activity from keeping its old view tree reachable after
    // unbind.
    target.radioGroup = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.textView = null;
    target.tvDes = null;
    target.ivAdd = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rbDjc = null;
    target.rbYcl = null;
    target.rbTtc = null;
    target.rbSgp = null;
    target.rbQt = null;
  }
}
