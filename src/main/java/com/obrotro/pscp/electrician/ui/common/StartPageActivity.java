/*
 * Runs the launch screen, which animates the app name and then walks a chain of presenter
 * callbacks before leaving for the next screen. When the animation ends, the system configuration
 * is fetched. On success it is stored, and the URLs in it are applied to static AppConfig fields;
 * then the update check runs. The update result either leads straight to auto-login or first shows
 * an update prompt, and a successful login routes by electrician type. Each failure callback, and
 * each null result, ends in gotoLogin, which clears the saved credentials held by CConfigure.
 */
package com.obrotro.pscp.electrician.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.Bind;

import com.igexin.sdk.PushManager;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.AppUpdateBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.bean.SystemBean;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.service.DemoPushService;
import com.obrotro.pscp.electrician.service.GetuiService;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.common.presenter.StarpageContract;
import com.obrotro.pscp.electrician.ui.common.presenter.StarpagePresenterImpl;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.KLogUtils;

import ezy.boost.update.ICheckAgent;
import ezy.boost.update.IUpdateChecker;
import ezy.boost.update.IUpdateParser;
import ezy.boost.update.OnLaterListener;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works as the View for StarpagePresenterImpl: the presenter runs the requests and reports back
 * through the success and failure methods below.
 */
public class StartPageActivity extends MVPBaseActivity<StarpagePresenterImpl> implements StarpageContract.View {
    @Bind(R.id.appName)
    TextView appName;


    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    protected StarpagePresenterImpl getPresenter() {
        // Uses mApiService from the base activity, so the presenter shares the base class's API
        // client.
        return new StarpagePresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_startpage;
    }

    @Override
    public void initData() {

        // Push registration uses the application context rather than this activity, because this
        // screen is closed soon after startup.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiService.class);

        excuteAnimation();
    }

    private void excuteAnimation() {

        // All three holders run from 0.3 to 1, so the name fades in while growing from 30% to full
        // size.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.3f,
                1f);


        PropertyValuesHolder x = PropertyValuesHolder.ofFloat("scaleX", 0.3f,
                1f);


        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("scaleY", 0.3f,
                1f);

        // Animating alpha, scaleX and scaleY on one animator keeps the fade and the growth in
        // step.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                appName,  alpha, x, y);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        // With an accelerating interpolator over 3000 ms, the change starts slowly and is fastest
        // near the end.
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(3000);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The startup requests start only here, so the launch screen always stays up for
                // at least the three-second animation.
                mPresenter.getSystemInfo();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();

    }

    @Override
    public void checkUpdateFailure() {
        gotoLogin();
    }

    @Override
    public void getSystemInfoSuccess(SystemBean result) {
        // A null configuration is handled like a failed request.
        if (result == null) {
            gotoLogin();
        } else {
            // The configuration is saved and applied before checkUpdate, so any AppConfig URLs it
            // overrides are already set when the update check begins.
            CConfigure.saveSytemInfo(StartPageActivity.this, result.getConfigureParam());
            setSystemInfo(result.getConfigureParam());
            mPresenter.checkUpdate();
        }
    }

    @Override
    public void checkUpdateSuccess(AppUpdateBean result) {
        // A null update result is treated as failure, so the user never reaches the update prompt
        // or auto-login.
        if (result == null) {
            gotoLogin();
        } else {
            setUpdateInfo(result);
        }
    }

    @Override
    public void getSystemInfoFailure() {

        gotoLogin();
    }

    @Override
    public void loginSuccess(MemberOutputBean result) {
        // A null member is treated as a failed login.
        if (result == null) {
            gotoLogin();
        } else {
            gotoNext(result);
        }

    }

    @Override
    public void loginFailure() {
        gotoLogin();
    }

    private void gotoLogin() {
        // 从未保存过登录信息即首次启动：先看引导页，引导页再进登录
        boolean firstStart = CConfigure.getUsername(this) == null;
        // Clears the stored credentials, so a later start finds them empty in autoLogin and comes
        // back here instead of retrying them.
        CConfigure.saveLoginfo(this, "", "");
        // Clearing the task removes this screen from the back stack, so Back cannot return to it.
        ActivityUtils.getInstance().skipActivity(this,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, firstStart ? GuideActivity.class : LoginActivity.class);
    }

    private void autoLogin() {
        // Both the username and the password must be non-empty, or the user goes to the login
        // screen.
        if (!TextUtils.isEmpty(CConfigure.getUsername(this)) && !TextUtils.isEmpty(CConfigure.getPassword(this))) {
            mPresenter.login(CConfigure.getUsername(this), CConfigure.getPassword(this));
        } else {
            gotoLogin();
        }
    }

    private void gotoNext(MemberOutputBean result) {
        // The token, uid and member info are stored before any home screen opens, so the next
        // screen can read them.
        CConfigure.saveTokenAndUid(StartPageActivity.this, result);
        CConfigure.saveMemberInfo(StartPageActivity.this, result);
        Bundle bundle = new Bundle();
        //自动登录
        if (result.memberInfo != null && result.memberInfo.getIsElectrician() == 1) {
            int eType = result.electricianInfo.type;
            CConfigure.saveEType(StartPageActivity.this, eType);
            // Type 2 opens the worker home with auth "work". Type 1 and any other value open the
            // society home; for example, type 3 falls to default.
            switch (eType) {
                case 1:
                    bundle.putString("from", SocityHomeActivity.SOCIETY_LOGIN);
                    ActivityUtils.getInstance().skipActivity(StartPageActivity.this, SocityHomeActivity.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                    break;
                case 2:
                    bundle.putString("auth", "work");
                    ActivityUtils.getInstance().skipActivity(StartPageActivity.this, WorkHomeActivity.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                    break;
                default:
                    bundle.putString("from", SocityHomeActivity.SOCIETY_LOGIN);
                    ActivityUtils.getInstance().skipActivity(StartPageActivity.this, SocityHomeActivity.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                    break;
            }
        } else {
            bundle.putString("from", SocityHomeActivity.SOCIETY_LOGIN);
            ActivityUtils.getInstance().skipActivity(StartPageActivity.this, SocityHomeActivity.class,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
        }
    }

    private void setUpdateInfo(final AppUpdateBean result) {
        // Update type 0 means no prompt is shown, so the app goes straight to auto-login.
        if (result.getUpdateType() == 0) {
            //直接登录
            autoLogin();
        } else {

            // The checker makes no request of its own: it hands an empty string to the agent, and
            // the parser below ignores that source.
            UpdateManager.create(this).setChecker(new IUpdateChecker() {
                @Override
                public void check(ICheckAgent agent, String url) {
                    KLogUtils.d("ezy.updatechecking");
                    agent.setInfo("");
                }
            }).setWifiOnly(false).setUrl(AppConfig.APP_UPDATE_CHECK).setManual(false).setNotifyId(998).
                    setParser(new IUpdateParser() {
                        @Override
                        public UpdateInfo parse(String source) throws Exception {
                            // The UpdateInfo is built from the result the presenter already
                            // fetched, so hasUpdate is always true here.
                            UpdateInfo info = new UpdateInfo();
                            info.hasUpdate = true;
                            info.updateContent = result.getUpdateDesc();
                            info.versionCode = result.getLastAppVer();
                            info.versionName = result.getLastAPPShowVer();
                            info.url = result.getUpdateUrl();
                            info.md5 = result.getUpdateMd5();
                            info.size = result.getLastAppSize();
                            // The user cannot ignore this version, so it cannot be skipped on
                            // later launches.
                            info.isIgnorable = false;
                            info.isSilent = false;

                            // Type 1 is an optional update and type 2 a forced one. Any other
                            // non-zero type marks the update silent and also starts auto-login
                            // from inside the parser.
                            if (result.getUpdateType() == 1) {
                                info.isForce = false;
                            } else if (result.getUpdateType() == 2) {
                                info.isForce = true;
                            } else {
                                info.isForce = false;
                                info.isSilent = true;
                                autoLogin();
                            }
                            return info;
                        }
                    }).setOnLaterListener(new OnLaterListener() {
                @Override
                public void onLater() {
                    // Choosing "later" on the prompt continues into auto-login, so startup is not
                    // blocked.
                    autoLogin();
                }
            }).check();
        }
    }

    /**
     * 保存系统参数信息
     */
    private void setSystemInfo(String info) {
        // A null or empty configuration leaves every AppConfig field at its current value.
        if (!TextUtils.isEmpty(info)) {
            try {
                JSONObject object = new JSONObject(info);
                // Each key overrides its field only when present and non-empty; a missing key
                // keeps the previous value.
                if (object.has("api_url") && !TextUtils.isEmpty(object.getString("api_url"))) {
                    AppConfig.REQUEST_URL = object.getString("api_url");
                }
                if (object.has("image_upload_url") && !TextUtils.isEmpty(object.getString("image_upload_url"))) {
                    AppConfig.UPLOAD_IMG_URL_TEMP = object.getString("image_upload_url");
                }
                if (object.has("image_show_url") && !TextUtils.isEmpty(object.getString("image_show_url"))) {
                    AppConfig.Image_BaseUrl = object.getString("image_show_url");
                }
                if (object.has("userguidePage_url") && !TextUtils.isEmpty(object.getString("userguidePage_url"))) {
                    AppConfig.H5_USER_GUIDE = object.getString("userguidePage_url");
                }
                if (object.has("aboutUsPage_url") && !TextUtils.isEmpty(object.getString("aboutUsPage_url"))) {
                    AppConfig.H5_CONTACT_US = object.getString("aboutUsPage_url");
                }

                // workLogFileNum has no emptiness check. A non-numeric value makes getInt throw,
                // which lands in the catch below, and the URLs applied above stay set.
                if (object.has("workLogFileNum")) {
                    AppConfig.workLogFileNum = object.getInt("workLogFileNum");
                }
            } catch (JSONException e) {
                // A parse error is only logged; getSystemInfoSuccess still goes on to the update
                // check.
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen through ActivityUtils, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityUtils.getInstance().closeSelf(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
