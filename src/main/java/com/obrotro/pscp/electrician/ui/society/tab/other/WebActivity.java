/*
 * Shows a web page in a WebView, with its title and address taken from intent extras, plus an
 * optional version bar that asks the server whether an app update exists. onCreate inflates the
 * layout and binds views, then initTitle reads the extras, configures the WebView and starts
 * getUpdateInfo when version display is requested. Its Retrofit callback either hides the update
 * marker or makes the version bar clickable. A click runs startUpdate, which feeds the already
 * received response into UpdateManager instead of fetching update data again.
 */
package com.obrotro.pscp.electrician.ui.society.tab.other;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrevex.frame.lllibrary.utils.IIISysUtils;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.AppUpdateBean;
import com.obrotro.pscp.electrician.bean.requestbody.AppUpdateRequestBody;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.SystemAPIService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.webview.ProgressWebView;

import ezy.boost.update.ICheckAgent;
import ezy.boost.update.IUpdateChecker;
import ezy.boost.update.IUpdateParser;
import ezy.boost.update.OnLaterListener;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import retrofit2.Call;
import retrofit2.Response;

public class WebActivity extends BaseActivity {

    /**
     * Intent extra keys read in initTitle; callers put the page title, the URL and a boolean for
     * the version bar under these names.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";

    public static final String VERSION_SHOW = "version_show";//显示版本号

    /**
     * Static, so the value is shared by every instance and keeps the last intent's flag until
     * another WebActivity overwrites it.
     */
    private static boolean showVersion  = false;

    @Bind(R.id.leftBarIcon)
    ImageView mLeftBarIcon;
    @Bind(R.id.leftBarL)
    RelativeLayout mLeftBarL;
    @Bind(R.id.barTitle)
    TextView mBarTitle;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;
    @Bind(R.id.webview)
    ProgressWebView mWebView;
    @Bind(R.id.updateVersion)
    TextView mUpdateVersion;
    @Bind(R.id.update)
    TextView mUpdate;
    @Bind(R.id.updateRL)
    RelativeLayout mUpdateRL;

    private String title;
    private String url;

    /**
     * Kept so UpdateRetrofitCallback.getCall can hand the in-flight request to its base class.
     */
    private Call<AppUpdateBean> mAppUpdateBeanCall;
    private SystemAPIService mSystemAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must precede ButterKnife.bind, and bind must precede initTitle, because
        // initTitle writes to the bound views straight away.
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {

        // A missing title or url extra gives null, and a missing VERSION_SHOW gives false, which
        // hides the version bar.
        title = getIntent().getExtras().getString(TITLE);
        url = getIntent().getExtras().getString(URL);
        showVersion = getIntent().getExtras().getBoolean(VERSION_SHOW);

        if(showVersion){
            mUpdateRL.setVisibility(View.VISIBLE);
            // Shows the display version followed by the numeric version in brackets, e.g.
            // "2.1.0(21)" for display version 2.1.0 and version 21.
            mUpdateVersion.setText(IIISysUtils.obtainShowVersion(this) +"("+ IIISysUtils.obtainVersion(this) + ")");
            getUpdateInfo();
        }else{
            mUpdateRL.setVisibility(View.GONE);
        }

        mBarTitle.setText(title);
        CommonUtils.loadBackground(mLeftBarIcon, resources.getDrawable(R.drawable.bar_back));
        // The toolbar's own navigation icon is removed; back navigation goes through the leftBarL
        // layout instead.
        mToolBar.setNavigationIcon(null);

        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);//设置支持javascript
        mWebView.getSettings().setBlockNetworkImage(false);
        // The client is installed before loadUrl so that links followed from the page pass through
        // shouldOverrideUrlLoading.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                boolean handled = false;
                // Non-http(s) links are handed to other apps
                if(s.startsWith("http:") || s.startsWith("https:")){
                    // Returning false lets the WebView load http and https links itself.
                    handled = false;
                }else{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves the target app to be chosen by the
                    // action, the parsed URI and the browsable category alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this scheme; the WebView still does not navigate.
                    }
                    // True is returned whether or not an app was found, so the WebView never tries
                    // to load a non-http(s) link.
                    handled = true;
                }
                return handled;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void initContent() {

    }

    @OnClick(R.id.leftBarL) void leftBarIconClick(){
        ActivityUtils.getInstance().closeSelf(this);
    }


    private void getUpdateInfo() {
        String appPkg = CommonUtils.obtainPkgName(this);//应用包名
        int appVer = 0;
        // appVer stays 0 when the version text is empty or equals the "未知" marker; only other text
        // is parsed as an integer.
        if(CommonUtils.obtainVersion(this).length()>0 && !CommonUtils.obtainVersion(this).equals("未知")){
            appVer = Integer.parseInt(CommonUtils.obtainVersion(this));
        }
        String osType = CommonUtils.obtainOstype(this);
        String osVersion = CommonUtils.obtainOsVersion();
        AppUpdateRequestBody update = new AppUpdateRequestBody(this,appPkg,appVer,osType,osVersion);

        // A new service and call are created on each invocation; mAppUpdateBeanCall always holds
        // the latest one.
        mSystemAPIService = retrofit.create(SystemAPIService.class);

        mAppUpdateBeanCall = mSystemAPIService.checkUpdate(update);
        UpdateRetrofitCallback callback = new UpdateRetrofitCallback();
        mAppUpdateBeanCall.enqueue(callback);
    }

    private class UpdateRetrofitCallback extends RetrofitCallback<AppUpdateBean> {

        @Override
        public void onSuccessRequest(final Response<AppUpdateBean> response) {

            KLogUtils.d("info: "+response.body().toString());

            // updateType comes from the server; the block comment below documents values 1 and 2,
            // and 0 is treated as no update.
            int updateType = response.body().getUpdateType();

            /*
           App更新类型 1:不强制更新，用户可以忽略
                     2:强制更新，用户不可以忽略，必须更新之后才可以继续使用
           */

            if (updateType == 0) {
                mUpdate.setVisibility(View.GONE);
            } else {
                // Any nonzero type shows the update marker and makes the whole version bar
                // clickable; the captured response is what startUpdate later reads.
                mUpdate.setVisibility(View.VISIBLE);
                mUpdateRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startUpdate(response);
                    }
                });

            }
        }

        @Override
        public void onFailRequest(String errorMsg) {

            ToastUtils.showShortToast(WebActivity.this, "" + errorMsg);
        }

        /**
         * These getters supply the base RetrofitCallback with the toolbar, the current call, this
         * activity and the activity's progressDialog.
         */
        @Override
        public View getViewParent() {
            return  mToolBar;
        }

        @Override
        public Call<AppUpdateBean> getCall() {
            return mAppUpdateBeanCall;
        }

        @Override
        public Activity getActivity() {
            return WebActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    private void startUpdate(final Response<AppUpdateBean> response) {
        // No update data is fetched here: the checker hands the agent an empty string, and the
        // parser ignores its source and builds UpdateInfo from the response captured by the
        // callback.
        UpdateManager.create(this)
                .setChecker(new IUpdateChecker() {
                    @Override
                    public void check(ICheckAgent agent, String url) {
                        agent.setInfo("");
                    }
                })
                .setUrl(AppConfig.APP_UPDATE_CHECK)
                .setManual(false)
                .setNotifyId(998)
                .setParser(new IUpdateParser() {
                    @Override
                    public UpdateInfo parse(String source) throws Exception {
                        UpdateInfo info = new UpdateInfo();
                        info.hasUpdate = true;
                        info.updateContent = response.body().getUpdateDesc();
                        info.versionCode = response.body().getLastAppVer();
                        info.versionName = response.body().getLastAPPShowVer();
                        info.url = response.body().getUpdateUrl();
                        info.md5 = response.body().getUpdateMd5();
                        info.size = response.body().getLastAppSize();
                        info.isIgnorable = false;
                        info.isSilent = false;

                        // Type 1 gives an optional update and type 2 a forced one; any other
                        // value, such as 0, yields a non-forced silent update. Example:
                        // getUpdateType() returning 2 sets isForce true and leaves isSilent false.
                        if (response.body().getUpdateType() == 1) {
                            info.isForce = false;
                        } else if (response.body().getUpdateType() == 2) {
                            info.isForce = true;
                        } else {
                            info.isForce = false;
                            info.isSilent = true;
                        }

                        return info;
                    }
                })
                .setOnLaterListener(new OnLaterListener() {
                    @Override
                    public void onLater() {
                    }
                })
                .check();
    }
}
