package com.evrevex.frame.lllibrary.ui.presenter;

import android.support.annotation.NonNull;

import com.evrevex.frame.lllibrary.ui.view.BaseView;

/**
 *
 * BasePresenter
 *
 */
public interface BasePresenter<V extends BaseView> {

    /**
     * 绑定view
     *
     * @param view view
     */
    public void attachView(@NonNull V view);

    /**
     * 解除绑定 view
     */
    public void detachView();

}
