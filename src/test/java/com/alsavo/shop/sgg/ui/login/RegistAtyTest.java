/*
 * Registers a new merchant through the sign-up screen, with the geocoder shadowed and the last
 * known GPS fix set by the test. commit submits and idles the main looper so that a local check's
 * toast can be read at once. sendCode waits for its toast instead, because the code request goes
 * to the server. register fills the remaining fields with the code the server recorded, submits,
 * and expects the certification screen for merchant 7, returning the stored record.
 */
package com.alsavo.shop.sgg.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** Registration and its agreement. */
@Config(shadows = RegistAtyTest.City.class)
public class RegistAtyTest extends AppTestBase {

    @Implements(Geocoder.class)
    public static class City {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("杭州市");
            return List.of(a);
        }
    }

    private RegistAty a;

    @Before
    public void open() {
        a = Robolectric.buildActivity(RegistAty.class).setup().get();
    }

    private void commit(String toast) {
        a.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private JSONObject register() {
        // The account field must already hold 13900000009, set earlier by sendCode.
        a.mEtYanzhen.setText(server.sentCode("13900000009"));
        a.mEtName.setText("新店");
        a.mEtPwd.setText("123456");
        a.mCboxDefult.setChecked(true);
        a.findViewById(R.id.tv_commit).performClick();
        // The new merchant is stored under id 7, which is passed on as mer_id.
        assertEquals("7", openedNextWhenStarted().getIntent().getStringExtra("mer_id"));
        return record("merchants", "merchant_id", "7");
    }

    private ZZRenZhengAty openedNextWhenStarted() {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return openedNext(a, ZZRenZhengAty.class);
    }

    private void locateAt(double latitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        // Only the latitude varies between tests; the longitude stays fixed.
        l.setLongitude(120.17);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    private void sendCode(String account, String toast) {
        a.mEtAcount.setText(account);
        a.mTvYanzhenma.performClick();
        waitForToast(toast);
    }

    @Test
    public void registersAfterCodeChecksAndLocation() {
        commit("手机号不能为空!");
        sendCode("13900000009", "发送成功");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the button shows the countdown from 60, as 59 with two spaces before s,
        // and it stays disabled until the countdown ends.
        assertEquals("59  s", a.mTvYanzhenma.getText().toString());
        assertFalse(a.mTvYanzhenma.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", a.mTvYanzhenma.getText().toString());
        assertTrue(a.mTvYanzhenma.isEnabled());
        // From here the checks fail in order: a ten-digit phone, a three-digit code, an empty
        // name, a five-character password, then the unticked agreement.
        a.mEtAcount.setText("1390000000");
        commit("手机号格式不正确!");
        a.mEtAcount.setText("13900000009");
        a.mEtYanzhen.setText("123");
        commit("验证码长度不正确");
        a.mEtYanzhen.setText("1234");
        commit("用户名长度不够");
        a.mEtName.setText("新店");
        a.mEtPwd.setText("12345");
        commit("密码至少6位数");
        a.mEtPwd.setText("123456");
        commit("您还没有同意商家入驻协议");
        locateAt(30.25);
        // The record keeps status 6, the city from the shadowed geocoder, the latitude as text and
        // the password as typed.
        JSONObject m = register();
        assertEquals("6", m.getString("status"));
        assertEquals("杭州市", m.getString("city_name"));
        assertEquals("30.25", m.getString("lat"));
        assertEquals("123456", m.getString("password"));
    }

    @Test
    public void knownAccountGetsNoCodeAndNoLocationStillRegisters() {
        // An existing account gets no code and no countdown, so the button stays enabled.
        sendCode("13800000001", "该账号已注册");
        assertTrue(a.mTvYanzhenma.isEnabled());
        sendCode("13900000009", "发送成功");
        // No GPS fix was set, and registration still succeeds with an empty city.
        assertEquals("", register().getString("city_name"));
    }

    @Test
    public void refusedFixClosesTheLoadingDialog() {
        // A fix at latitude 0 is refused with a toast, and the loading dialog opened for the
        // submit must be closed again.
        locateAt(0);
        a.mEtAcount.setText("13900000009");
        a.mEtYanzhen.setText("1234");
        a.mEtName.setText("新店");
        a.mEtPwd.setText("123456");
        a.mCboxDefult.setChecked(true);
        commit("定位失败请重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreementShowsArticle() {
        a.findViewById(R.id.tv_tip).performClick();
        RegistTipAty t = openedNext(a, RegistTipAty.class);
        // The article loads asynchronously into the web view, so the test waits for the first
        // loadDataWithBaseURL.
        waitFor(() -> shadowOf(t.mWeb).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>商户入驻协议</p>", shadowOf(t.mWeb).getLastLoadDataWithBaseURL().data);
    }
}
