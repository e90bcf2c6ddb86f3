/*
 * Shows a full-screen, first-run guide of four image pages in a banner. The "not first install"
 * flag is written as soon as the screen opens. On the last page the skip button is swapped for a
 * "try now" button. Both buttons and the back key call gotoToMain, which opens MainActivity if the
 * user is logged in or LoginActivity if not, and then closes the guide.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private BGABanner mBGABanner;
    private TextView tv_goto,tv_try_now;
    /**
     * The pages appear in the order of this array. onPageSelected treats index 3 as the last page.
     */
    int[] viewV = {R.mipmap.guide_one, R.mipmap.guide_two,
            R.mipmap.guide_three, R.mipmap.guide_four};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content view is set, so both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mBGABanner = findViewById(R.id.banner_splash_pager);
        tv_goto = findViewById(R.id.tv_goto);
        tv_try_now = findViewById(R.id.tv_try_now);
        tv_goto.setOnClickListener(clickListener);
        tv_try_now.setOnClickListener(clickListener);
        // The flag is written on open, so leaving the guide early still counts as having seen it.
        SPUtils.putBoolean("yiju_owner_is_not_first_install",true);
        initData();
    }

    public void initData() {
        final List<View> views = new ArrayList<>();
        for (int i = 0; i < viewV.length; i++) {
            views.add(getPageView(viewV[i]));
        }
        mBGABanner.setData(views);
        mBGABanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is hard-coded to 3, so it has to change if viewV gets more or fewer
                // pages.
                if(position==3){
                    tv_goto.setVisibility(View.GONE);
                    tv_try_now.setVisibility(View.VISIBLE);
                }else{
                    tv_goto.setVisibility(View.VISIBLE);
                    tv_try_now.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int num) {

            }
        });
    }

    private View getPageView(int resource) {
        View settingView = LayoutInflater.from(this).inflate(
                R.layout.guide_view_item, null);
        ImageView iv_guide = settingView.findViewById(R.id.iv_guide);
        iv_guide.setImageResource(resource);
        return settingView;
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen makes no requests, so it has no presenter.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void onBackPressed() {
        // Back routes onward the same way the buttons do, instead of just closing the guide.
        gotoToMain();
    }

    protected void gotoToMain() {
        Intent intent = SPUtils.getLoginStatus() ? new Intent(this, MainActivity.class) : new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so back from the next screen does not
        // return here.
        finish();
    }
    private View.OnClickListener clickListener = view -> {
        if (ViewUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_goto:
                 gotoToMain();
                break;
            case R.id.tv_try_now:
                gotoToMain();
                break;
            default:

                break;

        }
    };
}
