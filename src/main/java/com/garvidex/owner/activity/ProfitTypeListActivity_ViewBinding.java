/*
 * Binds the views of ProfitTypeListActivity to its annotated fields by id and clears them again.
 * The one-argument constructor searches the activity's whole window decor view, and the
 * two-argument one fills every field from the given root. unbind nulls each of those fields and
 * the stored target, so a second unbind throws.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitTypeListActivity_ViewBinding implements Unbinder {
  private ProfitTypeListActivity target;

  @UiThread
  public ProfitTypeListActivity_ViewBinding(ProfitTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitTypeListActivity_ViewBinding(ProfitTypeListActivity target, View source) {
    this.target = target;

    // Each lookup passes a description of the field, which the butterknife helper puts in the
    // exception it throws when the id is absent or has another type.
    target.tvQbsy = Utils.findRequiredViewAsType(source, R.id.tv_qbsy, "field 'tvQbsy'", TextView.class);
    // Looked up without a cast because the field is declared as a plain View.
    target.llEmptyView = Utils.findRequiredView(source, R.id.ll_empty_view, "field 'llEmptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    target.rgProfitType = Utils.findRequiredViewAsType(source, R.id.rg_profit_type, "field 'rgProfitType'", RadioGroup.class);
    target.rbProfitType2 = Utils.findRequiredViewAsType(source, R.id.rb_profit_type_2, "field 'rbProfitType2'", RadioButton.class);
    target.rbProfitType1 = Utils.findRequiredViewAsType(source, R.id.rb_profit_type_1, "field 'rbProfitType1'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitTypeListActivity target = this.target;
    // The target is cleared before the fields, so a repeated call stops here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQbsy = null;
    target.llEmptyView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvSy = null;
    target.rgProfitType = null;
    target.rbProfitType2 = null;
    target.rbProfitType1 = null;
  }
}
