/*
 * Shows the settings screen with the current app version, the cache size, and entries for account
 * security, about, cache clearing and logout. Every click goes through one shared listener that
 * drops rapid repeats and switches on the view id. Logout first asks for confirmation, then hands
 * an empty parameter map to the presenter. The reply comes back through handleMessage, where a
 * success code clears the stored login state, notifies local receivers and closes the screen.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.SettingPresenter;
import com.garvidex.owner.utils.DataCleanManager;
import com.garvidex.owner.utils.DialogUtil;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.VersionUtil;
import com.garvidex.owner.utils.ViewUtil;

import java.util.TreeMap;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements IView {
    @BindView(R.id.tv_acount_safe)
    TextView tvAcountSafe;            // 账户安全
    @BindView(R.id.tv_about_app)
    TextView tvAboutApp;              // 关于我们
    @BindView(R.id.tv_good_evaluate)
    TextView tvGoodEvaluate;          // 好评
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;            // 软件版本
    @BindView(R.id.ll_app_version)
    LinearLayout llAppVersion;
    @BindView(R.id.tv_consumer_statement)
    TextView tvConsumerStatement;     // 消费声明
    @BindView(R.id.tv_cache)
    TextView tvCache;                 // 缓存大小
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;          // 清空缓存
    @BindView(R.id.tv_logout)
    TextView tvLogout;                   // 注销账号

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvLogout.setOnClickListener(onClickListener);
        llClearCache.setOnClickListener(onClickListener);
        tvAcountSafe.setOnClickListener(onClickListener);
        tvAboutApp.setOnClickListener(onClickListener);        // 关于我们
        tvTitle.setText(getString(R.string.set));

        String versionName = VersionUtil.getVersionName(this);     // 版本号

        // The version name is appended straight after the label string, with no separator.
        tvAppVersion.setText(getString(R.string.current_version)+versionName);

        // Reading the cache size can throw; if it does, the text view keeps whatever the layout
        // gave it, and an empty result is shown as blank text.
        try {
            String cacheSizeStr = DataCleanManager.getTotalCacheSize(this);
            tvCache.setText(StringUtil.isNotEmpty(cacheSizeStr) ? cacheSizeStr : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter();
    }

    /**
     * Shared by the four clickable views wired in onCreate; any id not listed in the switch does
     * nothing.
     */
    private View.OnClickListener onClickListener = view -> {
        // Ignores a click that ViewUtil reports as a double click, so a quick double tap cannot
        // open two activities or two dialogs.
        if (ViewUtil.isDoubleClick()) return;

        switch (view.getId()) {
            case R.id.tv_logout:
                DialogUtil.getCommonDialog(SettingActivity.this, "",
                        getString(R.string.logout_tip), getString(R.string.cancel), getString(R.string.confirm),
                        true, new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickCancel() {
                            }

                            @Override
                            public void onClickSure() {
                               // The logout request carries no parameters; the map stays empty.
                               TreeMap<String, String> paramsMap = new TreeMap<>();
                               mPresenter.logout(Message.obtain(SettingActivity.this,paramsMap));
                            }
                        });
                break;

            case R.id.tv_about_app:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;

            case R.id.tv_acount_safe:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;

            case R.id.ll_clear_cache:
                cleanCache();
                break;
        }
    };

    /**
     * 清除缓存
     */
    public void cleanCache() {
        DataCleanManager.clearAllCache(this);
        // The size is read again after clearing so the label shows what remains; if that read
        // throws, cacheSizeStr stays null and the label becomes empty. The success toast is shown
        // either way.
        String cacheSizeStr = null;
        try {
            cacheSizeStr = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCache.setText(StringUtil.isNotEmpty(cacheSizeStr) ? cacheSizeStr : "");
        ToastUtil.showShort(getString(R.string.clean_cache_success));
    }

    // 退出登录
    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what == 1 is handled and other values are ignored; a null body returns without any
        // feedback.
        switch (message.what) {
            case 1:
                BaseEntity baseEntity1 = (BaseEntity) message.obj;
                if (baseEntity1 == null) return;

                // A code of 1 means success: login status and sid are reset before the broadcast,
                // so receivers already see the logged-out state. Any other code shows the entity's
                // msg as a toast.
                if (baseEntity1.code == 1) {
                    SPUtils.setLoginStatus(false);
                    SPUtils.setSid("");

                    // This goes through LocalBroadcastManager, so only receivers registered in
                    // this app process for this action string get it.
                    Intent loginOutIntent = new Intent("action_owner_logout");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(loginOutIntent);

                    finish();

                } else {
                    ToastUtil.showShort(baseEntity1.msg);
                }
                break;
        }
    }

    @Override
    public void showLoading(boolean state, int tag) {

    }

    @Override
    public void showMessage(@NonNull String msg) {

    }
}
