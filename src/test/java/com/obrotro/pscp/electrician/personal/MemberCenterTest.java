/*
 * Robolectric tests of the personal tab on the society electrician home screen. openPersonal logs
 * in and waits until the member data is bound, and other test classes in this package reuse it as
 * their entry point. backgroundRes reports which drawable resource a view's background was created
 * from, so status icons can be compared with R.drawable ids. State changes are made on the stub
 * server first and only show after the screen refreshes.
 */
package com.obrotro.pscp.electrician.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.resume.MyResumeActivity;
import com.obrotro.pscp.electrician.ui.society.wallet.WalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 个人中心（社会电工首页的“我的”一栏，/member/center）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberCenterTest {

    /** 从启动页以 13800000001 登录，进社会电工首页的“我的”一栏，等个人中心加载完 */
    static AppDriver openPersonal() {
        // The login screen must come first after launch, so a leftover session would make this
        // check fail.
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000001").type(R.id.userPsw, "123456").click(R.id.loginL);
        app.current(SocityHomeActivity.class);
        app.click(R.id.frame_rb_personal);
        // The tab's views may not exist yet right after the click, which is why the null check
        // comes before text is read. A non-empty phone field means the member center reply has
        // been bound to the views.
        app.waitFor(() -> app.current().findViewById(R.id.safetyWorkPhone) != null
                && !app.text(R.id.safetyWorkPhone).isEmpty());
        return app;
    }

    static int backgroundRes(View v) {
        // Only works for backgrounds that Robolectric built from a resource id, since the shadow
        // reports the id the drawable was created from.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsMemberCenter() {
        AppDriver app = openPersonal();
        assertEquals("张建国", app.text(R.id.safetyWorkName));
        assertTrue(app.text(R.id.safetyWorkPhone).startsWith("138"));
        assertEquals(R.drawable.ic_electric_success, backgroundRes(app.view(R.id.safetyWorkStatue)));
        assertEquals(R.drawable.ic_verity, backgroundRes(app.view(R.id.personalUseAuthImg)));
        assertEquals(R.drawable.persnal_msg_unread, backgroundRes(app.view(R.id.personalUseMsgImg)));
    }

    /** 审核不通过：下拉刷新后显示失败图标，姓名换成“未命名” */
    @Test
    public void refreshShowsRejectedReview() {
        AppDriver app = openPersonal();
        // This changes the review status only on the stub server. The screen shows the change only
        // after the refresh below fetches the data again.
        AppDriver.stub("POST", "/stub/review?mobile=13800000001&authStatus=-1");
        ((SmartRefreshLayout) app.view(R.id.refreshLayout)).autoRefresh();
        // The refresh completes asynchronously, so the test waits on the status icon. The two
        // checks after it then read the same updated reply.
        app.waitFor(() -> backgroundRes(app.view(R.id.safetyWorkStatue)) == R.drawable.ic_electric_failure);
        assertEquals(R.drawable.ic_verity_failure, backgroundRes(app.view(R.id.personalUseAuthImg)));
        assertEquals("未命名", app.text(R.id.safetyWorkName));
    }

    @Test
    public void rowsOpenWalletAndResume() {
        AppDriver app = openPersonal();
        app.click(R.id.personalWalletL);
        app.current(WalletActivity.class);
        // Going back from the wallet must land on the home activity so that the next row click
        // finds the personal tab.
        app.back();
        app.current(SocityHomeActivity.class);
        app.click(R.id.personalUseResumeL);
        app.current(MyResumeActivity.class);
    }
}
