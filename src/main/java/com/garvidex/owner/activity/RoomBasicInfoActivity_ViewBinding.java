/*
 * Binds RoomBasicInfoActivity's views by id into its fields. Eight views get click listeners: the
 * four fl rows, btOk, the two rv rows and rlRoomNum. All eight forward to the activity's single
 * onViewClicked, which must tell the views apart by id. The remaining text views and viewRoomType
 * are bound without listeners. unbind may run only once; it nulls every field and detaches the
 * eight listeners.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class RoomBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call sees null here and throws.
   */
  private RoomBasicInfoActivity target;

  /**
   * Each clickable view is kept so unbind can clear its listener even after the matching activity
   * field is gone.
   */
  private View flRentalAreaView;
  private View flToiletTypeView;
  private View flLivableNumberView;
  private View flBedSizeView;
  private View btOkView;
  private View rvRoomNameView;
  private View rvRoomTypeView;
  private View rlRoomNumView;

  @UiThread
  public RoomBasicInfoActivity_ViewBinding(RoomBasicInfoActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomBasicInfoActivity_ViewBinding(final RoomBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // The text views are bound by id and type only. They receive no listener, and their containing
    // rows carry the clicks instead.
    target.tvRentalArea = Utils.findRequiredViewAsType(source, R.id.tv_rental_area, "field 'tvRentalArea'", TextView.class);
    // If the id is missing, the description string ends up in the thrown exception's message. It
    // names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.fl_rental_area, "field 'flRentalArea' and method 'onViewClicked'");
    target.flRentalArea = Utils.castView(view, R.id.fl_rental_area, "field 'flRentalArea'", RelativeLayout.class);
    flRentalAreaView = view;
    // All eight listeners call the same onViewClicked with the clicked view. Adding a new
    // clickable id here requires a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToiletType = Utils.findRequiredViewAsType(source, R.id.tv_toilet_type, "field 'tvToiletType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_toilet_type, "field 'flToiletType' and method 'onViewClicked'");
    target.flToiletType = Utils.castView(view, R.id.fl_toilet_type, "field 'flToiletType'", RelativeLayout.class);
    flToiletTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLivableNumber = Utils.findRequiredViewAsType(source, R.id.tv_livable_number, "field 'tvLivableNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_livable_number, "field 'flLivableNumber' and method 'onViewClicked'");
    target.flLivableNumber = Utils.castView(view, R.id.fl_livable_number, "field 'flLivableNumber'", RelativeLayout.class);
    flLivableNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRoomNum and tvBedSize are plain text views; clicks for them come through rlRoomNum and
    // flBedSize.
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.tvBedSize = Utils.findRequiredViewAsType(source, R.id.tv_bed_size, "field 'tvBedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_bed_size, "field 'flBedSize' and method 'onViewClicked'");
    target.flBedSize = Utils.castView(view, R.id.fl_bed_size, "field 'flBedSize'", RelativeLayout.class);
    flBedSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btOk must really be a Button in the layout, otherwise castView throws instead of returning a
    // wrong type.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvRoomName are display-only. The row around them, rvRoomName, is the clickable
    // part.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_room_name, "field 'rvRoomName' and method 'onViewClicked'");
    target.rvRoomName = Utils.castView(view, R.id.rv_room_name, "field 'rvRoomName'", RelativeLayout.class);
    rvRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_room_type, "field 'rvRoomType' and method 'onViewClicked'");
    target.rvRoomType = Utils.castView(view, R.id.rv_room_type, "field 'rvRoomType'", RelativeLayout.class);
    rvRoomTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewRoomType is bound as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.viewRoomType = Utils.findRequiredView(source, R.id.view_room_type, "field 'viewRoomType'");
    target.tvBed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'tvBed'", TextView.class);
    // rlRoomNum is the last clickable view, and its listener is the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.rl_room_num, "field 'rlRoomNum' and method 'onViewClicked'");
    target.rlRoomNum = Utils.castView(view, R.id.rl_room_num, "field 'rlRoomNum'", RelativeLayout.class);
    rlRoomNumView = view;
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
    RoomBasicInfoActivity target = this.target;
    // Clearing target first means that a failure later in unbind still leaves a repeat call
    // failing fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views after unbinding.
    target.tvRentalArea = null;
    target.flRentalArea = null;
    target.tvToiletType = null;
    target.flToiletType = null;
    target.tvLivableNumber = null;
    target.flLivableNumber = null;
    target.tvRoomNum = null;
    target.tvBedSize = null;
    target.flBedSize = null;
    target.btOk = null;
    target.tvName = null;
    target.tvRoomName = null;
    target.rvRoomName = null;
    target.tvType = null;
    target.tvRoomType = null;
    target.rvRoomType = null;
    target.viewRoomType = null;
    target.tvBed = null;
    target.rlRoomNum = null;

    // Each stored view has its listener removed and is then nulled, so no callback can reach
    // onViewClicked afterwards.
    flRentalAreaView.setOnClickListener(null);
    flRentalAreaView = null;
    flToiletTypeView.setOnClickListener(null);
    flToiletTypeView = null;
    flLivableNumberView.setOnClickListener(null);
    flLivableNumberView = null;
    flBedSizeView.setOnClickListener(null);
    flBedSizeView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    rvRoomNameView.setOnClickListener(null);
    rvRoomNameView = null;
    rvRoomTypeView.setOnClickListener(null);
    rvRoomTypeView = null;
    rlRoomNumView.setOnClickListener(null);
    rlRoomNumView = null;
  }
}
