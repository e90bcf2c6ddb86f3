/*
 * Binds the room-pictures upload screen's views into the activity's fields and later clears them.
 * The constructor looks up each view by id under a root view, checks that it exists and has the
 * field's type, and stores it in the activity. unbind nulls those same fields and drops the
 * activity reference, so each binding can be cleared only once.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.garvidex.owner.view.BannerLayout;

public class UploadRoomPicturesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, and unbind checks for that
   * null to refuse a second call.
   */
  private UploadRoomPicturesActivity target;

  @UiThread
  public UploadRoomPicturesActivity_ViewBinding(UploadRoomPicturesActivity target) {
    // Searches from the window's decor view, so the activity's whole view tree is covered; the
    // content view must already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadRoomPicturesActivity_ViewBinding(UploadRoomPicturesActivity target, View source) {
    this.target = target;

    // If the id is missing or the view is of another class, the lookup throws and the quoted field
    // name appears in the error, so a layout without any of these ids cannot be bound.
    target.rvCover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rvCover'", RecyclerView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", BannerLayout.class);
    target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    target.tvCoverDes = Utils.findRequiredViewAsType(source, R.id.tv_cover_des, "field 'tvCoverDes'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.settingRecyclerview = Utils.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'settingRecyclerview'", RecyclerView.class);
    target.rvBedroom = Utils.findRequiredViewAsType(source, R.id.rv_bedroom, "field 'rvBedroom'", RecyclerView.class);
    target.rvLivingRoom = Utils.findRequiredViewAsType(source, R.id.rv_living_room, "field 'rvLivingRoom'", RecyclerView.class);
    target.rvToilet = Utils.findRequiredViewAsType(source, R.id.rv_toilet, "field 'rvToilet'", RecyclerView.class);
    target.rvKitchen = Utils.findRequiredViewAsType(source, R.id.rv_kitchen, "field 'rvKitchen'", RecyclerView.class);
    target.rvBalcong = Utils.findRequiredViewAsType(source, R.id.rv_balcong, "field 'rvBalcong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadRoomPicturesActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once this call returns.
    this.target = null;

    target.rvCover = null;
    target.bannerImage = null;
    target.ivAddImage = null;
    target.tvCoverDes = null;
    target.tvPosition = null;
    target.rlSetting = null;
    target.settingRecyclerview = null;
    target.rvBedroom = null;
    target.rvLivingRoom = null;
    target.rvToilet = null;
    target.rvKitchen = null;
    target.rvBalcong = null;
  }
}
