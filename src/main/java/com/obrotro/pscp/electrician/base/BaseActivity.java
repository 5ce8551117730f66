/*
 * Base for screens. onCreate fills public fields that subclasses and their fragments read
 * directly, then registers the activity on the default EventBus only if it has a public @Subscribe
 * method. onDestroy undoes that registration and closes a progress dialog that is still showing.
 * Subclasses must call super.onCreate before using the fields, which stay null until then. This
 * class never calls initTitle or initContent, so each subclass decides when to run them.
 */
package com.obrotro.pscp.electrician.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.obrotro.pscp.electrician.retrofit.RetrofitUtil;
import com.obrotro.pscp.electrician.widget.ProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import retrofit2.Retrofit;

/**
 * 界面基类：准备子类和它们的 Fragment 共用的资源、Retrofit、加载框、Handler、EventBus 等。
 * 子类有 @Subscribe 方法时自动注册到 EventBus，销毁时注销。
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Resources resources;
    public Retrofit retrofit;
    public ProgressDialog progressDialog;
    public Handler mHandler;
    public EventBus eventBus;
    public LayoutInflater inflater;
    public WindowManager windowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        retrofit = RetrofitUtil.obtainRetrofit();
        progressDialog = new ProgressDialog(this);
        mHandler = new Handler();
        inflater = LayoutInflater.from(this);
        windowManager = getWindowManager();
        eventBus = EventBus.getDefault();
        // EventBus throws when asked to register an object that has no public @Subscribe method,
        // so the check comes first.
        if (hasSubscriber(this)) {
            eventBus.register(this);
        }
    }

    /**
     * 初始化标题栏
     */
    public abstract void initTitle();

    /**
     * 初始化内容
     */
    public abstract void initContent();

    @Override
    protected void onDestroy() {
        // isRegistered covers the case where onCreate skipped registration.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 对象是否有 @Subscribe 方法（没有的对象不能注册到 EventBus）
     */
    private static boolean hasSubscriber(Object subscriber) {
        // getMethods lists public methods, inherited ones included, which matches what EventBus
        // scans; a non-public @Subscribe method is not found here.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
