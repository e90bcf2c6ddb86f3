/*
 * All three lifecycle signals funnel into lazyLoad, which remembers the last computed visibility
 * in isShown. onDestroyView clears both flags so that a recreated view loads again.
 */
package com.garvidex.owner.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * 懒加载：视图绑定完成且对用户可见时（ViewPager 翻到此页、或被显示出来）调用 requestData()
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean isViewBound;
    private boolean isShown;

    public abstract void requestData();

    /**
     * 子类在 onViewCreated 里设好视图之后才会走到这里
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewBound = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewBound = false;
        isShown = false;
    }

    /**
     * Loads once per change from hidden to shown, however many of the signals report it.
     */
    private void lazyLoad() {
        // In a ViewPager the hint can arrive before the view exists, and the load then waits for
        // onActivityCreated. Each return to the page after leaving it loads again.
        boolean shown = isViewBound && getUserVisibleHint() && !isHidden();
        if (shown && !isShown) {
            requestData();
        }
        isShown = shown;
    }
}
