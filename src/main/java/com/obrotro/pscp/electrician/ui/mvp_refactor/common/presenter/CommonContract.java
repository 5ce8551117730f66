/*
 * Declares the contract between a view and a presenter for app-wide common requests. The presenter
 * starts an update check or a system field config fetch. It hands each result to the view as the
 * Retrofit Call object itself, not a parsed body.
 */
package com.obrotro.pscp.electrician.ui.mvp_refactor.common.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.bean.AppUpdateBean;
import com.obrotro.pscp.electrician.bean.SystemBean;

import retrofit2.Call;

/**
 * 用来配置一些常用的字段属性等。全局通用
 *
 */
public interface CommonContract {

    interface View extends BaseView {
        /**
         * 系统检测更新成功
         */
        void updateSuccess(Call<AppUpdateBean> call);

        //系统字段配置成功
        void configSuccess(Call<SystemBean> call);
    }

    /**
     * Each request method has a matching view callback: update() is answered by updateSuccess and
     * config() by configSuccess.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 检测安装包更新状态
         */
        void update();

        // 系统字段配置
        void config();

    }
}
