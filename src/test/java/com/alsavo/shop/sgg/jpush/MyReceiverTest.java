/*
 * Broadcasts JPush intents from the test application and checks which activities the registered
 * receiver starts. next sends one broadcast whose extra is a JSON or plain string, then pops the
 * next started activity, so each check consumes what it reads. isOrder matches an intent against
 * the order detail screen and its order_id.
 */
package com.alsavo.shop.sgg.jpush;

import static cn.jpush.android.api.JPushInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.ui.MainAty;
import com.alsavo.shop.sgg.ui.order.OrderDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push intents, delivered to the receiver the manifest registers: an opened notification shows its order. */
public class MyReceiverTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next(String action, String extra) {
        app.sendBroadcast(new Intent(action).putExtra(EXTRA_EXTRA, extra));
        // The condition is already true, so this call serves only for whatever waitFor does before
        // its first check.
        waitFor(() -> true);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void isOrder(Intent i, String id) {
        assertEquals(OrderDetailAty.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("order_id"));
    }

    @Test
    public void openedNotificationShowsOrder() {
        isOrder(next(ACTION_NOTIFICATION_OPENED, "{\"order_id\":\"1\"}"), "1");
        // With no main screen built yet, the opened notification also starts MainAty, queued after
        // the detail screen.
        assertEquals(MainAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(MainAty.class).setup();
        isOrder(next(ACTION_NOTIFICATION_OPENED, "{\"order_id\":\"2\"}"), "2");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherIntentsOpenNothing() {
        // A non-JSON extra on an opened notification starts nothing, and so do received
        // notifications and custom messages, even with a valid order_id.
        assertNull(next(ACTION_NOTIFICATION_OPENED, "order 1"));
        assertNull(next(ACTION_NOTIFICATION_RECEIVED, "{\"order_id\":\"1\"}"));
        assertNull(next(ACTION_MESSAGE_RECEIVED, "{\"order_id\":\"1\"}"));
    }
}
