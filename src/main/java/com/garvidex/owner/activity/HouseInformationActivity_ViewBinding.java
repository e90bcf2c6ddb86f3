/*
 * Binds HouseInformationActivity's views by resource id and wires its clicks. There are five label
 * TextViews and five RelativeLayout rows, plus btOk, which is a Button here. Each row and the
 * button get a debouncing listener that calls target.onViewClicked, and these six ids match the
 * ids in the activity's @OnClick list. unbind nulls the activity's fields and detaches the six
 * listeners, and it may run only once.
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

public class HouseInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null is how a repeat call is
   * detected.
   */
  private HouseInformationActivity target;

  /**
   * This and the five View fields below keep the six clickable views, so unbind can detach their
   * listeners.
   */
  private View view2131296754;

  private View view2131296747;

  private View view2131296753;

  private View view2131296751;

  private View view2131296755;

  private View view2131296337;

  @UiThread
  public HouseInformationActivity_ViewBinding(HouseInformationActivity target) {
    // Searches the whole window from its decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseInformationActivity_ViewBinding(final HouseInformationActivity target, View source) {
    this.target = target;

    View view;
    // The label views are assigned only, with no listener; the activity writes their text.
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_type, "field 'rlHouseType' and method 'onViewClicked'");
    target.rlHouseType = Utils.castView(view, R.id.rl_house_type, "field 'rlHouseType'", RelativeLayout.class);
    view2131296754 = view;
    // The debouncing listener drops a click that comes before its reset has run, so a double tap
    // on a row opens its child screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_area, "field 'rlHouseArea' and method 'onViewClicked'");
    target.rlHouseArea = Utils.castView(view, R.id.rl_house_area, "field 'rlHouseArea'", RelativeLayout.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseToilet = Utils.findRequiredViewAsType(source, R.id.tv_house_toilet, "field 'tvHouseToilet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_toilet, "field 'rlHouseToilet' and method 'onViewClicked'");
    target.rlHouseToilet = Utils.castView(view, R.id.rl_house_toilet, "field 'rlHouseToilet'", RelativeLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseLivable = Utils.findRequiredViewAsType(source, R.id.tv_house_livable, "field 'tvHouseLivable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_livable, "field 'rlHouseLivable' and method 'onViewClicked'");
    target.rlHouseLivable = Utils.castView(view, R.id.rl_house_livable, "field 'rlHouseLivable'", RelativeLayout.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_house_type_info, "field 'tvHouseTypeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_type_info, "field 'rlHouseTypeInfo' and method 'onViewClicked'");
    target.rlHouseTypeInfo = Utils.castView(view, R.id.rl_house_type_info, "field 'rlHouseTypeInfo'", RelativeLayout.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other binding, btOk here is both a field and a click source. Its clicks reach the
    // validation and save branch of onViewClicked.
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
    HouseInformationActivity target = this.target;
    // Calling unbind again after it has cleared throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tvHouseType = null;
    target.rlHouseType = null;
    target.tvHouseArea = null;
    target.rlHouseArea = null;
    target.tvHouseToilet = null;
    target.rlHouseToilet = null;
    target.tvHouseLivable = null;
    target.rlHouseLivable = null;
    target.tvHouseTypeInfo = null;
    target.rlHouseTypeInfo = null;
    target.btOk = null;

    // Each listener holds target, so it is removed before the view reference is cleared.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
