/*
 * Covers the enterprise home screen: the top switch between the worker's and the leader's orders,
 * the bottom tabs between orders and the personal centre, and the rows of the personal centre.
 * shown reads the fragment currently in frame_content, so each switch is checked by that
 * fragment's class. back returns to the home screen and settles before the next row is clicked, so
 * each row is tried from the same starting state.
 */
package com.obrotro.pscp.electrician.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.society.tab.other.FeedbackActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.MessageActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.WebActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietySettingActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkPersonalFragment;
import com.obrotro.pscp.electrician.ui.worker.tab.chief.LeaderWorkOrderFragment;
import com.obrotro.pscp.electrician.ui.worker.tab.common.WorkOrderFragment;

@RunWith(RobolectricTestRunner.class)
public class WorkerHomeTest {

    /**
     * 施工方首页：默认“普通工人”的工单，顶部切到“负责人”，底部切到个人中心（顶部开关收起并回到普通工人），再回工单
     */
    @Test
    public void homeSwitchesBetweenWorkerLeaderAndPersonal() {
        AppDriver app = Team.login(Team.WORKER);
        // A worker account starts on the worker's order page.
        assertTrue(shown(app) instanceof WorkOrderFragment);
        app.click(R.id.rb_work_leader);
        assertTrue(shown(app) instanceof LeaderWorkOrderFragment);

        app.click(R.id.frame_rb_personal);
        assertTrue(shown(app) instanceof WorkPersonalFragment);
        assertEquals("个人中心", app.text(R.id.barTitle));
        // Opening the personal tab hides the top switch and sets it back to the worker side, so
        // returning to orders shows WorkOrderFragment, not the leader page chosen before.
        assertEquals(View.GONE, app.view(R.id.toolbar_rg_menu).getVisibility());
        assertTrue(((RadioButton) app.view(R.id.rb_work_common)).isChecked());

        app.click(R.id.frame_rb_index);
        assertTrue(shown(app) instanceof WorkOrderFragment);
        assertEquals(View.VISIBLE, app.view(R.id.toolbar_rg_menu).getVisibility());
    }

    /**
     * 个人中心：/member/center 的资料，各行打开设置、在线留言、意见反馈、用户指南、联系我们
     */
    @Test
    public void personalTabShowsMemberAndOpensRows() {
        AppDriver app = Team.login(Team.LEADER);
        app.click(R.id.frame_rb_personal);
        // The member name is filled from /member/center once it loads, so it is waited on before
        // the company line is read.
        app.waitFor(() -> "李卫东".equals(app.text(R.id.safetyWorkName)));
        assertEquals("华电运维服务有限公司", app.text(R.id.safetyWorkCompany));

        app.click(R.id.workpersonalUseMsgL);
        app.current(MessageActivity.class);
        back(app);
        app.click(R.id.personalUseFeedbackL);
        app.current(FeedbackActivity.class);
        back(app);
        app.click(R.id.personalUseGuideL);
        // The guide and contact rows open the same WebActivity, told apart only by the title
        // extra.
        assertEquals("用户指南", app.current(WebActivity.class).getIntent().getStringExtra("title"));
        back(app);
        app.click(R.id.personalContanctUsL);
        assertEquals("联系我们", app.current(WebActivity.class).getIntent().getStringExtra("title"));
        back(app);
        // The settings row is the last check, so no back follows it.
        app.click(R.id.personalUserLogoL);
        app.current(SocietySettingActivity.class);
    }

    private static Fragment shown(AppDriver app) {
        return app.current(WorkHomeActivity.class).getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    private static void back(AppDriver app) {
        app.back();
        app.current(WorkHomeActivity.class);
        // Settles so the personal centre is ready before the next row is clicked.
        app.settle();
    }
}
