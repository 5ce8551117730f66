/*
 * Drives the wallet screens end to end for the society electrician account: openWallet logs in,
 * switches to the personal tab and opens the wallet, then each test reads the home balance, the
 * paged daybook or a withdrawal's detail page. The static helpers (list, rows, row, text, drag,
 * smsCode, serverWallet) are shared with WithdrawTest, so their contracts matter beyond this
 * class. Expected values on screen are checked against the data served through AppDriver.stub,
 * which the test fixtures fill. The app field is owned by one test at a time and closed after it.
 */
package com.obrotro.pscp.electrician.wallet;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.wallet.WalletActivity;
import com.obrotro.pscp.electrician.ui.society.wallet.WalletListActivity;
import com.obrotro.pscp.electrician.ui.society.withdraw.WithdrawDetailActivity;

/**
 * 钱包首页、交易明细（分页）、提现详情：社会电工从启动页登录，经“我的”里的钱包一行进入
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set by each test from openWallet; stays null if a test fails before that assignment, which
     * is why closeApp checks it.
     */
    private AppDriver app;

    @After
    public void closeApp() {
        if (app != null) {
            app.close();
        }
    }

    /** 登录 13800000001（社会电工），点底栏“我的”，再点钱包一行，等钱包首页的流水到齐 */
    static AppDriver openWallet() {
        // Order matters: each app.current call asserts the screen reached before the next click,
        // so a failed login stops here rather than at a confusing later lookup.
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000001").type(R.id.userPsw, "123456");
        app.click(R.id.loginL);
        app.current(SocityHomeActivity.class);
        app.click(R.id.frame_rb_personal);
        // The wallet row lives on the personal tab, so the tab switch has to settle before
        // personalWalletL can be found and clicked.
        app.settle();
        app.click(R.id.personalWalletL);
        app.current(WalletActivity.class);
        // WalletActivity can be on screen with an empty adapter; waiting for at least one row
        // keeps callers from reading a list that is still filling.
        app.waitFor(() -> rows(app) > 0);
        return app;
    }

    static RecyclerView list(AppDriver app) {
        return (RecyclerView) app.view(R.id.recyclerView);
    }

    static int rows(AppDriver app) {
        // Counts adapter items, not laid-out views, so it includes rows scrolled off screen.
        return list(app).getAdapter().getItemCount();
    }

    /** 列表第 i 行（先滚到它） */
    static View row(AppDriver app, int i) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled first and the lookup is retried through waitFor before the holder
        // is dereferenced.
        list(app).scrollToPosition(i);
        app.waitFor(() -> list(app).findViewHolderForAdapterPosition(i) != null);
        return list(app).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View parent, int id) {
        // Throws if id is missing under parent or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 替身服务器上最近发给该号、该用途的验证码 */
    static String smsCode(String phone, int type) {
        // The query is built by plain concatenation with no URL encoding, which is enough for
        // digit-only phone numbers and integer types; WithdrawTest reads type 2 for the withdrawal
        // code.
        return json(AppDriver.stub("GET", "/stub/smscode?phone=" + phone + "&type=" + type)).get("code").getAsString();
    }

    /** 替身服务器上会员 1 的钱包：balance、cards、entries */
    static JsonObject serverWallet() {
        return json(AppDriver.stub("GET", "/stub/wallet?uid=1"));
    }

    static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** 在控件上从 fromY 拖到 toY 再松手 */
    static void drag(AppDriver app, View v, float fromY, float toY) {
        // One gesture shares the down time t; the five moves are 10 ms apart and the release is 10
        // ms after the last move, all at the horizontal centre of v.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Splits the distance into five equal moves, e.g. 400 to 100 gives step -60 and moves at
        // 340, 280, 220, 160 and 100; an upward drag is used to load more and a downward one to
        // refresh.
        float step = (toY - fromY) / 5;
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + step * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
        // One step after the release so the layout can react to the gesture before the caller
        // checks it.
        app.step();
    }

    @Test
    public void homeShowsBalanceAndLatestEntries() {
        app = openWallet();
        assertEquals("2170.50", app.text(R.id.amount));
        assertEquals(5, rows(app));
        assertEquals("工单收入", text(row(app, 0), R.id.detailType));
        assertEquals("¥280.00", text(row(app, 0), R.id.detailAmount));
        // Income rows hide the status column, while withdrawal rows such as row 2 show it.
        assertEquals(View.GONE, row(app, 0).findViewById(R.id.detailStatue).getVisibility());
        assertEquals("提现", text(row(app, 2), R.id.detailType));
        assertEquals("已打款", text(row(app, 2), R.id.detailStatue));
    }

    /** 打开全部明细（第一页 10 条），滚到底再上拉：加载第二页（最后 3 条） */
    static void openDaybookBothPages(AppDriver app) {
        app.click(R.id.allWallet);
        app.current(WalletListActivity.class);
        app.waitFor(() -> rows(app) == 10);
        // Brings the last of the 10 first-page rows on screen before the pull-up, so the gesture
        // acts at the end of the list.
        list(app).scrollToPosition(9);
        app.step();
        drag(app, app.view(R.id.refreshLayout), 400, 100);
        // 13 = 10 rows of the first page plus 3 rows of the second.
        app.waitFor(() -> rows(app) == 13);
    }

    @Test
    public void daybookPagesWithLoadMoreAndRefresh() {
        app = openWallet();
        openDaybookBothPages(app);
        View refresh = app.view(R.id.refreshLayout);

        // 第二页的最后一条；之后上拉没有更多
        assertEquals("2026-10-08 17:20:00", text(row(app, 12), R.id.detailDate));
        // A second pull-up with every page loaded must not add rows; settle instead of waitFor
        // because nothing is expected to change.
        drag(app, refresh, 400, 100);
        app.settle();
        assertEquals(13, rows(app));

        // 回到顶端下拉：从第一页重新加载
        list(app).scrollToPosition(0);
        app.step();
        // Downward drag from the top refreshes: the list drops back to the 10 first-page rows
        // instead of keeping all 13.
        drag(app, refresh, 50, 350);
        app.waitFor(() -> rows(app) == 10);
        assertEquals("2026-12-12 18:10:00", text(row(app, 0), R.id.detailDate));
    }

    @Test
    public void detailShowsPaidAlipayWithdrawalAtLastStep() {
        app = openWallet();
        // Row 2 of the home list is the withdrawal whose status column reads as paid in
        // homeShowsBalanceAndLatestEntries.
        row(app, 2).performClick();
        app.step();
        app.current(WithdrawDetailActivity.class);
        // An empty transaction field means the detail has not loaded yet, so its first non-empty
        // value marks the page as filled.
        app.waitFor(() -> !app.text(R.id.transaction).isEmpty());
        assertEquals("TX20261201090000011", app.text(R.id.transaction));
        assertEquals("审核通过", app.text(R.id.withdrawStaus));
        assertEquals(View.VISIBLE, app.view(R.id.alipayVisible).getVisibility());
        assertEquals(View.GONE, app.view(R.id.bankVisible).getVisibility());
        assertEquals("300.00元", app.text(R.id.withdrawMoneyAlipay));
        assertEquals("张建国", app.text(R.id.nameAlipay));
        assertEquals("138****0001", app.text(R.id.bankCardAlipay));
        assertEquals("2026-12-02 10:00:00", app.text(R.id.finishedTime));
        assertEquals(View.VISIBLE, app.view(R.id.finishedTime).getVisibility());
        // The step indicator's position is read from its private mProgress field after settling; 2
        // is the last step for a paid withdrawal, against 1 for the approved but unpaid one in
        // WithdrawTest.
        app.settle();
        assertEquals(2f, (Float) ReflectionHelpers.getField(app.view(R.id.withdrawStep), "mProgress"), 0.001f);
    }

    @Test
    public void rejectedWithdrawalShowsBankAccountWithoutFinishTime() {
        app = openWallet();
        app.click(R.id.allWallet);
        app.current(WalletListActivity.class);
        app.waitFor(() -> rows(app) == 10);
        // Row 6 of the first daybook page is the rejected withdrawal, so no second page is needed
        // here.
        View rejected = row(app, 6);
        assertEquals("审核失败", text(rejected, R.id.detailStatue));
        rejected.performClick();
        app.step();
        app.current(WithdrawDetailActivity.class);
        app.waitFor(() -> !app.text(R.id.transaction).isEmpty());
        assertEquals("审核失败", app.text(R.id.withdrawStaus));
        assertEquals(View.VISIBLE, app.view(R.id.bankVisible).getVisibility());
        assertEquals(View.GONE, app.view(R.id.alipayVisible).getVisibility());
        assertEquals("200.00元", app.text(R.id.withdrawMoney));
        assertEquals("***************4455", app.text(R.id.bankCard));
        assertEquals("中国工商银行", app.text(R.id.bank));
        assertEquals("上海徐汇支行", app.text(R.id.bankBranch));
        // INVISIBLE rather than GONE: the finish-time view keeps its space but shows nothing for a
        // rejected withdrawal.
        assertEquals(View.INVISIBLE, app.view(R.id.finishedTime).getVisibility());
    }
}
