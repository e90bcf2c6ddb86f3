/*
 * Shows a full-screen splash for 1.5 seconds, then opens the guide, the main screen or the login
 * screen and closes itself. The target is chosen from two stored flags only when the delay ends.
 * An int passed in under action_data_one is forwarded to the main screen. Pending callbacks are
 * removed in onDestroy, so the delayed jump never fires after the activity is gone.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.SPUtils;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity {
    private Handler mHandler;
    private int jumpUrl = 0;

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate, because a window
        // feature must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent.
            jumpUrl = getIntent().getIntExtra("action_data_one", 0);
        }

        postDelay();
    }


    public void postDelay() {
        if(mHandler == null){
            mHandler = new Handler();
        }

        postDelayPager();

    }


    private void postDelayPager() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoToMain();
            }
        }, 1500);
    }

    protected void gotoToMain() {
        boolean isnotfirstInstall = SPUtils.getBoolean("yiju_owner_is_not_first_install", false);
        boolean loginStatus = SPUtils.getLoginStatus();

        Intent intent;
        // Example: if the flag is still false after install, the guide opens even when the user is
        // logged in; if the flag is true and there is no login, LoginActivity opens.
        if (!isnotfirstInstall) {
            intent = new Intent(this, GuideActivity.class);     // 引导页
        } else if (loginStatus) {
            intent = new Intent(this, MainActivity.class).putExtra("action_data_one", jumpUrl);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_splash;
    }

}
