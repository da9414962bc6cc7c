/*
 * Drives the login screen against the server: field checks, remembering credentials, the
 * back-twice exit, and routing by merchant. login builds a fresh screen for each call, submits,
 * and idles the main looper so the toast from a local check is already shown. routed builds the
 * account from a merchant id and waits until a next activity is queued, peeking so that openedNext
 * can still take it.
 */
package com.alsavo.shop.sgg.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.ui.MainAty;
import com.and.yzy.frame.util.AppManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen and the audit status screen it opens. */
public class LoginAtyTest extends AppTestBase {

    private LoginAty login(String account, String pwd) {
        LoginAty a = Robolectric.buildActivity(LoginAty.class).setup().get();
        a.mTvAcount.setText(account);
        a.mEtPwd.setText(pwd);
        a.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private LoginAty routed(String merchant) {
        // Merchant 3 logs in as 13800000003: the ten-digit prefix plus the id gives eleven digits.
        LoginAty a = login("1380000000" + merchant, "123456");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return a;
    }

    @Test
    public void refusesBadInput() {
        login("", "123456");
        assertEquals("账号不能为空!", ShadowToast.getTextOfLatestToast());
        // Ten digits starting with 2 fail the format check.
        login("2380000000", "123456");
        assertEquals("账号号格式不正确!", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberKeepsAccountAndPassword() {
        LoginAty a = Robolectric.buildActivity(LoginAty.class).setup().get();
        a.mTvAcount.setText("13800000003");
        a.mEtPwd.setText("123456");
        // No login is submitted; ticking remember alone is enough for a new screen to show the
        // account, the password and the ticked box.
        a.mTvSavePwd.performClick();
        a = Robolectric.buildActivity(LoginAty.class).setup().get();
        assertEquals("13800000003", a.mTvAcount.getText().toString());
        assertEquals("123456", a.mEtPwd.getText().toString());
        assertTrue(a.mTvSavePwd.isChecked());
    }

    @Test
    public void approvedMerchantLogsIn() {
        AppManger.getInstance().AppExit(null);
        LoginAty a = routed("1");
        assertTrue(UserManger.isLogin());
        assertEquals("测试小铺", UserManger.getUserInfo().getShop_name());
        // MainAty listens for this broadcast to set the push alias.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "login_action".equals(i.getAction())));
        assertEquals(MainAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void unapprovedMerchantsGoToAuditOrCertification() {
        // Merchant 3 lands on the audit screen with no confirm button, and merchant 6 goes
        // straight to certification. Merchant 5 sees the failed-audit text, and its confirm button
        // opens certification with its id and finishes the audit screen.
        AuditStatusAty s = openedNext(routed("3"), AuditStatusAty.class);
        assertEquals("您的资质材料已成功提交!", s.tvStatus.getText().toString());
        assertEquals(View.GONE, s.fbtnConfirm.getVisibility());
        assertEquals("6", openedNext(routed("6"), ZZRenZhengAty.class).getIntent().getStringExtra("mer_id"));
        s = openedNext(routed("5"), AuditStatusAty.class);
        assertEquals("审核失败！", s.tvStatus.getText().toString());
        s.fbtnConfirm.performClick();
        assertEquals("5", openedNext(s, ZZRenZhengAty.class).getIntent().getStringExtra("mer_id"));
        assertTrue(s.isFinishing());
        // None of these routes leaves the merchant logged in.
        assertFalse(UserManger.isLogin());
    }

    @Test
    public void backTwiceExits() {
        LoginAty a = Robolectric.buildActivity(LoginAty.class).setup().get();
        a.onBackPressed();
        assertEquals("连按两次返回桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
