/*
 * Robolectric tests of the résumé screens for a society electrician: viewing, base info, expected
 * fee and work experience. Every test calls openResume, which launches the app, logs in and opens
 * the résumé, and stores the driver in app so closeApp can close it after each test. Results are
 * checked against the screen and against the server's stored résumé, read as JSON through resume
 * and experience. Pickers are driven directly: pick sets the NumberPicker in the latest dialog,
 * and pickMonth drags the year and month wheels of the latest popup with synthetic touch events.
 */
package com.obrotro.pscp.electrician.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.society.SocietyHomeTest;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.resume.MyResumeActivity;
import com.obrotro.pscp.electrician.ui.society.resume.MyResumeBaseInfoEditActivity;
import com.obrotro.pscp.electrician.ui.society.resume.MyResumeSalarySetActivity;
import com.obrotro.pscp.electrician.ui.society.resume.MyResumeWorkExperienceActivity;
import com.obrotro.pscp.electrician.ui.society.resume.MyResumeWorkExperienceEditActivity;

/**
 * 我的简历（个人中心的“简历”一栏）：查看、基本信息、期望薪资、工作经历
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    /**
     * Static so the static helpers can set it, and kept in a field so closeApp can close it even
     * when an assertion fails partway.
     */
    private static AppDriver app;

    @After
    public void closeApp() {
        // Null when a test failed before openResume assigned it; it is reset so a later test never
        // closes the same driver twice.
        if (app != null) {
            app.close();
            app = null;
        }
    }

    /** 从启动页以社会电工登录，经“我的”一栏打开我的简历 */
    private static AppDriver openResume() {
        app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000001").type(R.id.userPsw, "123456").click(R.id.loginL);
        app.current(SocityHomeActivity.class);
        app.click(R.id.frame_rb_personal);
        // Waits until the résumé entry exists in the current activity, since clicking a view that
        // isn't there yet would fail.
        app.waitFor(() -> app.current().findViewById(R.id.personalUseResumeL) != null);
        app.click(R.id.personalUseResumeL);
        app.current(MyResumeActivity.class);
        // Non-empty salary text marks the résumé as loaded, so callers can read every field at
        // once.
        app.waitFor(() -> !app.text(R.id.textSalary).isEmpty());
        return app;
    }

    private static JsonObject resume() {
        // Parses the stored résumé afresh on every call, so each read reflects the latest save.
        return JsonParser.parseString(AppDriver.stub("GET", "/stub/resume?phone=13800000001")).getAsJsonObject();
    }

    private static RecyclerView list(AppDriver app, int id) {
        RecyclerView list = (RecyclerView) app.view(id);
        // Measures and lays out the list at a fixed 480 by 1600 px so its rows exist as child
        // views for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** 我的简历上工作经历的条数；还没载入时为 -1 */
    private static int rows(AppDriver app) {
        RecyclerView.Adapter<?> adapter = list(app, R.id.textWorkExperience).getAdapter();
        // A null adapter means the experience list isn't filled yet. Returning -1 keeps
        // waitFor(rows == n) polling instead of matching 0.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Works on laid-out child views, so row must fall within the first rows that fit in the
        // 1600 px height.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** 选择器（OptionsPickerView）选第 index 项并点“确定” */
    private static void pick(AppDriver app, int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the picker opened by the preceding click.
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class, null)).setValue(index);
        // Sets the first NumberPicker found depth-first to index, then clicks the confirm button
        // found by its text.
        find(root, TextView.class, "确定").performClick();
        app.step();
    }

    private static View find(View v, Class<?> type, String text) {
        // Depth-first search returning the first view that is an instance of type and, when text
        // is non-null, shows exactly that text. The cast assumes type is TextView or a subclass
        // whenever text is given.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Nothing matched; callers then fail on the null.
        return null;
    }

    /** 在年月弹窗（WorkTimePop）里把年份轮往前拨 yearsBack 项、月份轮拨到 month，再点确定 */
    private static void pickMonth(AppDriver app, int yearsBack, int month) {
        // The latest popup window must be the month popup opened by clicking a time field.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        // Dragging the year wheel up yearsBack items gives the current year minus yearsBack, for
        // example 5 items gives year - 5.
        drag(content.findViewById(R.id.yearSelect), yearsBack);
        // month is 1-based, so month 3 drags 2 items from the first month.
        drag(content.findViewById(R.id.monthSelect), month - 1);
        app.step();
        content.findViewById(R.id.tv_confirm).performClick();
        app.step();
    }

    /** 按住滚轮向上拖 items 项，停住后松手 */
    private static void drag(View wheel, int items) {
        // Treats the wheel as showing seven items, so one item is a seventh of its height; for a
        // 700 px wheel, that is 100 px.
        float itemHeight = wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        // Starts 2 px above the bottom edge so the whole upward drag stays inside the wheel.
        float y = wheel.getHeight() - 2;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= items; i++) {
            // One move per item, 200 ms apart, so each step covers one item height.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, x, y - i * itemHeight, 0));
        }
        long end = t + items * 200 + 500;
        // A last move at the same point 500 ms later leaves almost no velocity at release, so the
        // wheel stops where it was dragged instead of flinging on.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_MOVE, x, y - items * itemHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_UP, x, y - items * itemHeight, 0));
    }

    @Test
    public void showsResume() {
        AppDriver app = openResume();
        // These values must match the seeded résumé of this account.
        assertEquals("张建国", app.text(R.id.textName));
        assertEquals("男", app.text(R.id.textSex));
        assertEquals("高中", app.text(R.id.textDiploma));
        assertEquals("8年", app.text(R.id.textWorkTime));
        assertEquals("1988", app.text(R.id.textBirthday));
        assertEquals("上海市", app.text(R.id.textCity));
        assertEquals("13800000001", app.text(R.id.textPhone));
        assertEquals("300元/天", app.text(R.id.textSalary));
        RecyclerView list = list(app, R.id.textWorkExperience);
        // The seed has a single work experience.
        assertEquals(1, rows(app));
        assertEquals("申城电力安装公司", rowText(list, 0, R.id.workCompany));
        assertEquals("2012-03", rowText(list, 0, R.id.workExperieStartTime));
        assertEquals("2018-06", rowText(list, 0, R.id.workExperieEndTime));
    }

    @Test
    public void editsBaseInfo() {
        AppDriver app = openResume();
        app.click(R.id.baseEdit);
        app.current(MyResumeBaseInfoEditActivity.class);
        assertEquals("高中", app.text(R.id.userDiplom));
        app.click(R.id.userDiplom);
        // Diploma index 4; the server stores the index itself, as the diploma assertion below
        // shows.
        pick(app, 4);
        assertEquals("本科", app.text(R.id.userDiplom));
        app.click(R.id.userWorkingTime);
        // Working-years index 11 shows 10 years and is stored as 10, so the index runs one ahead
        // of the years.
        pick(app, 11);
        assertEquals("10年", app.text(R.id.userWorkingTime));

        app.click(R.id.userCity);
        SocietyHomeTest.tapCity(app, "杭州市");
        app.current(MyResumeBaseInfoEditActivity.class);
        assertEquals("杭州市", app.text(R.id.userCity));
        app.type(R.id.userSynopsis, "十年低压配电运维经验");
        app.click(R.id.rightBarL);

        app.current(MyResumeActivity.class);
        app.waitFor(() -> "本科".equals(app.text(R.id.textDiploma)));
        assertEquals("10年", app.text(R.id.textWorkTime));
        assertEquals("杭州市", app.text(R.id.textCity));
        JsonObject info = resume().getAsJsonObject("essentialInfo");
        assertEquals(4, info.get("diploma").getAsInt());
        assertEquals(10, info.get("workingYears").getAsInt());
        // synopsis sits at the top level of the résumé JSON, while diploma and workingYears sit
        // under essentialInfo.
        assertEquals("十年低压配电运维经验", resume().get("synopsis").getAsString());
    }

    @Test
    public void setsFee() {
        AppDriver app = openResume();
        app.click(R.id.salaryEdit);
        app.current(MyResumeSalarySetActivity.class);
        app.type(R.id.userSalary, "450");
        app.click(R.id.rightBarL);
        app.current(MyResumeActivity.class);
        app.waitFor(() -> "450元/天".equals(app.text(R.id.textSalary)));
        // The fee is stored and compared as a string.
        assertEquals("450", resume().get("expectedFee").getAsString());
    }

    @Test
    public void feeChecks() {
        AppDriver app = openResume();
        app.click(R.id.salaryEdit);
        app.current(MyResumeSalarySetActivity.class);
        app.click(R.id.rightBarL);
        // An empty fee is refused with a toast before anything is sent.
        assertEquals("请输入期望薪水", ShadowToast.getTextOfLatestToast());
        // 只能输入数字和一个小数点
        TextView salary = (TextView) app.view(R.id.userSalary);
        salary.requestFocus();
        // Keys 3, A, point, 5, point, 0: the letter and the second point are dropped, leaving
        // 3.50.
        for (int key : new int[]{KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5,
                KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_0}) {
            salary.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            salary.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("3.50", salary.getText().toString());
        // Nothing was submitted: the fee screen is still current and the stored fee is the seeded
        // 300.
        assertTrue(app.current() instanceof MyResumeSalarySetActivity);
        assertEquals("300", resume().get("expectedFee").getAsString());
    }

    @Test
    public void addsEditsAndDeletesExperience() {
        AppDriver app = openResume();
        // Expected month texts are built from the current year, so they track the run date.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        app.click(R.id.workEdit);
        app.current(MyResumeWorkExperienceActivity.class);
        app.click(R.id.tv_headview_right);
        app.current(MyResumeWorkExperienceEditActivity.class);
        // The delete button is hidden while adding and shown while editing an existing experience.
        assertEquals(View.GONE, app.view(R.id.btnL).getVisibility());
        app.type(R.id.companyName, "浦江电气工程公司");
        app.click(R.id.startTime);
        pickMonth(app, 5, 3);
        // yearsBack 5 and month 3 give (year - 5)-03.
        assertEquals((year - 5) + "-03", app.text(R.id.startTime));
        app.click(R.id.endTime);
        pickMonth(app, 2, 11);
        assertEquals((year - 2) + "-11", app.text(R.id.endTime));
        app.type(R.id.content, "变电站值班");
        app.click(R.id.rightBarL);
        app.current(MyResumeActivity.class);
        // The new experience is appended as the second row.
        app.waitFor(() -> rows(app) == 2);
        assertEquals("浦江电气工程公司", rowText(list(app, R.id.textWorkExperience), 1, R.id.workCompany));

        // 改第一条的工作内容
        app.click(R.id.workEdit);
        app.current(MyResumeWorkExperienceActivity.class);
        // Row 0 is the seeded experience.
        list(app, R.id.recyclerView).getChildAt(0).performClick();
        app.step();
        app.current(MyResumeWorkExperienceEditActivity.class);
        assertEquals("申城电力安装公司", app.text(R.id.companyName));
        assertEquals(View.VISIBLE, app.view(R.id.btnL).getVisibility());
        app.type(R.id.content, "高低压配电房运维");
        app.click(R.id.rightBarL);
        app.current(MyResumeActivity.class);
        app.waitFor(() -> rows(app) == 2);
        assertEquals("高低压配电房运维", experience(0).get("workContent").getAsString());
        // Only the content changed; the seeded start month is kept.
        assertEquals("2012-03", experience(0).get("startTime").getAsString());

        // 删掉新加的一条
        app.click(R.id.workEdit);
        app.current(MyResumeWorkExperienceActivity.class);
        // Row 1 on the edit list is the experience added above.
        assertEquals("浦江电气工程公司", rowText(list(app, R.id.recyclerView), 1, R.id.expterienceCompany));
        list(app, R.id.recyclerView).getChildAt(1).performClick();
        app.step();
        app.current(MyResumeWorkExperienceEditActivity.class);
        app.click(R.id.btnL);
        app.current(MyResumeActivity.class);
        app.waitFor(() -> rows(app) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // One experience remains on the server after the delete.
        assertEquals(1, resume().getAsJsonArray("experiences").size());
    }

    private static JsonObject experience(int i) {
        return resume().getAsJsonArray("experiences").get(i).getAsJsonObject();
    }

    @Test
    public void experienceChecks() {
        AppDriver app = openResume();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        app.click(R.id.workEdit);
        app.current(MyResumeWorkExperienceActivity.class);
        app.click(R.id.tv_headview_right);
        app.current(MyResumeWorkExperienceEditActivity.class);
        app.click(R.id.rightBarL);
        assertEquals("请输入公司", ShadowToast.getTextOfLatestToast());

        app.click(R.id.startTime);
        // Start becomes (year - 2)-05.
        pickMonth(app, 2, 5);
        // 结束早于开始：不收
        app.click(R.id.endTime);
        // End (year - 3)-08 is before the start, so it is refused and the end field stays empty.
        pickMonth(app, 3, 8);
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", app.text(R.id.endTime));
        app.click(R.id.endTime);
        // (year - 2)-04 is one month before the start and is refused the same way.
        pickMonth(app, 2, 4);
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        app.click(R.id.endTime);
        pickMonth(app, 2, 8);
        // (year - 2)-08 is after the start, so it is accepted.
        assertEquals((year - 2) + "-08", app.text(R.id.endTime));
        // 开始晚于结束：不收，保留原来的开始时间
        app.click(R.id.startTime);
        // Start (year - 1)-01 is after the end of (year - 2)-08, so it is refused.
        pickMonth(app, 1, 1);
        assertEquals("开始时间必须小于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals((year - 2) + "-05", app.text(R.id.startTime));

        app.type(R.id.companyName, "浦江电气工程公司");
        app.click(R.id.rightBarL);
        // With company and both months set, missing work content is the next refusal.
        assertEquals("请输入工作经历", ShadowToast.getTextOfLatestToast());
        // Every submit here was refused, so the stored résumé still has one experience.
        assertEquals(1, resume().getAsJsonArray("experiences").size());
    }
}
