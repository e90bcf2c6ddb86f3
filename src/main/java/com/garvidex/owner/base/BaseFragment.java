/*
 * Base fragment that gets its presenter from the subclass in onCreate, builds its view through
 * initView and binds that view with ButterKnife. The presenter lives as long as the fragment
 * instance, while the binding lives only as long as each view. A fragment whose view is recreated
 * therefore rebinds without making a new presenter, and onDestroy calls the presenter's onDestroy
 * before dropping both references.
 */
package com.garvidex.owner.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvidex.owner.mvp.BasePresenter;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    /**
     * Holds the runtime subclass name, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Retries only when getPresenter returned null in onCreate, so a presenter that is already
        // set is not replaced here.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds before the view goes away, so bound view fields don't outlive it.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
        mPresenter = null;
        mUnbinder = null;
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract P getPresenter();
}
