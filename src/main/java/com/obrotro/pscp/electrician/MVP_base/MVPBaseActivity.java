/*
 * onCreate runs a fixed order: optional full-screen flag, content view, view binding, ApiService
 * from the shared Retrofit instance, presenter attach, optional EventBus registration, then
 * initData. onDestroy undoes the EventBus, presenter and binding steps.
 */
package com.obrotro.pscp.electrician.MVP_base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.retrofit.RetrofitUtil;
import com.obrotro.pscp.electrician.retrofit.service.ApiService;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP 界面基类：按 getLayoutId 设布局并绑定控件，建 ApiService 和 Presenter（Presenter 绑定本界面），
 * 然后调 initData。userEventBus 返回 true 的子类注册到 EventBus。
 */
public abstract class MVPBaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    protected ApiService mApiService;
    public EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mApiService = RetrofitUtil.obtainRetrofit().create(ApiService.class);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            // Subclasses that return a presenter must implement BaseView, or this cast fails.
            mPresenter.attachView((BaseView) this);
        }
        eventBus = EventBus.getDefault();
        if (userEventBus()) {
            // Registration is opt-in; EventBus throws if the registered class has no @Subscribe
            // methods.
            eventBus.register(this);
        }
        // Runs last, so the presenter, ApiService and bound views are all ready.
        initData();
    }

    /**
     * 是否接收 EventBus 消息：返回 true 时本界面注册到 EventBus（须有 @Subscribe 方法）
     */
    protected boolean userEventBus() {
        return false;
    }

    /**
     * 是否全屏显示
     */
    public boolean isNeedFullScreen() {
        return false;
    }

    /**
     * 本界面的 Presenter，没有时返回 null
     */
    protected abstract P getPresenter();

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    protected void onDestroy() {
        // userEventBus must give the same answer here as in onCreate, or unregister runs for an
        // object never registered or a registration is left behind.
        if (userEventBus()) {
            eventBus.unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
