/*
 * Activity that hands BaseActivity a layout id of 0 and no presenter, and does nothing else.
 */
package com.garvidex.owner.activity;

import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;

public class HouseDoorModelBedActivity extends BaseActivity {
  @Override
  protected int setLayout() {
    return 0;
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }
}
