/*
 * Links the activity's @BindView fields to views found inside a given root, by default the
 * window's decor view, and clears them again on unbind. Each lookup raises an error naming the
 * field if the id is missing or the view has another type.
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

public class UploadHousePicturesActivity_ViewBinding implements Unbinder {
    private UploadHousePicturesActivity target;

    @UiThread
    public UploadHousePicturesActivity_ViewBinding(UploadHousePicturesActivity target) {
        // Searches the whole window, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadHousePicturesActivity_ViewBinding(UploadHousePicturesActivity target, View source) {
        // Kept so unbind can clear the same activity's fields.
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // of the wrong type.
        target.rvCover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rvCover'", RecyclerView.class);
        target.rvSurroundings = Utils.findRequiredViewAsType(source, R.id.rv_surroundings, "field 'rvSurroundings'", RecyclerView.class);
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", BannerLayout.class);
        target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
        target.tvSetAsCove = Utils.findRequiredViewAsType(source, R.id.tv_set_as_cove, "field 'tvSetAsCove'", TextView.class);
        target.tvSetAsPeripheral = Utils.findRequiredViewAsType(source, R.id.tv_set_as_peripheral, "field 'tvSetAsPeripheral'", TextView.class);
        target.tvContinueUplode = Utils.findRequiredViewAsType(source, R.id.tv_continue_uplode, "field 'tvContinueUplode'", TextView.class);
        target.tvCoverDes = Utils.findRequiredViewAsType(source, R.id.tv_cover_des, "field 'tvCoverDes'", TextView.class);
        target.tvSurroundingsDes = Utils.findRequiredViewAsType(source, R.id.tv_surroundings_des, "field 'tvSurroundingsDes'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadHousePicturesActivity target = this.target;
        // A second unbind call is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call fails the check above.
        this.target = null;

        // Drops every view reference; after unbind, the activity sees null in these fields.
        target.rvCover = null;
        target.rvSurroundings = null;
        target.bannerImage = null;
        target.ivAddImage = null;
        target.tvSetAsCove = null;
        target.tvSetAsPeripheral = null;
        target.tvContinueUplode = null;
        target.tvCoverDes = null;
        target.tvSurroundingsDes = null;
        target.tvPosition = null;
        target.rlSetting = null;
    }
}
