/*
 * Resets a password through the forgot-password screen, then proves the new password works by
 * logging in with it. commit sets only the confirmation field, submits, and waits for the expected
 * toast, so the other fields keep their values across tries.
 */
package com.alsavo.shop.sgg.ui.login;

import static org.junit.Assert.assertTrue;

import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Resetting a forgotten password. */
public class ForgetPwdAtyTest extends AppTestBase {

    private ForgetPwdAty a;

    @Before
    public void open() {
        a = Robolectric.buildActivity(ForgetPwdAty.class).setup().get();
    }

    private void commit(String once, String toast) {
        a.mEtPwdOnce.setText(once);
        a.findViewById(R.id.tv_commit).performClick();
        waitForToast(toast);
    }

    @Test
    public void resetsPasswordThenLogsInWithIt() {
        a.mEtAcount.setText("13800000001");
        a.mTvYanzhenma.performClick();
        waitForToast("发送成功");
        // The code field takes the code the server recorded as sent to this number.
        a.mEtYanzhen.setText(server.sentCode("13800000001"));
        a.mEtPwd.setText("654321");
        // Five digits fail on length before the match with the first password is looked at.
        commit("65432", "确认密码至少6位数");
        commit("654329", "两次输入的密码不一致");
        commit("654321", "修改成功");
        assertTrue(a.isFinishing());
        LoginAty l = Robolectric.buildActivity(LoginAty.class).setup().get();
        l.mTvAcount.setText("13800000001");
        l.mEtPwd.setText("654321");
        l.findViewById(R.id.tv_commit).performClick();
        waitFor(UserManger::isLogin);
    }
}
