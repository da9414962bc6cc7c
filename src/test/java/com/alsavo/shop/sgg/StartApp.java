/*
 * Launches the app under Robolectric against a local ShopServer seeded from stubs/shop-data.json.
 * It follows the launcher activity's first navigation and prints the screen it reaches, with that
 * screen's visible text. The server URL is put in the "shop.server" system property before any
 * activity starts. The finally block stops the server however the run ends.
 */
package com.alsavo.shop.sgg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.shop.sgg.ui.login.FirstAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import shopserver.ShopServer;

/**
 * The README's start (not a test: its name keeps surefire away): the stand-in server with stubs/shop-data.json on
 * 127.0.0.1, the setting pointing the app at it, and the launcher activity; prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(new String(Files.readAllBytes(Paths.get("stubs/shop-data.json")), StandardCharsets.UTF_8), 0);
        System.setProperty("shop.server", server.url());
        try {
            Activity first = Robolectric.buildActivity(FirstAty.class).setup().get();
            // Advancing the main looper by two seconds runs any messages FirstAty posted with
            // delays up to that long, before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(first).getNextStartedActivity();
            // The next screen is built from the class named in FirstAty's intent and given that
            // same intent, so its extras reach it.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A condition that is true at once makes waitFor idle the main looper a single time,
            // letting replies already posted run before printing.
            AppTestBase.waitFor(() -> true);
            System.out.println("screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Shows the text when there is any, else the hint in parentheses, else nothing; an
            // empty field with hint "Phone" prints "(Phone)".
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint() == null ? null : "(" + text.getHint() + ")";
            if (shown != null) {
                System.out.println("  " + text.getClass().getSimpleName() + ": " + shown);
            }
        }
        // Walks children depth-first in child order, so the output follows the layout tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
