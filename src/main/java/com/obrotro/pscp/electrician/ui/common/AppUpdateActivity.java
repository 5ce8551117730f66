/*
 * Full-screen prompt that shows update information from an AppUpdateBean passed in the intent
 * extra "upgradeInfo". It lays itself out by update type: 0 reports the app is current, 1 offers
 * update or ignore, and 2 offers only a download. initTitle sets visibility and labels for the
 * type, and both click handlers branch on the same value. With type 1 the screen always moves on
 * to LoginActivity, whichever choice is made. With type 2 the screen stays open and disables its
 * button while the download runs.
 */
package com.obrotro.pscp.electrician.ui.common;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.AppUpdateBean;
import com.obrotro.pscp.electrician.net.download.UpgradeUtils;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.SysUtils;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

public class AppUpdateActivity extends BaseActivity {
    @Bind(R.id.versionL)
    LinearLayout versionL;
    @Bind(R.id.sizeL)
    LinearLayout sizeL;
    @Bind(R.id.upgradVersion)
    TextView upgradVersion;
    @Bind(R.id.upgradSize)
    TextView upgradSize;
    @Bind(R.id.upgradeCancelL)
    RelativeLayout upgradeCancelL;
    @Bind(R.id.upgradeCancelText)
    TextView upgradeCancelText;
    @Bind(R.id.upgradeSureL)
    RelativeLayout upgradeSureL;
    @Bind(R.id.upgradeSureText)
    TextView upgradeSureText;
    @Bind(R.id.upgradeCon)
    TextView upgradeCon;
    @Bind(R.id.upgradeConTag)
    TextView upgradeConTag;
    @Bind(R.id.silptLines)
    View silptLines;

    /**
     * Filled in onCreate from the intent extra; the activity must be started with a Serializable
     * AppUpdateBean under "upgradeInfo", because initTitle and both handlers read it.
     */
    public AppUpdateBean upgradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 无title  全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_app_update);
        ButterKnife.bind(this);

        //获取升级信息
        upgradeInfo = (AppUpdateBean) getIntent().getExtras().getSerializable("upgradeInfo");

        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        // Type 0: hides the version, size, confirm area, divider and tag, centres the message, and
        // relabels cancel as a plain confirm that only closes the screen.
        if (upgradeInfo.getUpdateType() == 0) {
            versionL.setVisibility(View.GONE);
            sizeL.setVisibility(View.GONE);
            upgradeSureL.setVisibility(View.GONE);
            silptLines.setVisibility(View.GONE);
            upgradeConTag.setVisibility(View.GONE);
            upgradeCon.setText("当前版本是最新版本");
            // The cast requires upgradeCon's parent to be a RelativeLayout; CENTER_IN_PARENT
            // centres the message once the other rows are gone.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) upgradeCon.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            upgradeCon.setLayoutParams(lp);
            upgradeSureL.setVisibility(View.GONE);
            upgradeCancelText.setText("确认");
        } else if (1 == upgradeInfo.getUpdateType()) {
            versionL.setVisibility(View.VISIBLE);
            sizeL.setVisibility(View.VISIBLE);
            upgradVersion.setText("V" + upgradeInfo.getLastAPPShowVer());
            upgradeCon.setText(upgradeInfo.getUpdateDesc());
            upgradSize.setText(upgradeInfo.getLastAppSize());
            upgradeSureL.setVisibility(View.VISIBLE);
            upgradeSureText.setText("立即更新");
            upgradeCancelL.setVisibility(View.VISIBLE);
            silptLines.setVisibility(View.VISIBLE);
            upgradeCancelText.setText("忽略");
        } else if (2 == upgradeInfo.getUpdateType()) {
            versionL.setVisibility(View.VISIBLE);
            sizeL.setVisibility(View.VISIBLE);
            upgradVersion.setText("V" + upgradeInfo.getLastAPPShowVer());
            upgradeCon.setText(upgradeInfo.getUpdateDesc());
            upgradSize.setText(upgradeInfo.getLastAppSize());
            upgradeSureL.setVisibility(View.VISIBLE);
            upgradeSureText.setText("下载更新");
            upgradeCancelL.setVisibility(View.GONE);
            silptLines.setVisibility(View.GONE);
        }

    }

    @Override
    public void initContent() {
    }

    /**
     * 取消升级
     */
    @OnClick(R.id.upgradeCancelL)
    void cancelUpgrade() {
        // Type 2 has no branch here because the cancel area is hidden for it; type 1 opens the
        // login screen and then closes this one.
        if (upgradeInfo.getUpdateType() == 0) {
            ActivityUtils.getInstance().closeSelf(this);
        } else if (1 == upgradeInfo.getUpdateType()) {
            ActivityUtils.getInstance().showActivityAnima(this, LoginActivity.class, R.anim.zoomin, R.anim.zoomout);
            ActivityUtils.getInstance().closeSelf(this);
        }
    }

    /**
     * 立即更新
     */
    @OnClick(R.id.upgradeSureL)
    void sureUpgrade() {
        // Type 1 starts the download with the app name as its title, then moves straight to
        // LoginActivity and closes this screen while the download carries on.
        if (1 == upgradeInfo.getUpdateType()) {
            ToastUtils.showShortToast(this, "已进入后台下载...");
            ActivityUtils.getInstance().showActivityAnima(this, LoginActivity.class, R.anim.zoomin, R.anim.zoomout);
            UpgradeUtils.download(this, upgradeInfo.getUpdateUrl(), getResources().getString(R.string.app_name));
            ActivityUtils.getInstance().closeSelf(this);
        } else if (2 == upgradeInfo.getUpdateType()) {
            // Type 2 changes the button look and text, and disables the container so that repeated
            // taps cannot start more downloads; the activity stays open.
            SysUtils.loadBackground(upgradeSureText, getResources().getDrawable(R.drawable.draw12));
            upgradeSureText.setText("下载中，请等待...");
            UpgradeUtils.download(this, upgradeInfo.getUpdateUrl(), getResources().getString(R.string.app_name));
            upgradeSureL.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
