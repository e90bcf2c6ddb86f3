// Stand-in for EasyNavigationBar (com.next.easynavigation.view.EasyNavigationBar, support-library
// flavour): a content area above a row of bottom tabs built from the titles and the normal and
// selected icons; build() puts the fragments into the content area through the given
// FragmentManager and shows one at a time; a tap on a tab or selectTab(int) switches. Tabs switch
// by tapping only (canScroll(false), the way the app asks for it).
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private static final int TEXT_NORMAL = Color.rgb(153, 153, 153);
    private static final int TEXT_SELECTED = Color.rgb(51, 51, 51);

    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectIcons = new int[0];
    private int heightDp = 50;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private boolean canScroll;
    private final FrameLayout content;
    private final LinearLayout tabs;
    private int current = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        View line = new View(context);
        line.setBackgroundColor(Color.rgb(229, 229, 229));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, dp(heightDp)));
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        this.normalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        this.selectIcons = icons;
        return this;
    }

    /** Height of the tab row in dp. */
    public EasyNavigationBar navigationHeight(int heightDp) {
        this.heightDp = heightDp;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = new ArrayList<>(fragments);
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Swiping between tabs; only tapping (false) is offered here. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public void build() {
        tabs.getLayoutParams().height = dp(heightDp);
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()), new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(title);
            tab.setOnClickListener(v -> selectTab(index));
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // after a re-creation the manager already holds the tabs' fragments: keep those
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment kept = fragmentManager.findFragmentByTag(tag(i));
            if (kept != null) {
                fragments.set(i, kept);
            } else {
                transaction.add(content.getId(), fragments.get(i), tag(i));
            }
        }
        transaction.commit();
        current = -1;
        selectTab(0);
    }

    public void selectTab(int index) {
        if (fragmentManager == null || index < 0 || index >= fragments.size() || index == current) {
            return;
        }
        current = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            fragment.setUserVisibleHint(i == index);
        }
        transaction.commit();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabs.getChildAt(i);
            int[] icons = i == index ? selectIcons : normalIcons;
            if (i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(i == index ? TEXT_SELECTED : TEXT_NORMAL);
        }
    }

    private static String tag(int index) {
        return "easy_navigation_" + index;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
