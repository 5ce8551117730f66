/*
 * Starts activities from a given Activity with an Intent built from the target class, an optional
 * Bundle of extras and optional flags. The show methods leave the caller running. The skip methods
 * call finish on it after startActivity. The Anima variants apply an enter and exit transition
 * straight after the start, and for skip after the finish. All overloads funnel into a few
 * full-argument methods, and the object is a lazily created singleton.
 */
package com.evrevex.frame.lllibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity 跳转工具：show 打开新界面并保留当前界面，skip 打开新界面并关闭当前界面。
 */
public class ActivityUtils {

    private static ActivityUtils sInstance;

    protected ActivityUtils() {
    }

    /**
     * Lazily creates the single shared instance; synchronized so two threads calling first at the
     * same time still get one object.
     */
    public static synchronized ActivityUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityUtils();
        }
        return sInstance;
    }

    /**
     * 打开界面
     */
    public void showActivity(Activity aty, Class<?> cls) {
        showActivity(aty, cls, null);
    }

    public void showActivity(Activity aty, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(aty, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        aty.startActivity(intent);
    }

    /**
     * 打开界面，带切换动画
     */
    public void showActivityAnima(Activity aty, Class<?> cls, int enterAnim, int exitAnim) {
        showActivityAnima(aty, cls, null, enterAnim, exitAnim);
    }

    public void showActivityAnima(Activity aty, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        showActivityAnima(aty, cls, 0, bundle, enterAnim, exitAnim);
    }

    public void showActivityAnima(Activity aty, Class<?> cls, int flags, Bundle bundle, int enterAnim, int exitAnim) {
        Intent intent = new Intent(aty, cls);
        // A flags value of 0 means none; setFlags replaces the whole flag set, so it is called
        // only when the caller asked for some.
        if (flags != 0) {
            intent.setFlags(flags);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        aty.startActivity(intent);
        // Must come right after startActivity to apply to that transition.
        aty.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 打开界面并关闭当前界面
     */
    public void skipActivity(Activity aty, Class<?> cls) {
        skipActivity(aty, cls, 0, null);
    }

    public void skipActivity(Activity aty, Class<?> cls, Bundle bundle) {
        skipActivity(aty, cls, 0, bundle);
    }

    public void skipActivity(Activity aty, int flags, Class<?> cls) {
        skipActivity(aty, cls, flags, null);
    }

    public void skipActivity(Activity aty, Bundle bundle, int flags, Class<?> cls) {
        skipActivity(aty, cls, flags, bundle);
    }

    public void skipActivity(Activity aty, Class<?> cls, int flags, Bundle bundle) {
        Intent intent = new Intent(aty, cls);
        if (flags != 0) {
            intent.setFlags(flags);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        aty.startActivity(intent);
        closeSelf(aty);
    }

    /**
     * 打开界面并关闭当前界面，带切换动画
     */
    public void skipActivityAnima(Activity aty, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        skipActivity(aty, cls, 0, bundle);
        // Runs after skipActivity has already finished the current screen, so the animation pair
        // covers both the start and the finish.
        aty.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 关闭当前界面
     */
    public void closeSelf(Activity aty) {
        aty.finish();
    }
}
