/*
 * Holds the presenter's view and activity references. The constructor stores the activity,
 * attachView stores the view, and detachView clears both, so neither may be used after detach.
 */
package com.evrevex.frame.lllibrary.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.evrevex.frame.lllibrary.ui.view.BaseView;

/**
 *
 * BasePresenter
 *
 */
public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {

    protected T mView;

    public Activity mActivity;

    public BasePresenterImpl(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void attachView(@NonNull T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        if (null != mActivity) mActivity = null;
    }

}
