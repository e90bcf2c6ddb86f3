/*
 * Shows auction lists as three swipeable tabs, each page a separate AuctionListFragment created
 * with a query flag derived from its tab position. The titles in mTitle label the tabs and,
 * through getCount, fix how many pages exist, so they are filled before the adapter is set. The
 * activity has no presenter of its own and sends no requests itself.
 */
package com.garvidex.owner.activity.auction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.fragment.AuctionListFragment;
import com.garvidex.owner.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AuctionListActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab labels in page order; its size is the page count, so adding a title adds a page.
     */
    List<String> mTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("拍卖列表");
        mTitle.add("未开拍");
        mTitle.add("拍卖成功");
        mTitle.add("拍卖失败");

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 keeps the default flag 0, position 1 gives 3 and position 2 gives 4,
                // and each value is passed to the new fragment.
                int queryFlag = 0;
                switch (position){
                    case 1:
                        queryFlag = 3;
                        break;
                    case 2:
                        queryFlag = 4;
                        break;
                    case 3:
                        queryFlag = 5;
                        break;
                }

                return AuctionListFragment.newInstance(queryFlag);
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
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_hm_house_list;
    }

    /**
     * Null means this screen sends nothing through the presenter layer; its fragments do the
     * loading.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
