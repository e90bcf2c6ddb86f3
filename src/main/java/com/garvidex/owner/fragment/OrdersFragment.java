/*
 * A FragmentPagerAdapter builds pages on demand from the parallel STATUS and TITLES lists. A
 * receiver registered with the view and removed with it either moves the pager or reloads a page.
 * Once the pager exists, the launching intent goes through that same receiver.
 */
package com.garvidex.owner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvidex.owner.R;

import java.util.Arrays;
import java.util.List;

/**
 * The orders tab: one EvaluateListFragment page per order status ("7" = all orders). A push about
 * an order (action_yiju_owner_refresh_order_list with the status code) turns to that status and
 * reloads it.
 */
public class OrdersFragment extends Fragment {

    /**
     * STATUS and TITLES are read by the same pager position, so they must keep equal length and
     * matching order: position 3 is status "2", titled 待入住.
     */
    private static final List<String> STATUS = Arrays.asList("7", "0", "1", "2", "3", "4", "5", "6");
    private static final List<String> TITLES = Arrays.asList("全部", "待收款", "待处理", "待入住", "已完成", "已评价", "退款中", "已取消");

    private ViewPager viewPager;

    public static OrdersFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("name", title);
        OrdersFragment fragment = new OrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_orders, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("name"));
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return EvaluateListFragment.newInstance(STATUS.get(position));
            }

            @Override
            public int getCount() {
                return STATUS.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES.get(position);
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
                new IntentFilter("action_yiju_owner_refresh_order_list"));
        // a push that started the app was broadcast before this receiver was registered
        if (getActivity().getIntent().getIntExtra("action_data_one", 0) != 0) {
            // Only a nonzero code is replayed, so a launch intent without the extra leaves the
            // pager on its first tab.
            broadcastReceiver.onReceive(getActivity(), getActivity().getIntent());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * The receiver is created with the fragment, so it exists before onViewCreated registers it.
     * It reads viewPager, which is set before registration and is only used between registering
     * and unregistering.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The int extra becomes the status string: 2 gives "2", which is index 3. An unknown
            // code gives index -1, raised to 0, the all-orders tab. A missing extra reads as 0,
            // giving status "0" and index 1.
            String status = String.valueOf(intent.getIntExtra("action_data_one", 0));
            int index = Math.max(0, STATUS.indexOf(status));
            if (viewPager.getCurrentItem() != index) {
                // the page loads as it turns current
                viewPager.setCurrentItem(index);
                return;
            }
            // The tab is already current, so turning to it would not load it again. Instead, each
            // page whose queryFlag argument equals the status is asked to load.
            for (Fragment page : getChildFragmentManager().getFragments()) {
                if (status.equals(page.getArguments().getString("queryFlag"))) {
                    ((EvaluateListFragment) page).requestData();
                }
            }
        }
    };
}
