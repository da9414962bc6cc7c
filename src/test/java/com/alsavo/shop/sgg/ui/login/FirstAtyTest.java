/*
 * Runs the splash screen on the paused main looper and checks which screen it opens after its
 * delay. screenAfterSplash advances the clock 1.9 s with nothing started, then 0.2 s more, and
 * reads the started activity, so the delay lies between 1.9 s and 2.1 s. Which screen opens
 * depends on whether loginAs was called first.
 */
package com.alsavo.shop.sgg.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.ui.MainAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class FirstAtyTest extends AppTestBase {

    private String screenAfterSplash() {
        FirstAty first = Robolectric.buildActivity(FirstAty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(first).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(first).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginWhenLoggedOut() {
        assertEquals(LoginAty.class.getName(), screenAfterSplash());
    }

    @Test
    public void splashOpensMainWhenLoggedIn() {
        loginAs("1");
        assertEquals(MainAty.class.getName(), screenAfterSplash());
    }

    @Test
    public void backOnSplashOpensNothing() {
        ActivityController<FirstAty> splash = Robolectric.buildActivity(FirstAty.class).setup();
        splash.get().onBackPressed();
        // After back and destroy, idling past 2.1 s shows that the delayed start no longer fires.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
