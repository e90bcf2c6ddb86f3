/*
 * Wires HouseTypeInfoActivity's view fields to the views in its layout and sends taps on seven of
 * them to the activity's single onViewClicked method. The two-argument constructor looks up each
 * view under a source view and stores it on the target. For each clickable view it also keeps a
 * private reference, so unbind can later detach that view's listener. unbind may run only once: it
 * clears the target's fields, then strips and drops each kept view, and a second call throws.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class HouseTypeInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private HouseTypeInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the six
   * similar fields below.
   */
  private View view2131296566;

  private View view2131296527;

  private View view2131296740;

  private View view2131296563;

  private View view2131296523;

  private View view2131296307;

  private View view2131296337;

  @UiThread
  public HouseTypeInfoActivity_ViewBinding(HouseTypeInfoActivity target) {
    // Binds against the window's decor view, so every id is resolved across the whole activity
    // content. The content must already be set, because the required lookups throw when an id is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseTypeInfoActivity_ViewBinding(final HouseTypeInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or the view has
    // another type. A layout missing any of these ids therefore fails here, not later as a null
    // field. Clickable views are fetched once as a plain View, cast for the field, and reused for
    // the listener, so one instance is both stored and wired.
    view = Utils.findRequiredView(source, R.id.iv_reduce_room_num, "field 'ivReduceRoomNum' and method 'onViewClicked'");
    target.ivReduceRoomNum = Utils.castView(view, R.id.iv_reduce_room_num, "field 'ivReduceRoomNum'", ImageView.class);
    view2131296566 = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeated taps in quick succession. Every
    // bound control forwards to the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and no kept reference, so unbind only nulls their fields.
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_room_num, "field 'ivAddRoomNum' and method 'onViewClicked'");
    target.ivAddRoomNum = Utils.castView(view, R.id.iv_add_room_num, "field 'ivAddRoomNum'", ImageView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHouseTypeName = Utils.findRequiredViewAsType(source, R.id.et_house_type_name, "field 'etHouseTypeName'", EditText.class);
    target.tvBedSize = Utils.findRequiredViewAsType(source, R.id.tv_bed_size, "field 'tvBedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bed_size, "field 'rlBedSize' and method 'onViewClicked'");
    target.rlBedSize = Utils.castView(view, R.id.rl_bed_size, "field 'rlBedSize'", RelativeLayout.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_bed_num, "field 'ivReduceBedNum' and method 'onViewClicked'");
    target.ivReduceBedNum = Utils.castView(view, R.id.iv_reduce_bed_num, "field 'ivReduceBedNum'", ImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBedNum = Utils.findRequiredViewAsType(source, R.id.tv_bed_num, "field 'tvBedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_bed_num, "field 'ivAddBedNum' and method 'onViewClicked'");
    target.ivAddBedNum = Utils.castView(view, R.id.iv_add_bed_num, "field 'ivAddBedNum'", ImageView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price inputs are plain fields with no click handling.
    target.etDayPrice = Utils.findRequiredViewAsType(source, R.id.et_day_price, "field 'etDayPrice'", EditText.class);
    target.etMouthPriceAm = Utils.findRequiredViewAsType(source, R.id.et_mouth_price_am, "field 'etMouthPriceAm'", EditText.class);
    target.etMouthPricePm = Utils.findRequiredViewAsType(source, R.id.et_mouth_price_pm, "field 'etMouthPricePm'", EditText.class);
    target.etPriceRation = Utils.findRequiredViewAsType(source, R.id.et_price_ration, "field 'etPriceRation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_photos, "field 'addPhotos' and method 'onViewClicked'");
    target.addPhotos = Utils.castView(view, R.id.add_photos, "field 'addPhotos'", Button.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before this.target is nulled, so the target's fields can still be
    // cleared after the binding marks itself unbound.
    HouseTypeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later call hit the exception above.
    this.target = null;

    target.ivReduceRoomNum = null;
    target.tvRoomNum = null;
    target.ivAddRoomNum = null;
    target.etHouseTypeName = null;
    target.tvBedSize = null;
    target.rlBedSize = null;
    target.ivReduceBedNum = null;
    target.tvBedNum = null;
    target.ivAddBedNum = null;
    target.etDayPrice = null;
    target.etMouthPriceAm = null;
    target.etMouthPricePm = null;
    target.etPriceRation = null;
    target.addPhotos = null;
    target.btOk = null;

    // Removing each listener drops an anonymous handler that captures the activity, so the views
    // stop referencing it through their listeners; the kept references are then released.
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
