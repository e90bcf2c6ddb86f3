/*
 * Binds an activity's views to its fields and sends clicks on six of them to the activity's single
 * onViewClicked handler, then undoes all of it in unbind. The constructor looks each view up by id
 * under the source view and casts it to the field's type; the quoted field and method names only
 * appear in the error raised when a required view is absent. Each clickable view is also kept in a
 * field of its own, so that unbind can detach its listener after the activity's fields have been
 * nulled. unbind works once: a second call throws because target is already null.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class HouseSourceActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared, and unbind checks for it
   * before doing anything else.
   */
  private HouseSourceActivity target;

  /**
   * These ListenerView fields keep the views that got click listeners, so that unbind can still
   * reach them after it has nulled the activity's own fields.
   */
  private View flHouseNameListenerView;

  private View flPerDescListenerView;

  private View flTrafficDesListenerView;

  private View btOkListenerView;

  private View ivAddListenerView;

  private View tvLookDetailListenerView;

  @UiThread
  public HouseSourceActivity_ViewBinding(HouseSourceActivity target) {
    // Looks views up from the window's decor view, so the whole layout is searched; the content
    // view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseSourceActivity_ViewBinding(final HouseSourceActivity target, View source) {
    this.target = target;

    View view;
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    // The view is fetched untyped once and then cast, because the same object is needed both for
    // the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.fl_house_name, "field 'flHouseName' and method 'onViewClicked'");
    target.flHouseName = Utils.castView(view, R.id.fl_house_name, "field 'flHouseName'", FrameLayout.class);
    flHouseNameListenerView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvPerDesc = Utils.findRequiredViewAsType(source, R.id.tv_per_desc, "field 'tvPerDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_per_desc, "field 'flPerDesc' and method 'onViewClicked'");
    target.flPerDesc = Utils.castView(view, R.id.fl_per_desc, "field 'flPerDesc'", FrameLayout.class);
    flPerDescListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrafficDes = Utils.findRequiredViewAsType(source, R.id.tv_traffic_des, "field 'tvTrafficDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_traffic_des, "field 'flTrafficDes' and method 'onViewClicked'");
    target.flTrafficDes = Utils.castView(view, R.id.fl_traffic_des, "field 'flTrafficDes'", FrameLayout.class);
    flTrafficDesListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", TextView.class);
    btOkListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llImage, ivCoverImage and the earlier text views get no listener, so unbind only needs to
    // null their fields.
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'ivCoverImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onViewClicked'");
    target.tvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    tvLookDetailListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any later call fail at the check above.
    this.target = null;

    target.tvHouseName = null;
    target.flHouseName = null;
    target.tvPerDesc = null;
    target.flPerDesc = null;
    target.tvTrafficDes = null;
    target.flTrafficDes = null;
    target.btOk = null;
    target.ivAdd = null;
    target.llImage = null;
    target.ivCoverImage = null;
    target.tvLookDetail = null;
    target.etPhone = null;

    // The anonymous listeners capture target, so detaching them drops the views' reference to the
    // activity.
    flHouseNameListenerView.setOnClickListener(null);
    flHouseNameListenerView = null;
    flPerDescListenerView.setOnClickListener(null);
    flPerDescListenerView = null;
    flTrafficDesListenerView.setOnClickListener(null);
    flTrafficDesListenerView = null;
    btOkListenerView.setOnClickListener(null);
    btOkListenerView = null;
    ivAddListenerView.setOnClickListener(null);
    ivAddListenerView = null;
    tvLookDetailListenerView.setOnClickListener(null);
    tvLookDetailListenerView = null;
  }
}
