/*
 * Inflates the layout, binds views, attaches the presenter and then runs initData, in that order.
 * onDestroyView detaches the presenter and releases the view bindings.
 */
package com.obrotro.pscp.electrician.MVP_base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;

/**
 * MVP Fragment 基类：按 getLayoutId 建视图并绑定控件，建 Presenter（Presenter 绑定本 Fragment），然后调 initData。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            // A subclass with a non-null presenter must implement BaseView, or this cast throws
            // ClassCastException.
            mPresenter.attachView((BaseView) this);
        }
        // Runs last, so subclasses can use bound views and the attached presenter.
        initData();
        return view;
    }

    /**
     * 本 Fragment 的 Presenter，没有时返回 null
     */
    protected abstract P getPresenter();

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Pairs with the attach in onCreateView, since the view may be created again for the
            // same Fragment.
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}
