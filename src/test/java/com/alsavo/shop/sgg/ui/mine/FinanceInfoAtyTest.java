/*
 * Drives the merchant finance screen under Robolectric: every test logs in as merchant 1, opens
 * the Mine tab, taps the finance row and waits for the withdrawable balance to appear before it
 * asserts anything. The first test checks how the two figures are formatted and which intents the
 * two list rows and the toolbar withdraw action start. The second adds a payment to the test
 * server's data and checks the list rows and the empty state. The third walks the withdraw form
 * through its refusal toasts and one accepted amount, then checks the server record and the
 * reloaded balance.
 */
package com.alsavo.shop.sgg.ui.mine;

import static com.alsavo.shop.sgg.ui.mine.MineFgtTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.MainAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Finance figures, the payment lists and withdrawing. */
public class FinanceInfoAtyTest extends AppTestBase {
    /**
     * Main screen that finance() opens, kept so that finance(String) can later tap the same
     * finance row again to reload the balance.
     */
    MainAty m;

    /**
     * Opens the finance screen from the main screen in m and waits until the withdrawable text
     * equals balance. The same call serves the first load with "100.00" and the reload after a
     * withdrawal with "89.50", so the expected value must be the exact formatted string.
     */
    FinanceInfoAty finance(String balance) {
        tap(m, R.id.rl_finance);
        FinanceInfoAty f = openedNext(m, FinanceInfoAty.class);
        waitFor(() -> text(f, R.id.tv_tixian_price).equals(balance));
        return f;
    }

    /**
     * "100.00" is the withdrawable balance that every test here expects merchant 1 to start with.
     */
    FinanceInfoAty finance() {
        loginAs("1");
        m = mine();
        return finance("100.00");
    }

    /**
     * Reads a figure whose trailing part is drawn smaller. It takes the first RelativeSizeSpan,
     * asserts that the span shrinks the text (factor below 1), and puts that part in brackets:
     * "100.00" with a shrunk "00" returns "100.[00]". Indexing [0] throws if the text carries no
     * such span.
     */
    static String shown(Activity a, int id) {
        Spanned s = (Spanned) ((TextView) a.findViewById(id)).getText();
        RelativeSizeSpan r = s.getSpans(0, s.length(), RelativeSizeSpan.class)[0];
        assertTrue(r.getSizeChange() < 1);
        return s.subSequence(0, s.getSpanStart(r)) + "[" + s.subSequence(s.getSpanStart(r), s.getSpanEnd(r)) + "]";
    }

    /**
     * Advances the main looper by 100 ms of virtual time, so any work the screen posted with up to
     * that delay has run before the toolbar's withdraw item is fired.
     */
    static void withdraw(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_withdraw, 0);
    }

    /**
     * Returns the whole Intent so that extras can be read. This class's own method takes
     * precedence over the statically imported MineFgtTest.next, which returns only the class name.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsFiguresAndOpensListsAndWithdraw() {
        // A curve_balance of "500.5" has to come out as two decimals, which the "500.[50]" check
        // below confirms.
        record("merchants", "merchant_id", "1").put("curve_balance", "500.5");
        FinanceInfoAty f = finance();
        assertEquals("100.[00]", shown(f, R.id.tv_tixian_price));
        assertEquals("500.[50]", shown(f, R.id.tv_leiji_price));
        tap(f, R.id.reatly_income_mingxi);
        // Both list rows start ShouzhiMingxiAty and differ only in the "type" extra: "1" for
        // income, "2" for settlement.
        assertEquals("1", next(f).getStringExtra("type"));
        tap(f, R.id.reatly_jiesuan);
        Intent i = next(f);
        assertEquals(ShouzhiMingxiAty.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("type"));
        withdraw(f);
        i = next(f);
        assertEquals(WithdrawAty.class.getName(), i.getComponent().getClassName());
        // The withdraw screen receives the balance as the formatted text "100.00", not as a
        // number.
        assertEquals("100.00", i.getStringExtra("price"));
    }

    @Test
    public void listsPaymentsSignedByType() {
        // The payment is added to the live server data before the finance screen opens, so the
        // list request that follows already sees it.
        JSONArray pays = server.data().getJSONArray("payments");
        pays.add(JSONObject.parseObject("{merchant_id:'1',title:'提现',content:'支付宝 a',money:'20.00',symbol:'1',create_time:'1717138800000'}"));
        FinanceInfoAty f = finance();
        tap(f, R.id.reatly_income_mingxi);
        ShouzhiMingxiAty s = openedNext(f, ShouzhiMingxiAty.class);
        assertEquals("收入明细", title(s));
        ListView lv = s.findViewById(R.id.lv_data);
        waitFor(() -> lv.getAdapter() != null);
        // Two rows: the added payment plus one already present. The added payment, with symbol
        // '1', comes first and carries a minus sign; the other row carries a plus sign.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("提现", row(lv, 0, R.id.tv_title));
        assertEquals("-20.00", row(lv, 0, R.id.tv_money));
        assertEquals("+41.40", row(lv, 1, R.id.tv_money));
        // Emptying the payments before the settlement list opens makes that request return
        // nothing, so the screen must show ll_empty and hide the list.
        pays.clear();
        tap(f, R.id.reatly_jiesuan);
        ShouzhiMingxiAty e = openedNext(f, ShouzhiMingxiAty.class);
        assertEquals("结算记录", title(e));
        waitFor(() -> e.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, e.findViewById(R.id.lv_data).getVisibility());
    }

    @Test
    public void withdrawRefusesBadInputThenLowersBalance() {
        FinanceInfoAty f = finance();
        withdraw(f);
        WithdrawAty w = openedNext(f, WithdrawAty.class);
        assertEquals("可提现金额:100.00", text(w, R.id.tv_balance));
        EditText money = w.findViewById(R.id.et_money), alipay = w.findViewById(R.id.et_alipay);
        // Each case is {amount, Alipay account, expected toast}, checked in order: empty amount,
        // missing account, zero amount, and 100.01, one cent over the 100.00 balance.
        String[][] cases = {{"", "", "请输入提现金额"}, {"10", "", "请输入支付宝账号"}, {"0", "p@x.cn", "请输入正确的金额"},
                {"100.01", "p@x.cn", "提现金额不能大于可提现金额"}};
        for (String[] c : cases) {
            money.setText(c[0]);
            alipay.setText(c[1]);
            tap(w, R.id.fbtn_confirm);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        money.setText("10.5");
        tap(w, R.id.fbtn_confirm);
        waitForToast("提现申请已提交");
        assertTrue(w.isFinishing());
        // 100.00 − 10.50 = 89.50, stored with two decimals.
        assertEquals("89.50", record("merchants", "merchant_id", "1").getString("balance"));
        JSONArray pays = server.data().getJSONArray("payments");
        JSONObject p = pays.getJSONObject(pays.size() - 1);
        // The new payment is the last array entry: its amount is normalised to "10.50", its symbol
        // is '1' like the withdrawal row in the list test, and its content is the account after
        // the same prefix.
        assertEquals("10.50 1 支付宝 p@x.cn", p.getString("money") + " " + p.getString("symbol") + " " + p.getString("content"));
        // Reopening the finance screen waits for the lowered balance, which shows that the screen
        // reloads it rather than keeping the old figure.
        finance("89.50");
    }
}
