/*
 * Tests the wallet's bank-card screens: the card list, unbinding a card after an SMS code, and
 * adding a card in three steps. openCards opens the wallet and the card list. deleteWithCode
 * handles the code page. fillSteps1And2 fills the first two add steps and stops at the code step.
 * pickBank and find work the bank picker dialog by walking its view tree. Each test checks both
 * the screen and serverWallet(), the cards the stub server has stored, and the app field is closed
 * after each test.
 */
package com.obrotro.pscp.electrician.wallet;

import static com.obrotro.pscp.electrician.wallet.WalletTest.openWallet;
import static com.obrotro.pscp.electrician.wallet.WalletTest.row;
import static com.obrotro.pscp.electrician.wallet.WalletTest.rows;
import static com.obrotro.pscp.electrician.wallet.WalletTest.serverWallet;
import static com.obrotro.pscp.electrician.wallet.WalletTest.smsCode;
import static com.obrotro.pscp.electrician.wallet.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.society.wallet.BankCardActivity;
import com.obrotro.pscp.electrician.ui.society.wallet.BankCardAddActivity;
import com.obrotro.pscp.electrician.ui.society.wallet.MessageCodeActivity;
import com.obrotro.pscp.electrician.ui.society.wallet.WalletActivity;

/**
 * 我的银行卡：列表、凭短信验证码解绑、分三步添加
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * Assigned by each test so closeApp can close it.
     */
    private AppDriver app;

    @After
    public void closeApp() {
        if (app != null) {
            app.close();
        }
    }

    /** 钱包首页标题栏右侧“银行卡” → 我的银行卡，等列表到齐 */
    static AppDriver openCards() {
        AppDriver app = openWallet();
        app.click(R.id.tv_headview_right);
        app.current(BankCardActivity.class);
        // A loaded row needs its bankCardNo view. A wallet with no cards never meets this
        // condition.
        app.waitFor(() -> rows(app) > 0 && row(app, 0).findViewById(R.id.bankCardNo) != null);
        return app;
    }

    /** 点第 i 张卡的“删除”，在验证码页取码、填码（right 为 false 时填错）、确认，回到列表 */
    static void deleteWithCode(AppDriver app, int i, boolean right) {
        row(app, i).findViewById(R.id.deleteL).performClick();
        app.step();
        app.current(MessageCodeActivity.class);
        // The code must be requested before smsCode can read it; settle lets the request reach the
        // server.
        app.click(R.id.obtainVerificationCode);
        app.settle();
        // Reads the code the stub sent to this phone. Unbinding passes 4 here; adding a card
        // passes 3.
        String code = smsCode("13800000001", 4);
        // Types a wrong code when the caller wants a failed unbind.
        app.type(R.id.verificationCode, right ? code : wrong(code));
        app.click(R.id.btnL);
        app.current(BankCardActivity.class);
        // Settles so every reload of the list finishes before the caller checks it.
        app.settle();
    }

    /** 一个与发出的验证码不同的码 */
    static String wrong(String code) {
        // Returns any code other than the one sent: "111111" when the sent code is "000000",
        // otherwise "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    /** 选择器里选第 index 家银行并确定 */
    static void pickBank(AppDriver app, int index) {
        app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Sets the first NumberPicker in the dialog, so index is the picker's value.
        find(root, NumberPicker.class, null).setValue(index);
        // Finds the confirm button by its text rather than by an id.
        find(root, TextView.class, "确定").performClick();
        app.step();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing in the tree matches.
        return null;
    }

    /** 我的银行卡 → 添加：第一步填卡号、选银行、填支行，第二步填预留手机号；停在第三步 */
    static void fillSteps1And2(AppDriver app, String card, int bank, String phone) {
        // The header's right icon opens the add page.
        app.click(R.id.img_headview_right);
        app.current(BankCardAddActivity.class);
        app.settle();
        app.type(R.id.bankCard, card);
        app.click(R.id.bankL);
        pickBank(app, bank);
        app.type(R.id.bankBranch, "杭州西湖支行");
        app.click(R.id.btnL);
        // Step 2 is showing once the phone field exists; step 3 once phoneAlert exists.
        app.waitFor(() -> app.current().findViewById(R.id.bankCardPhone) != null);
        app.type(R.id.bankCardPhone, phone);
        app.click(R.id.btnL);
        app.waitFor(() -> app.current().findViewById(R.id.phoneAlert) != null);
    }

    @Test
    public void deleteCardAfterSmsCode() {
        app = openCards();
        assertEquals(1, rows(app));
        // Only the last four digits of the card number are shown.
        assertEquals("***************4455", text(row(app, 0), R.id.bankCardNo));
        deleteWithCode(app, 0, true);
        assertTrue(ShadowToast.showedToast("解绑成功"));
        // The server no longer holds any card.
        assertEquals(0, serverWallet().getAsJsonArray("cards").size());
        // 回到列表与解绑成功各载入一次，列表只取后发的那次：空页面，没有“网络异常”
        assertTrue(app.current().findViewById(R.id.emptyIcon) != null);
        assertTrue(app.current().findViewById(R.id.bankCardNo) == null);
        assertFalse(ShadowToast.showedToast("网络异常"));
    }

    @Test
    public void wrongCodeKeepsTheCard() {
        app = openCards();
        row(app, 0).findViewById(R.id.deleteL).performClick();
        app.step();
        app.current(MessageCodeActivity.class);
        app.click(R.id.btnL);
        // An empty code is rejected on the page with this message.
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        // Backs out without unbinding; the list is loaded again.
        app.back();
        app.current(BankCardActivity.class);
        app.waitFor(() -> rows(app) == 1);
        deleteWithCode(app, 0, false);
        assertTrue(ShadowToast.showedToast("验证码错误"));
        assertEquals(1, rows(app));
        assertEquals(1, serverWallet().getAsJsonArray("cards").size());
    }

    @Test
    public void addCardInThreeSteps() {
        app = openCards();
        fillSteps1And2(app, "6217000010001234567", 1, "13900000009");
        assertTrue(app.text(R.id.phoneAlert).contains("13900000009"));
        app.click(R.id.obtainVerificationCode);
        app.settle();
        // Enters the code sent to the new card's phone.
        app.type(R.id.verificationCode, smsCode("13900000009", 3));
        app.click(R.id.btnL);
        app.waitFor(() -> app.current() instanceof BankCardActivity && rows(app) == 2);
        assertTrue(ShadowToast.showedToast("绑定成功"));
        // The new card is added as row 1.
        assertEquals("***************4567", text(row(app, 1), R.id.bankCardNo));
        JsonArray cards = serverWallet().getAsJsonArray("cards");
        assertEquals(2, cards.size());
        // Picker value 1 is stored as bankId 2.
        assertEquals(2, cards.get(1).getAsJsonObject().get("bankId").getAsInt());
        assertEquals("杭州西湖支行", cards.get(1).getAsJsonObject().get("bankBranchName").getAsString());
    }

    @Test
    public void eachStepStopsOnItsCheck() {
        app = openCards();
        app.click(R.id.img_headview_right);
        app.current(BankCardAddActivity.class);
        app.settle();
        // 第一步：卡号空着
        app.click(R.id.btnL);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        app.type(R.id.bankCard, "6217000010001234567");
        app.click(R.id.btnL);
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        app.click(R.id.bankL);
        pickBank(app, 0);
        app.type(R.id.bankBranch, "杭州西湖支行");
        app.click(R.id.btnL);
        // 第二步：取消勾选协议
        app.waitFor(() -> app.current().findViewById(R.id.bankCardPhone) != null);
        app.type(R.id.bankCardPhone, "13900000009");
        // The agreement box starts ticked, so this click unticks it.
        app.click(R.id.choiceProtocol);
        app.click(R.id.btnL);
        assertEquals("请阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        // Ticking the box again lets step 2 pass.
        app.click(R.id.choiceProtocol);
        app.click(R.id.btnL);
        // 第三步：验证码填错
        app.waitFor(() -> app.current().findViewById(R.id.phoneAlert) != null);
        app.click(R.id.obtainVerificationCode);
        app.settle();
        app.type(R.id.verificationCode, wrong(smsCode("13900000009", 3)));
        app.click(R.id.btnL);
        app.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the user on the add page, and the server still holds a single card.
        assertTrue(app.current() instanceof BankCardAddActivity);
        assertEquals(1, serverWallet().getAsJsonArray("cards").size());
    }

    @Test
    public void deletingTheSecondAddedCardKeepsTheOthers() {
        // 每次添加成功都回到同一个“我的银行卡”，解绑只对选中的那张卡发出
        app = openCards();
        String[] added = {"6217000010001234567", "6228480010007654321"};
        for (int i = 0; i < added.length; i++) {
            // Expected rows after this add: the first card plus i+1 added cards, so 2 and then 3.
            final int count = i + 2;
            fillSteps1And2(app, added[i], 1, "13900000009");
            app.click(R.id.obtainVerificationCode);
            app.settle();
            app.type(R.id.verificationCode, smsCode("13900000009", 3));
            app.click(R.id.btnL);
            app.waitFor(() -> app.current() instanceof BankCardActivity && rows(app) == count);
        }
        // Row 2 is the second card added.
        deleteWithCode(app, 2, true);
        assertTrue(ShadowToast.showedToast("解绑成功"));
        JsonArray cards = serverWallet().getAsJsonArray("cards");
        assertEquals(2, cards.size());
        // The remaining cards keep their order on the server.
        assertEquals("6222021001122334455", cards.get(0).getAsJsonObject().get("account").getAsString());
        assertEquals("6217000010001234567", cards.get(1).getAsJsonObject().get("account").getAsString());
        // 剩下的两张卡各一行（见 deleteCardAfterSmsCode）
        assertEquals(2, rows(app));
        assertFalse(ShadowToast.showedToast("网络异常"));
        assertEquals("***************4455", text(row(app, 0), R.id.bankCardNo));
        assertEquals("***************4567", text(row(app, 1), R.id.bankCardNo));
        // Back from the card list returns straight to the wallet, so the add flows left no extra
        // list pages behind.
        app.back();
        assertTrue(app.current() instanceof WalletActivity);
    }
}
