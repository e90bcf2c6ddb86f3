/*
 * Binds HouseDoorModelActivity's views by resource id and wires their clicks. There are five rows
 * (Ws, Kt, Cf, Wsj, Yt), and each has a reduce ImageView, a count TextView and an add ImageView;
 * there is also the btOk TextView. Each of the ten ImageViews gets a debouncing listener that
 * forwards to target.onViewClicked, which must tell them apart by view id. The constructor fills
 * the activity's fields and keeps each clickable view in a private field. unbind later nulls those
 * fields and detaches the listeners, and it may run only once per binding.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class HouseDoorModelActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is also how a
   * second unbind call is detected.
   */
  private HouseDoorModelActivity target;

  /**
   * This and the nine View fields below hold the ten clickable views, so unbind can remove their
   * listeners without looking the ids up again.
   */
  private View view2131296567;

  private View view2131296531;

  private View view2131296565;

  private View view2131296526;

  private View view2131296564;

  private View view2131296524;

  private View view2131296568;

  private View view2131296532;

  private View view2131296569;

  private View view2131296533;

  @UiThread
  public HouseDoorModelActivity_ViewBinding(HouseDoorModelActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDoorModelActivity_ViewBinding(final HouseDoorModelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent. castView then checks that the view is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_reduce_ws, "field 'ivReduceWs' and method 'onViewClicked'");
    target.ivReduceWs = Utils.castView(view, R.id.iv_reduce_ws, "field 'ivReduceWs'", ImageView.class);
    view2131296567 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before its posted reset
    // has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same target method receives clicks from all ten ImageViews, with the clicked view as
        // its argument.
        target.onViewClicked(p0);
      }
    });
    // Count labels are only assigned to fields; they get no listener.
    target.tvNumWs = Utils.findRequiredViewAsType(source, R.id.tv_num_ws, "field 'tvNumWs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_ws, "field 'ivAddWs' and method 'onViewClicked'");
    target.ivAddWs = Utils.castView(view, R.id.iv_add_ws, "field 'ivAddWs'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_kt, "field 'ivReduceKt' and method 'onViewClicked'");
    target.ivReduceKt = Utils.castView(view, R.id.iv_reduce_kt, "field 'ivReduceKt'", ImageView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumKt = Utils.findRequiredViewAsType(source, R.id.tv_num_kt, "field 'tvNumKt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_kt, "field 'ivAddKt' and method 'onViewClicked'");
    target.ivAddKt = Utils.castView(view, R.id.iv_add_kt, "field 'ivAddKt'", ImageView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_cf, "field 'ivReduceCf' and method 'onViewClicked'");
    target.ivReduceCf = Utils.castView(view, R.id.iv_reduce_cf, "field 'ivReduceCf'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumCf = Utils.findRequiredViewAsType(source, R.id.tv_num_cf, "field 'tvNumCf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_cf, "field 'ivAddCf' and method 'onViewClicked'");
    target.ivAddCf = Utils.castView(view, R.id.iv_add_cf, "field 'ivAddCf'", ImageView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_wsj, "field 'ivReduceWsj' and method 'onViewClicked'");
    target.ivReduceWsj = Utils.castView(view, R.id.iv_reduce_wsj, "field 'ivReduceWsj'", ImageView.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumWsj = Utils.findRequiredViewAsType(source, R.id.tv_num_wsj, "field 'tvNumWsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_wsj, "field 'ivAddWsj' and method 'onViewClicked'");
    target.ivAddWsj = Utils.castView(view, R.id.iv_add_wsj, "field 'ivAddWsj'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_yt, "field 'ivReduceYt' and method 'onViewClicked'");
    target.ivReduceYt = Utils.castView(view, R.id.iv_reduce_yt, "field 'ivReduceYt'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumYt = Utils.findRequiredViewAsType(source, R.id.tv_num_yt, "field 'tvNumYt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_yt, "field 'ivAddYt' and method 'onViewClicked'");
    target.ivAddYt = Utils.castView(view, R.id.iv_add_yt, "field 'ivAddYt'", ImageView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btOk is bound as a plain field with no click listener, so its view is not kept for unbind.
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDoorModelActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before clearing fields, so the binding itself stops holding the
    // activity.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy.
    target.ivReduceWs = null;
    target.tvNumWs = null;
    target.ivAddWs = null;
    target.ivReduceKt = null;
    target.tvNumKt = null;
    target.ivAddKt = null;
    target.ivReduceCf = null;
    target.tvNumCf = null;
    target.ivAddCf = null;
    target.ivReduceWsj = null;
    target.tvNumWsj = null;
    target.ivAddWsj = null;
    target.ivReduceYt = null;
    target.tvNumYt = null;
    target.ivAddYt = null;
    target.btOk = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
