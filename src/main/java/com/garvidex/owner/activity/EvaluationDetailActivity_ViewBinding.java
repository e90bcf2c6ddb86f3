/*
 * Copies each view of EvaluationDetailActivity's layout into the activity's matching field,
 * checking that the view exists and has the expected type. unbind sets those fields back to null.
 * An instance can be unbound only once.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvidex.owner.R;
import com.idlestar.ratingstar.RatingStarView;

public class EvaluationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where null marks the bindings as cleared.
   */
  private EvaluationDetailActivity target;

  @UiThread
  public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvTotalityFraction = Utils.findRequiredViewAsType(source, R.id.tv_totality_fraction, "field 'tvTotalityFraction'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rsvFacilitiesFraction = Utils.findRequiredViewAsType(source, R.id.rsv_facilities_fraction, "field 'rsvFacilitiesFraction'", RatingStarView.class);
    target.tvFacilitiesFraction = Utils.findRequiredViewAsType(source, R.id.tv_facilities_fraction, "field 'tvFacilitiesFraction'", TextView.class);
    target.rsvCozyFraction = Utils.findRequiredViewAsType(source, R.id.rsv_cozy_fraction, "field 'rsvCozyFraction'", RatingStarView.class);
    target.tvCozyFraction = Utils.findRequiredViewAsType(source, R.id.tv_cozy_fraction, "field 'tvCozyFraction'", TextView.class);
    target.rsvLandladyFraction = Utils.findRequiredViewAsType(source, R.id.rsv_landlady_fraction, "field 'rsvLandladyFraction'", RatingStarView.class);
    target.tvLandladyFraction = Utils.findRequiredViewAsType(source, R.id.tv_landlady_fraction, "field 'tvLandladyFraction'", TextView.class);
    target.rsvAmbientFraction = Utils.findRequiredViewAsType(source, R.id.rsv_ambient_fraction, "field 'rsvAmbientFraction'", RatingStarView.class);
    target.tvAmbientFraction = Utils.findRequiredViewAsType(source, R.id.tv_ambient_fraction, "field 'tvAmbientFraction'", TextView.class);
    target.tvPjRightText = Utils.findRequiredViewAsType(source, R.id.tv_pj_right_text, "field 'tvPjRightText'", TextView.class);
    target.ivPjAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pj_avatar, "field 'ivPjAvatar'", ImageView.class);
    target.tvPjName = Utils.findRequiredViewAsType(source, R.id.tv_pj_name, "field 'tvPjName'", TextView.class);
    target.tvPjLeftText = Utils.findRequiredViewAsType(source, R.id.tv_pj_left_text, "field 'tvPjLeftText'", TextView.class);
    target.tvPjContent = Utils.findRequiredViewAsType(source, R.id.tv_pj_content, "field 'tvPjContent'", TextView.class);
    target.rvPjImages = Utils.findRequiredViewAsType(source, R.id.rv_pj_images, "field 'rvPjImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the views can still be nulled
    // after this.target is set to null.
    EvaluationDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity stop holding its views once unbound.
    target.imageView = null;
    target.tvTotalityFraction = null;
    target.ivBack = null;
    target.rsvFacilitiesFraction = null;
    target.tvFacilitiesFraction = null;
    target.rsvCozyFraction = null;
    target.tvCozyFraction = null;
    target.rsvLandladyFraction = null;
    target.tvLandladyFraction = null;
    target.rsvAmbientFraction = null;
    target.tvAmbientFraction = null;
    target.tvPjRightText = null;
    target.ivPjAvatar = null;
    target.tvPjName = null;
    target.tvPjLeftText = null;
    target.tvPjContent = null;
    target.rvPjImages = null;
  }
}
