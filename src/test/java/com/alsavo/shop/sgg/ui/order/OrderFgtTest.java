/*
 * Tests the order tabs inside MainAty. fgt() logs in and builds the activity once per test, treats
 * its first fragment as the OrderTabFgt, and returns the child fragment at a tab index. The
 * helpers read order ids and the visible status and button texts from row views built fresh from
 * each adapter. act() clicks a row button, confirms the dialog with its positive button and waits
 * for a toast. The tests cover date filtering per tab, pull-to-refresh and paging with the detail
 * screen, and row actions that change order status on the test server.
 */
package com.alsavo.shop.sgg.ui.order;

import static java.util.Calendar.*;
import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.domain.OrderInfo;
import com.alsavo.shop.sgg.ui.MainAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/** The order tabs, their lists, row actions and the order detail. */
public class OrderFgtTest extends AppTestBase {
    /**
     * Created by the first fgt() call. JUnit runs each test on a new instance, so every test
     * starts from a fresh activity.
     */
    private OrderTabFgt tabs;

    private OrderFgt fgt(int type) {
        if (tabs == null) {
            loginAs("1");
            tabs = (OrderTabFgt) Robolectric.buildActivity(MainAty.class).setup().get().getSupportFragmentManager().getFragments().get(0);
        }
        // The index is the tab position. These tests expect tab 0 to hold all four seeded orders,
        // tab 4 one, and tab 3 none.
        return (OrderFgt) tabs.getChildFragmentManager().getFragments().get(type);
    }

    private static View v(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Positions whose item is not an OrderInfo are skipped, so the result counts orders only, in
     * list order.
     */
    private static List<String> ids(Fragment f) {
        ListView l = (ListView) v(f, R.id.lv_data);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getCount(); i++) {
            if (l.getItemAtPosition(i) instanceof OrderInfo o) r.add(o.getOrder_id());
        }
        return r;
    }

    /**
     * Asks the adapter directly with a null convertView, so the row is newly bound rather than
     * recycled.
     */
    private static View row(Fragment f, int i) {
        ListView l = (ListView) v(f, R.id.lv_data);
        return l.getAdapter().getView(i, null, l);
    }

    /**
     * For each order it appends the visible texts among status, accept and cancel, then "|". For
     * example, "待接单 接单 |" is a status with one button, and a cancel request shows two buttons.
     */
    private static String rows(Fragment f) {
        String s = "";
        for (int i = 0; i < ids(f).size(); i++) {
            for (int id : new int[]{R.id.tv_state, R.id.tv_commit, R.id.tv_cancle}) {
                if (row(f, i).findViewById(id).getVisibility() == View.VISIBLE) s += text(row(f, i), id) + " ";
            }
            s += "|";
        }
        return s;
    }

    private void act(Fragment f, int i, int button, String toast) {
        row(f, i).findViewById(button).performClick();
        // -1 is DialogInterface.BUTTON_POSITIVE, the confirm button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        waitForToast(toast);
    }

    private void pick(int id, Calendar c) {
        v(tabs, id).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Only the date fields are copied from the Calendar, so the picker gets that day in the
        // default zone.
        d.updateDate(c.get(YEAR), c.get(MONTH), c.get(DAY_OF_MONTH));
        d.getButton(-1).performClick();
    }

    @Test
    public void pickedDatesFilterOnlyThatTab() {
        OrderFgt all = fgt(0), done = fgt(4);
        // Both tabs have to finish their first load, 4 orders and 1, before filtering, so the
        // later checks compare against settled lists.
        waitFor(() -> ids(all).size() == 4 && ids(done).size() == 1);
        v(tabs, R.id.iv_shaixuan).performClick();
        assertEquals(View.VISIBLE, v(tabs, R.id.ll_saixuan).getVisibility());
        Calendar c = getInstance();
        c.setTimeInMillis(1717135200000L);
        pick(R.id.tv_start_time, c);
        // A start date alone drops order 4. Adding the same day as end date leaves only order 3.
        waitFor(() -> ids(all).equals(List.of("1", "2", "3")));
        pick(R.id.tv_end_time, c);
        waitFor(() -> ids(all).equals(List.of("3")));
        // The filter applies only to the tab that was showing; tab 4 still lists its order.
        assertEquals(List.of("4"), ids(done));
        tabs.mTab.getTabAt(1).select();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // Tab 1 has no picked dates and shows today as its start. Going back to tab 0 restores the
        // day picked for both fields.
        assertEquals(f.format(new Date()), text(tabs.getView(), R.id.tv_start_time));
        tabs.mTab.getTabAt(0).select();
        assertEquals(f.format(c.getTime()) + f.format(c.getTime()), text(tabs.getView(), R.id.tv_start_time) + text(tabs.getView(), R.id.tv_end_time));
        // Both the background view and the close icon hide the panel, and the filter icon stays
        // visible.
        v(tabs, R.id.v_dismiss).performClick();
        assertEquals(View.GONE, v(tabs, R.id.ll_saixuan).getVisibility());
        v(tabs, R.id.iv_shaixuan).performClick();
        v(tabs, R.id.iv_dismiss).performClick();
        assertEquals(View.GONE, v(tabs, R.id.ll_saixuan).getVisibility());
        assertEquals(View.VISIBLE, v(tabs, R.id.iv_shaixuan).getVisibility());
    }

    @Test
    public void listRefreshesLoadsMoreAndOpensDetail() throws Exception {
        OrderFgt all = fgt(0);
        waitFor(() -> ids(all).equals(List.of("1", "2", "3", "4")));
        waitFor(() -> v(fgt(3), R.id.ll_empty).getVisibility() == View.VISIBLE);
        // Holds the server's monitor while adding orders, so the change cannot interleave with
        // other code that locks the same object.
        synchronized (server) {
            // Adds orders 5 to 12, eight in all, for 12 orders in total.
            for (int i = 5; i < 13; i++) {
                server.data().getJSONArray("orders").add(JSON.parseObject("{order_id:'" + i + "',merchant_id:'1',status:'5',is_need_delivery:'0',create_time:'" + i + "'}"));
            }
        }
        // Fetches the private pull handler by reflection and calls onRefreshBegin, which runs the
        // same refresh a pull gesture would.
        Field h = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        h.setAccessible(true);
        ((PtrHandler) h.get(all.mPtrFrame)).onRefreshBegin(all.mPtrFrame);
        // After the refresh only 10 of the 12 orders are listed, so the list loads in pages.
        waitFor(() -> ids(all).size() == 10);
        ListView l = (ListView) v(all, R.id.lv_data);
        // Position 10, just past the ten loaded orders, is the load-more row; clicking it fetches
        // the last two orders.
        l.getAdapter().getView(10, null, l).performClick();
        waitFor(() -> ids(all).size() == 12);
        l.performItemClick(null, 0, 0);
        OrderDetailAty d = openedNext(tabs.getActivity(), OrderDetailAty.class);
        View dv = d.getWindow().getDecorView();
        // The consignee line is awaited first because the detail fills in after its request; the
        // other fields are read only afterwards.
        waitFor(() -> text(dv, R.id.tv_consignee).equals("收货人:张三"));
        assertEquals("订单编号:SN1待接单￥28.60", text(dv, R.id.tv_order_sn) + text(dv, R.id.tv_status) + text(dv, R.id.tv_order_price));
        // Only the prefix and year are checked, since the rest of the time text depends on the
        // default zone.
        assertTrue(text(dv, R.id.tv_create_time).startsWith("下单时间:2024."));
        ListView g = d.findViewById(R.id.lv_goods);
        View r = g.getAdapter().getView(0, null, g);
        assertEquals("苹果x2￥25.60", text(r, R.id.tv_name) + text(r, R.id.tv_number) + text(r, R.id.tv_price));
    }

    @Test
    public void rowActionsChangeOrders() {
        // Order 4 becomes status 6 with previous status 5, so it is listed as a cancel request
        // with agree and refuse, like order 3.
        record("orders", "order_id", "4").put("status", "6");
        record("orders", "order_id", "4").put("prev_status", "5");
        OrderFgt all = fgt(0);
        waitFor(() -> ids(all).size() == 4);
        assertEquals("待接单 接单 |待配送 配送 |申请取消订单 同意 拒绝 |申请取消订单 同意 拒绝 |", rows(all));
        // Accept, deliver, refuse cancel and agree cancel are applied to rows 0 to 3. Refusing
        // returns order 3 to "待配送", and agreeing cancels order 4.
        act(all, 0, R.id.tv_commit, "接单成功");
        act(all, 1, R.id.tv_commit, "配送成功");
        act(all, 2, R.id.tv_cancle, "已拒绝取消");
        act(all, 3, R.id.tv_commit, "已同意取消");
        waitFor(() -> rows(all).equals("待配送 配送 |待收货 |待配送 |已取消 |"));
        // Changing order 1 on the server behind the list's back makes the next action on the stale
        // row report that the status has changed.
        record("orders", "order_id", "1").put("status", "7");
        act(all, 0, R.id.tv_commit, "订单状态已改变，请刷新");
    }
}
