/*
 * Connects the views of a housing-details layout to fields on HousingDetailsActivity and routes
 * clicks on nine of them to the activity's single onViewClicked method. The constructor finds each
 * view by id, casts it to the field's widget type, stores it in the activity, and for clickable
 * views also keeps the view here and attaches a debouncing listener. unbind() reverses this: it
 * clears the activity fields, then detaches and drops the retained listener views. The binding
 * must be created on the UI thread after the layout is set, and unbind() may run only once.
 */
package com.garvidex.owner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvidex.owner.R;

public class HousingDetailsActivity_ViewBinding implements Unbinder {
  private HousingDetailsActivity target;

  /**
   * Kept only for the clickable views so unbind() can remove their listeners; views that are bound
   * but not clickable have no matching field here.
   */
  private View btPicturesView;
  private View rlHouseDescriptionView;
  private View rlHouseInformationView;
  private View rlSupportFacilitiesView;
  private View rlPriceRuleView;
  private View ivAgreeView;
  private View tvRuleLeftView;
  private View tvRuleRightView;
  private View btnUploadView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  @UiThread
  public HousingDetailsActivity_ViewBinding(HousingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingDetailsActivity_ViewBinding(final HousingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted description is the
    // text used in that exception.
    view = Utils.findRequiredView(source, R.id.bt_pictures, "field 'btPictures' and method 'onViewClicked'");
    target.btPictures = Utils.castView(view, R.id.bt_pictures, "field 'btPictures'", Button.class);
    btPicturesView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances, so a
    // quick second tap on any of these views is dropped instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A lookup with a type check but no listener, so tapping this text view does nothing through
    // this binding.
    target.tvHouseDescription = Utils.findRequiredViewAsType(source, R.id.tv_house_description, "field 'tvHouseDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_description, "field 'rlHouseDescription' and method 'onViewClicked'");
    target.rlHouseDescription = Utils.castView(view, R.id.rl_house_description, "field 'rlHouseDescription'", RelativeLayout.class);
    rlHouseDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHouseInformation = Utils.findRequiredViewAsType(source, R.id.tv_house_information, "field 'tvHouseInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_information, "field 'rlHouseInformation' and method 'onViewClicked'");
    target.rlHouseInformation = Utils.castView(view, R.id.rl_house_information, "field 'rlHouseInformation'", RelativeLayout.class);
    rlHouseInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSupportFacilities = Utils.findRequiredViewAsType(source, R.id.tv_support_facilities, "field 'tvSupportFacilities'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_support_facilities, "field 'rlSupportFacilities' and method 'onViewClicked'");
    target.rlSupportFacilities = Utils.castView(view, R.id.rl_support_facilities, "field 'rlSupportFacilities'", RelativeLayout.class);
    rlSupportFacilitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPriceRule = Utils.findRequiredViewAsType(source, R.id.tv_price_rule, "field 'tvPriceRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_price_rule, "field 'rlPriceRule' and method 'onViewClicked'");
    target.rlPriceRule = Utils.castView(view, R.id.rl_price_rule, "field 'rlPriceRule'", RelativeLayout.class);
    rlPriceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_left, "field 'tvRuleLeft' and method 'onViewClicked'");
    target.tvRuleLeft = Utils.castView(view, R.id.tv_rule_left, "field 'tvRuleLeft'", TextView.class);
    tvRuleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_right, "field 'tvRuleRight' and method 'onViewClicked'");
    target.tvRuleRight = Utils.castView(view, R.id.tv_rule_right, "field 'tvRuleRight'", TextView.class);
    tvRuleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHouseCode = Utils.findRequiredViewAsType(source, R.id.tv_house_code, "field 'tvHouseCode'", TextView.class);
    // The upload button gets the same onViewClicked handler as the others, so the activity must
    // tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvLeaseType = Utils.findRequiredViewAsType(source, R.id.tv_lease_type, "field 'tvLeaseType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingDetailsActivity target = this.target;
    // Nulling target next makes a second unbind() call fail here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPictures = null;
    target.tvHouseDescription = null;
    target.rlHouseDescription = null;
    target.tvHouseInformation = null;
    target.rlHouseInformation = null;
    target.tvSupportFacilities = null;
    target.rlSupportFacilities = null;
    target.tvPriceRule = null;
    target.rlPriceRule = null;
    target.ivAgree = null;
    target.tvRuleLeft = null;
    target.tvRuleRight = null;
    target.tvHouseCode = null;
    target.btnUpload = null;
    target.tvHouseType = null;
    target.tvLeaseType = null;

    // Each anonymous listener captures the activity, so removing the listeners releases that
    // reference along with the retained views.
    btPicturesView.setOnClickListener(null);
    btPicturesView = null;
    rlHouseDescriptionView.setOnClickListener(null);
    rlHouseDescriptionView = null;
    rlHouseInformationView.setOnClickListener(null);
    rlHouseInformationView = null;
    rlSupportFacilitiesView.setOnClickListener(null);
    rlSupportFacilitiesView = null;
    rlPriceRuleView.setOnClickListener(null);
    rlPriceRuleView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvRuleLeftView.setOnClickListener(null);
    tvRuleLeftView = null;
    tvRuleRightView.setOnClickListener(null);
    tvRuleRightView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
