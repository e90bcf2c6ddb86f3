/*
 * Shows the about screen. The title comes from the about_app string, and the version label is the
 * app_versions string followed by the version name from VersionUtil. getPresenter returns null, so
 * no presenter is created for this screen.
 */
package com.garvidex.owner.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.VersionUtil;

public class AboutWeActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int setLayout() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.about_app));
        String version = VersionUtil.getVersionName(this);
        tvVersion.setText(getString(R.string.app_versions) + version);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
