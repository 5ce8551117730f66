/*
 * Withdrawal tests open the wallet, switch WithdrawActivity to the Alipay or bank-card tab, fill
 * the form, and then pass the code window that pops up on submit. Helpers from WalletTest open the
 * wallet, read list rows, and fetch both the server's wallet record and the SMS codes it sent, so
 * each outcome is checked on screen and on the server. The app field carries the driver from a
 * helper to the test and is closed after each test. The flow must go in order: form, submit, code
 * window, then the result screen.
 */
package com.obrotro.pscp.electrician.wallet;

import static com.obrotro.pscp.electrician.wallet.WalletTest.openWallet;
import static com.obrotro.pscp.electrician.wallet.WalletTest.row;
import static com.obrotro.pscp.electrician.wallet.WalletTest.rows;
import static com.obrotro.pscp.electrician.wallet.WalletTest.serverWallet;
import static com.obrotro.pscp.electrician.wallet.WalletTest.smsCode;
import static com.obrotro.pscp.electrician.wallet.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.society.wallet.BankCardActivity;
import com.obrotro.pscp.electrician.ui.society.wallet.WalletListActivity;
import com.obrotro.pscp.electrician.ui.society.withdraw.WithDrawAlipayFragment;
import com.obrotro.pscp.electrician.ui.society.withdraw.WithDrawBankCardFragment;
import com.obrotro.pscp.electrician.ui.society.withdraw.WithdrawActivity;
import com.obrotro.pscp.electrician.ui.society.withdraw.WithdrawDetailActivity;

/**
 * 提现：到银行卡或支付宝；金额上下限、验证码在 CodePopWindow 里填
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Set by openWithdraw or openWallet; it stays null if a test fails before that, hence the
     * check in closeApp.
     */
    private AppDriver app;

    @After
    public void closeApp() {
        if (app != null) {
            // Closing after each test keeps one test's app from running into the next.
            app.close();
        }
    }

    /** 钱包首页点“提现”，切到 tab 页，等该页把姓名和可提现金额填好 */
    private View openWithdraw(int tab, Class<? extends Fragment> page) {
        app = openWallet();
        app.click(R.id.withdrawMoney);
        WithdrawActivity withdraw = app.current(WithdrawActivity.class);
        ((TabLayout) app.view(R.id.withdrawTabs)).getTabAt(tab).select();
        // One step lets the tab switch take effect before the fragments are searched.
        app.step();
        View root = null;
        // If several fragments match, the last one wins; the page stays null if none matches.
        for (Fragment f : withdraw.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                root = f.getView();
            }
        }
        // A final copy is needed because the lambda cannot capture root, which is reassigned in
        // the loop.
        final View pageView = root;
        // Waits for both fields: the name filled in, and the available amount showing 2170.50, the
        // balance the other tests start from.
        app.waitFor(() -> text(pageView, R.id.withdrawName).length() > 0 && text(pageView, R.id.canWithDrawAmount).contains("2170.50"));
        return pageView;
    }

    private void click(View page, int id) {
        page.findViewById(id).performClick();
        // Each click is followed by one step, so work the click posts runs before the next check.
        app.step();
    }

    private void type(View page, int id, String value) {
        ((TextView) page.findViewById(id)).setText(value);
    }

    /** 弹出的验证码窗：点“获取验证码”，填入 code（null 时填服务器发出的那个），点确定 */
    private void confirmCode(String code) {
        // The code window is the application's latest popup, not a view inside the page.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View v = pop.getContentView();
        v.findViewById(R.id.codeSend).performClick();
        // Settle lets the send request finish, so the server has a code before it is read.
        app.settle();
        // A null code types the sent code itself; any non-null code types BankCardTest.wrong of
        // the sent code, not the given string.
        String sent = smsCode("13800000001", 2);
        ((TextView) v.findViewById(R.id.codeValue)).setText(code == null ? sent : BankCardTest.wrong(sent));
        v.findViewById(R.id.codeSureL).performClick();
        app.step();
        // The window closes on confirm whether the code was right or wrong.
        assertTrue(!pop.isShowing());
    }

    @Test
    public void withdrawEverythingToABankCard() {
        // Tab 1 holds the bank-card form.
        View page = openWithdraw(1, WithDrawBankCardFragment.class);
        assertEquals("张建国", text(page, R.id.withdrawName));
        // 选卡：打开我的银行卡（选择模式），点第一张
        click(page, R.id.checkboxBankL);
        app.current(BankCardActivity.class);
        // Waits until the card list has its one row and that row's clickable item exists.
        app.waitFor(() -> rows(app) == 1 && row(app, 0).findViewById(R.id.itemL) != null);
        row(app, 0).findViewById(R.id.itemL).performClick();
        app.current(WithdrawActivity.class);
        // The screen shows the card masked, while the server entry checked below keeps the full
        // number.
        assertEquals("***************4455", text(page, R.id.cardNum));
        assertEquals("中国工商银行", text(page, R.id.bankValue));
        // “全部提现”填入可提现金额
        click(page, R.id.allWithdrawL);
        // "All" copies the whole available amount, 2170.50, into the field.
        assertEquals("2170.50", text(page, R.id.value));
        click(page, R.id.btnL);
        confirmCode(null);

        app.current(WalletListActivity.class);
        assertTrue(ShadowToast.showedToast("发起提现成功，请耐心等待审核"));
        // The wallet list reloads with the new withdrawal as row 0.
        app.waitFor(() -> rows(app) == 10);
        assertEquals("提现", text(row(app, 0), R.id.detailType));
        assertEquals("¥2170.50", text(row(app, 0), R.id.detailAmount));
        assertEquals("审核中", text(row(app, 0), R.id.detailStatue));
        JsonObject wallet = serverWallet();
        // 2170.50 minus 2170.50 leaves 0.00.
        assertEquals("0.00", wallet.get("balance").getAsString());
        JsonArray entries = wallet.getAsJsonArray("entries");
        // The newest server entry is the last one in the array.
        JsonObject last = entries.get(entries.size() - 1).getAsJsonObject();
        assertEquals(2, last.get("fundTarget").getAsInt());
        assertEquals("6222021001122334455", last.get("account").getAsString());

        // 新的一条打开是审核中的银行卡提现
        row(app, 0).performClick();
        app.step();
        app.current(WithdrawDetailActivity.class);
        app.waitFor(() -> !app.text(R.id.transaction).isEmpty());
        assertEquals("审核中", app.text(R.id.withdrawStaus));
        assertEquals("2170.50元", app.text(R.id.withdrawMoney));
        // The stop time stays hidden while the withdrawal is under review.
        assertEquals(View.INVISIBLE, app.view(R.id.stopTime).getVisibility());
    }

    @Test
    public void amountsOutsideTheLimitsAreRefusedOnThePhone() {
        View page = openWithdraw(0, WithDrawAlipayFragment.class);
        type(page, R.id.alipayAccount, "zhang@example.com");
        // 2170.51 is one cent over the 2170.50 available.
        type(page, R.id.value, "2170.51");
        click(page, R.id.btnL);
        assertEquals("超出可提现金额的范围", ShadowToast.getTextOfLatestToast());
        // 9.99 falls under the 10-yuan minimum.
        type(page, R.id.value, "9.99");
        click(page, R.id.btnL);
        assertEquals("提现金额最低10元", ShadowToast.getTextOfLatestToast());
        // A lone dot is not a number, so it gets the format message rather than a range message.
        type(page, R.id.value, ".");
        click(page, R.id.btnL);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // No code window may be showing: either none was ever made, or the latest one is closed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                || !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("2170.50", serverWallet().get("balance").getAsString());
    }

    @Test
    public void wrongCodeLeavesTheBalance() {
        View page = openWithdraw(0, WithDrawAlipayFragment.class);
        type(page, R.id.alipayAccount, "zhang@example.com");
        // 10 is the minimum amount, so the form accepts it and submit opens the code window.
        type(page, R.id.value, "10");
        click(page, R.id.btnL);
        confirmCode("wrong");
        app.settle();
        // The server's refusal arrives as a toast, and the withdraw screen stays open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof WithdrawActivity);
        JsonObject wallet = serverWallet();
        assertEquals("2170.50", wallet.get("balance").getAsString());
        // Balance and entry count come from the server record, so this checks what the server
        // holds, not what the screen shows.
        assertEquals(13, wallet.getAsJsonArray("entries").size());
    }

    @Test
    public void theBackKeyClosesTheCodeWindowAndStopsItsCountdown() {
        View page = openWithdraw(0, WithDrawAlipayFragment.class);
        type(page, R.id.alipayAccount, "zhang@example.com");
        type(page, R.id.value, "10");
        click(page, R.id.btnL);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView codeSend = pop.getContentView().findViewById(R.id.codeSend);
        codeSend.performClick();
        app.settle();
        // The button text read right after sending is the countdown's value at that moment.
        String counting = codeSend.getText().toString();
        View decor = pop.getContentView().getRootView();
        // Back is sent to the popup's decor view as a down and an up event, the way a key press
        // arrives.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(!pop.isShowing());
        // Once the window closes, the activity window's alpha is back at full.
        assertEquals(1f, app.current().getWindow().getAttributes().alpha, 0.001f);
        // Three seconds later the text is unchanged, so the countdown stopped when the window
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(counting, codeSend.getText().toString());
    }

    @Test
    public void approvedUnpaidWithdrawalShowsTheSecondStep() {
        app = openWallet();
        // 第二页里是审核通过、未打款的那笔
        WalletTest.openDaybookBothPages(app);
        // Row 10 is the first row of the second page, since the first page holds ten rows.
        row(app, 10).performClick();
        app.step();
        app.current(WithdrawDetailActivity.class);
        app.waitFor(() -> !app.text(R.id.transaction).isEmpty());
        assertEquals("审核通过", app.text(R.id.withdrawStaus));
        // Settle before reading mProgress, so queued updates to the step view have run.
        app.settle();
        // The step view's private progress field is read by reflection and must be 1 for this
        // approved, unpaid withdrawal.
        assertEquals(1f, (Float) ReflectionHelpers.getField(app.view(R.id.withdrawStep), "mProgress"), 0.001f);
    }
}
