package com.alsavo.shop.sgg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alsavo.shop.sgg.config.UserManger;
import com.and.yzy.frame.util.AppManger;

import butterknife.internal.DebouncingOnClickListener;
import com.alsavo.shop.sgg.domain.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Runs each test with no screen left open by an earlier one, against a fresh stand-in shop server seeded from
 * test-data.json, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        AppManger.getInstance().AppExit(null);
        // butterknife's click lock is static; a test that ended right after a click may have left it shut.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        try (InputStream in = getClass().getResourceAsStream("/test-data.json")) {
            server = ShopServer.start(new String(in.readAllBytes(), StandardCharsets.UTF_8), 0);
        }
        System.setProperty("shop.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("shop.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with exactly this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs the seeded merchant in, as LoginAty does. */
    protected void loginAs(String merchantId) {
        UserInfo info = new UserInfo();
        info.setMerchant_id(merchantId);
        UserManger.setUserInfo(info);
        UserManger.setIsLogin(true);
    }

    /** Asserts that the activity opened the given screen next, and starts it. */
    protected static <T extends Activity> T openedNext(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected JSONObject record(String table, String key, String value) {
        JSONArray rows = server.data().getJSONArray(table);
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.getJSONObject(i).getString(key))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }
}
