/*
 * Checks the message screen that opens from the Mine tab after merchant 1's centre has loaded. It
 * reads the badge visibilities and the latest titles and times. One test changes the server
 * record, switches the bottom tab away and back, waits until the cached user info shows the new
 * flag, and reopens the screen. The other opens the order and system message lists and checks
 * their single row.
 */
package com.alsavo.shop.sgg.ui.mine;

import static com.alsavo.shop.sgg.ui.mine.MineFgtTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.ui.MainAty;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The message screen's badges from the cached merchant centre, and its two lists. */
public class MessageAtyTest extends AppTestBase {
    /**
     * Main screen on the Mine tab, set by each test before messages() uses it.
     */
    MainAty m;

    MessageAty messages() {
        tap(m, R.id.rl_message);
        return openedNext(m, MessageAty.class);
    }

    /**
     * Formats an epoch-millisecond string with the JVM's default zone and locale, so expected
     * times are built from the same instant the data holds instead of being written out.
     */
    static String at(String ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(ms)));
    }

    /**
     * Joins both badge visibilities (0 is VISIBLE, 8 is GONE) and the four texts with single
     * spaces. An empty title and time leave runs of spaces, as in the trailing "8  " of the first
     * expectation.
     */
    static String state(MessageAty a) {
        return a.findViewById(R.id.imgv_order_new).getVisibility() + " " + text(a, R.id.tv_message_title) + " "
                + text(a, R.id.tv_message_time) + " " + a.findViewById(R.id.imgv_systerm_new).getVisibility() + " "
                + text(a, R.id.tv_system_title) + " " + text(a, R.id.tv_system_time);
    }

    @Test
    public void badgesFollowCachedFlags() {
        loginAs("1");
        m = mine();
        // At first the order badge shows, the system badge is gone, and the system title and time
        // are empty.
        assertEquals("0 新订单 " + at("1717218000000", "yyyy-MM-dd HH:mm") + " 8  ", state(messages()));
        JSONObject r = record("merchants", "merchant_id", "1");
        r.put("order_mess", "0");
        r.put("activity_mess", "1");
        r.put("config_title", "满减上线");
        r.put("config_create_time", "1717131600000");
        // Leaving the Mine tab and selecting it again is how the test gets the changed record
        // fetched again. The wait on activity_mess confirms the cache holds it before the screen
        // is reopened.
        tap(m, R.id.rb_dingdan);
        tap(m, R.id.rb_wode);
        waitFor(() -> "1".equals(UserManger.getUserInfo().getActivity_mess()));
        // With order_mess "0" and activity_mess "1", the badges swap and the system line shows the
        // config title and time.
        assertEquals("8   0 满减上线 " + at("1717131600000", "yyyy-MM-dd HH:mm"), state(messages()));
    }

    @Test
    public void rowsListOrderAndActivityMessages() {
        loginAs("1");
        m = mine();
        MessageAty a = messages();
        int[] rows = {R.id.relatly_order, R.id.relatly_system};
        // Row i of the message screen pairs with want[i]: list title, item title, content and
        // epoch time.
        String[][] want = {{"订单消息", "您有一笔新订单", "订单 SN1 等待接单", "1717218000000"},
                {"系统消息", "满减活动", "满50减5", "1717131600000"}};
        for (int i = 0; i < 2; i++) {
            tap(a, rows[i]);
            MessageListAty l = openedNext(a, MessageListAty.class);
            assertEquals(want[i][0], title(l));
            ListView lv = l.findViewById(R.id.lv_data);
            waitFor(() -> lv.getAdapter() != null);
            assertEquals(1, lv.getAdapter().getCount());
            assertEquals(want[i][1], row(lv, 0, R.id.tv_message_title));
            assertEquals(want[i][2], row(lv, 0, R.id.tv_message_content));
            // List rows show only the date part of the time.
            assertEquals(at(want[i][3], "yyyy-MM-dd"), row(lv, 0, R.id.tv_message_time));
        }
        // After the order list has been viewed, the order badge on the still-open message screen
        // is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.imgv_order_new).getVisibility());
    }
}
