/*
 * Hosts the main four-tab screen and starts its other work from onCreate. onCreate stores the
 * version code and builds the bottom bar from parallel title and icon arrays plus one fragment per
 * tab. It requests location and storage permissions if any is missing, listens for a local logout
 * broadcast, and asks MainPresenter for update info, whose reply reaches handleMessage and may
 * start DownloadManager. onCreate and onNewIntent both call getJpushData, which reads an integer
 * extra and either switches to the orders tab or opens the house list. Leaving by back needs two
 * presses within three seconds.
 */
package com.garvidex.owner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.BindView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.garvidex.owner.activity.HMHouseListActivity;
import com.garvidex.owner.activity.LoginActivity;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.AppVersionBody;
import com.garvidex.owner.entity.UpdateDataBean;
import com.garvidex.owner.fragment.HomeFragment;
import com.garvidex.owner.fragment.MessageFragment;
import com.garvidex.owner.fragment.MineFragment;
import com.garvidex.owner.fragment.OrdersFragment;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.MainPresenter;
import com.garvidex.owner.utils.DeviceUtils;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.VersionUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements IView {
    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    /**
     * Titles and both icon arrays are matched by index with the fragments list, so all four must
     * keep the same order and length.
     */
    private String[] tabText = {"首页", "消息", "订单", "我的"};
    private int[] normalIcon = {R.drawable.main_nav_bottom_first_n, R.drawable.main_nav_bottom_second_n,
            R.drawable.main_nav_bottom_third_n, R.drawable.main_nav_bottom_four_n};
    private int[] selectIcon = {R.drawable.main_nav_bottom_first_s, R.drawable.main_nav_bottom_second_s,
            R.drawable.main_nav_bottom_third_s, R.drawable.main_nav_bottom_four_s};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always toasts.
     */
    private long mExitTime;
    /**
     * Last value read from the action_data_one extra, 0 when the extra is absent.
     */
    private int jumpUrl = 0;
    private final int REQUEST_LOCATION = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SPUtils.setVersionCode(VersionUtil.getVersionCode(this) + "");

        // The order here fixes tab positions: index 2 is OrdersFragment, the tab getJpushData
        // selects.
        fragments.add(HomeFragment.newInstance("首页"));
        fragments.add(MessageFragment.newInstance("消息"));
        fragments.add(OrdersFragment.newInstance("订单"));
        fragments.add(MineFragment.newInstance("我的"));
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .navigationHeight(49)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .build();

        // If any one of the four is missing, all four are requested together under
        // REQUEST_LOCATION.
        if (!hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_LOCATION);
        }

        // The receiver stays registered until onDestroy, and a local action_owner_logout broadcast
        // sends the user to LoginActivity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_owner_logout");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

        // handleMessage casts message.obj to UpdateDataBean, so the reply to this request must
        // carry one.
        AppVersionBody body = new AppVersionBody();
        body.appVersion = DeviceUtils.getVersionCode(this);
        mPresenter.appUpdate(Message.obtain(this, body));

        getJpushData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getJpushData();
    }

    /**
     * Routes by the action_data_one value. 1, 2, 3, 5 or 6 selects tab index 2 and broadcasts
     * action_yiju_owner_refresh_order_list with the same value. 14 or 15 starts
     * HMHouseListActivity with it, and 0 or any other value does nothing. For example, 5 switches
     * to the orders tab and the broadcast carries 5.
     */
    private void getJpushData(){
        if(getIntent() != null){
            jumpUrl = getIntent().getIntExtra("action_data_one",0);
            if (1 == jumpUrl || 2 == jumpUrl || 3 == jumpUrl
                    || 5 == jumpUrl || 6 == jumpUrl){
                navigationBar.selectTab(2);
                Intent intent1 = new Intent("action_yiju_owner_refresh_order_list");
                intent1.putExtra("action_data_one",jumpUrl);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
            }else if (14 == jumpUrl || 15 == jumpUrl){
                Intent intent = new Intent(this, HMHouseListActivity.class);
                intent.putExtra("action_data_one",jumpUrl);
                startActivity(intent);
            }
        }
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter();
    }

    /**
     * Returns false at the first permission not granted and true only when every one is granted;
     * with no arguments it returns true.
     */
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShort("请授予权限");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When ViewUtil.isDoubleClick() reports true, the press is ignored and the exit timer is
        // left unchanged.
        if (ViewUtil.isDoubleClick()) return;

        exitApp();
    }

    /**
     * A press more than 3000 ms after the last toast shows the toast and restarts the window; a
     * press within it finishes. For example, with presses at t=10000 and t=12000, the first toasts
     * (10000−0 > 3000) and the second finds 2000 ≤ 3000 and closes.
     */
    private void exitApp() {
        if ((System.currentTimeMillis() - mExitTime) > 3000L) {
            ToastUtil.showShort(getString(R.string.click_twice_exit));
            mExitTime = System.currentTimeMillis();
        } else {
            // The action_finish_login_activity broadcast goes out only while SPUtils reports a
            // logged-in state, before this activity finishes.
            if (SPUtils.getLoginStatus()) {
                Intent intent = new Intent("action_finish_login_activity");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            finish();
        }
    }

    @Override
    public void showLoading(boolean show, int type) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Any action_owner_logout broadcast opens LoginActivity and finishes this screen; the intent's
     * contents are not read.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Downloading starts only when code is 1 and flagType is not 2. flagType 0 forces the
        // upgrade, and any other value, such as 1, leaves it optional. The APK name is fixed, so
        // each update is saved as ownerAppUpdate.apk.
        UpdateDataBean updateDataBean = (UpdateDataBean) message.obj;
        if (updateDataBean.code == 1 && updateDataBean.data.flagType != 2) {
            DownloadManager manager = DownloadManager.getInstance(this);
            UpdateConfiguration configuration = new UpdateConfiguration();
            configuration.setDialogButtonColor(getResources().getColor(R.color.colorPrimary));
            configuration.setForcedUpgrade(updateDataBean.data.flagType == 0);
            manager.setApkName("ownerAppUpdate.apk")
                    .setApkUrl(updateDataBean.data.url)
                    .setApkDescription(updateDataBean.data.updateContent)
                    .setApkVersionCode(updateDataBean.data.appVersion)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setConfiguration(configuration)
                    .download();
        }
    }

}
