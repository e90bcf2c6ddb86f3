/*
 * Lists the owner's houses in five scrollable tabs. Each tab is an HMHouseListFragment built for
 * one status code. A toolbar menu item opens AddHousingActivity. The "action_data_one" intent
 * extra picks the starting tab: 14 opens tab 1, 15 opens tab 4, and anything else stays on tab 0.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.fragment.HMHouseListFragment;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.TablayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class HMHouseListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    List<String> mTitle = new ArrayList<>();
    /**
     * The default of 100 matches neither 14 nor 15, so without the extra the first tab is shown.
     */
    private int selectType = 100;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_hm_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            selectType = getIntent().getIntExtra("action_data_one", 100);
        }
        toolbar.inflateMenu(R.menu.s_add_house);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.ac_add_huose) {
                    Intent addIntent = new Intent(HMHouseListActivity.this, AddHousingActivity.class);
                    startActivity(addIntent);
                    return true;
                }
                return false;
            }
        });
        tvTitle.setText("房屋列表");

        // The title order must match the index-to-status switch in getItem, and getCount takes its
        // value from this list.
        mTitle.add("未完成");
        mTitle.add("已上线");
        mTitle.add("待审核");
        mTitle.add("已下线");
        mTitle.add("已拒绝");

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Tab index maps to status code as 0→7, 1→1, 2→3, 3→2 and 4→6. An index outside
                // 0–4 would yield 0, but getCount keeps the index in range.
                int status = 0;
                switch (i) {
                    case 0:
                        status = 7;
                        break;
                    case 1:
                        status = 1;
                        break;
                    case 2:
                        status = 3;
                        break;
                    case 3:
                        status = 2;
                        break;
                    case 4:
                        status = 6;
                        break;
                }
                return HMHouseListFragment.newInstance(status);
            }

            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // position is within the list's bounds because getCount returns the list's size.
                return mTitle.get(position);
            }
        });
        // Deferred with post so the tabs exist and are laid out before TablayoutUtil sets the
        // indicator width to 25.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TablayoutUtil.setIndicatorWidth(tabLayout, 25);
            }
        });
        if (viewPager != null) {
            // The tab is selected after the adapter is set, because setCurrentItem has no pages to
            // move to before that.
            if (14 == selectType) {
                viewPager.setCurrentItem(1);
            } else if (15 == selectType) {
                viewPager.setCurrentItem(4);
            }
        }

    }
}
