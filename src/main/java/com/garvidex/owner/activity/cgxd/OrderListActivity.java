/*
 * Shows commodity lists in five scrollable tabs, each backed by an OrderListFragment built for one
 * audit-state code. Titles live in mTitle, and the pager's count and titles are read from it, so
 * its order decides which code each tab receives. The tab indicator width is adjusted once the
 * tabs exist.
 */
package com.garvidex.owner.activity.cgxd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.fragment.OrderListFragment;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.TablayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles in display order; getCount and getPageTitle both read this list, so adding a
     * title also needs a matching case in getItem.
     */
    List<String> mTitle = new ArrayList<>();

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("商品列表");
        mTitle.add("已上线");
        mTitle.add("待审核");
        mTitle.add("已下线");
        mTitle.add("审核拒绝");
        mTitle.add("全部商品");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Maps tab position to audit-state code: 0→1, 1→3, 2→2, 3→4. The last tab matches
                // no case and keeps 0.
                int commodityAuditState = 0;
                switch (position) {
                    case 0:
                        commodityAuditState = 1;
                        break;
                    case 1:
                        commodityAuditState = 3;
                        break;
                    case 2:
                        commodityAuditState = 2;
                        break;
                    case 3:
                        commodityAuditState = 4;
                        break;
                }

                return OrderListFragment.newInstance(commodityAuditState);
            }

            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // Posted so the width change runs after the tabs just created by the adapter are attached,
        // not before.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TablayoutUtil.setIndicatorWidth(tabLayout, 25);
            }
        });

    }

    /**
     * No presenter is used by this screen.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order_list;
    }

}
