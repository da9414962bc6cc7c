/*
 * Builds the main activity and checks, in one sequence, that its push alias and tags follow the
 * logged-in merchant, that the tab buttons move the pager, and that back must be pressed twice
 * within a time window to finish. The alias is read from the "jpush" shared preferences, both
 * after a login_action broadcast and when a new MainAty is created for a merchant who is already
 * logged in.
 */
package com.alsavo.shop.sgg.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;

import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Set;

/** The main screen: its tabs, the push alias, and leaving by back twice. */
public class MainAtyTest extends AppTestBase {

    @Test
    public void tabsPushAliasAndBackTwice() throws Exception {
        MainAty m = Robolectric.buildActivity(MainAty.class).setup().get();
        SharedPreferences jp = m.getSharedPreferences("jpush", 0);
        assertNull(jp.getString("alias", null));
        loginAs("1");
        m.sendBroadcast(new Intent("login_action"));
        waitFor(() -> "1".equals(jp.getString("alias", null)));
        assertEquals(Set.of("1"), jp.getStringSet("tags", null));
        loginAs("3");
        // The fresh activity picks up merchant 3 while it is created, with no broadcast sent.
        m = Robolectric.buildActivity(MainAty.class).setup().get();
        assertEquals("3", m.getSharedPreferences("jpush", 0).getString("alias", null));
        ViewPager vp = m.findViewById(R.id.view_pager);
        m.findViewById(R.id.rb_wode).performClick();
        assertEquals(2, vp.getCurrentItem());
        m.findViewById(R.id.rb_fabu).performClick();
        assertEquals(1, vp.getCurrentItem());
        m.findViewById(R.id.rb_dingdan).performClick();
        assertEquals(0, vp.getCurrentItem());
        m.onBackPressed();
        waitForToast("连按两次返回桌面");
        // A real 3.1 s sleep outlasts the window, so the next press counts as a first press again
        // and does not finish.
        Thread.sleep(3100);
        m.onBackPressed();
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }
}
