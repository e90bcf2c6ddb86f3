/*
 * Shows an owner's evaluations on two tabs, each backed by an EvaluateListFragment. The tab titles
 * live in mTitle, which also sets the page count, and the TabLayout takes its tabs from the
 * ViewPager's adapter. The presenter is created, but this screen's view callbacks do nothing, and
 * the listener only records the selected tab position.
 */
package com.garvidex.owner.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.fragment.EvaluateListFragment;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.EvaluatePresenter;
import com.garvidex.owner.view.CustomerNoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class EvaluateManageActivity extends BaseActivity<EvaluatePresenter> implements IView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Declared here as well, so inside this class tvTitle hides any inherited field of that name
     * and refers to the view bound from R.id.tv_title.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Must be filled before the adapter is set, since getCount and getPageTitle read it.
     */
    List<String> mTitle = new ArrayList<>();
    @BindView(R.id.view_pager)
    CustomerNoScrollViewPager viewPager;
    /**
     * Position of the last selected tab, updated by the listener below; it starts at 0, matching
     * the first page.
     */
    private int mCurrentSelectedTab = 0;

    @Override

    protected EvaluatePresenter getPresenter() {
        return new EvaluatePresenter();
    }
    @Override
    protected int setLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void showLoading(boolean isLoadMore, int what) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.evaluate_management));
            mTitle.add(getString(R.string.no_evaluated));
            mTitle.add(getString(R.string.have_evaluated));
            //绑定TabLayout
        tabLayout.setupWithViewPager(viewPager);

        // The cast expects TabLayout's first child to be the LinearLayout strip that holds the tab
        // views; SHOW_DIVIDER_MIDDLE draws the divider only between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider_vertical_shape));
        viewPager.setNoScroll(true);
        //ViewPager的适配器
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Page 0 asks for list type "3" and any other page for "4"; FragmentPagerAdapter
                // calls this only when it has no fragment for that page yet.
                return EvaluateListFragment.newInstance(position == 0 ? "3" : "4");
            }

            @Override
            public int getCount() {
                // Two pages, one per title added in onCreate.
                return mTitle.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentSelectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
