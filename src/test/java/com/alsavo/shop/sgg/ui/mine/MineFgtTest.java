/*
 * Tests the Mine tab of the main screen and supplies the static helpers that the finance and
 * message tests import. mine() builds MainAty, selects the tab and waits for the shop name. tap()
 * clicks and then drains the main looper, so work posted by the click has run before the next
 * assertion. One test checks the loaded merchant centre, what it leaves in UserManger, where each
 * row leads and logout. The other checks the printer chooser with no bonded devices and then with
 * two.
 */
package com.alsavo.shop.sgg.ui.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.ui.MainAty;
import com.alsavo.shop.sgg.ui.login.LoginAty;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.Set;

/** The Mine tab: merchant centre, its rows, the printer choice and logout. */
public class MineFgtTest extends AppTestBase {

    /**
     * A non-empty shop name is the signal that the merchant centre reply has been applied, so
     * callers can read its other fields right away.
     */
    static MainAty mine() {
        MainAty m = Robolectric.buildActivity(MainAty.class).setup().get();
        tap(m, R.id.rb_wode);
        waitFor(() -> text(m, R.id.tv_shop_name).length() > 0);
        return m;
    }

    /**
     * Idling after the click lets handlers, dialogs and started activities that the click posted
     * settle before the caller looks.
     */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String title(Activity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Builds a fresh row view with no view to recycle, so every call binds item i anew.
     */
    static String row(ListView lv, int i, int id) {
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so consecutive calls read
     * successive launches, as the row checks in the first test rely on.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsAndCachesCentreOpensRowsAndLogsOut() {
        // Giving the merchant a head picture URL lets the test expect a controller on the avatar
        // view.
        record("merchants", "merchant_id", "1").put("head_pic", "http://img.example/h.png");
        loginAs("1");
        MainAty m = mine();
        assertEquals("测试小铺", text(m, R.id.tv_shop_name));
        assertEquals("评分:4.5", text(m, R.id.tv_score));
        assertNotNull(((SimpleDraweeView) m.findViewById(R.id.iv_head)).getController());
        // The address and order_mess read from UserManger show that the centre reply was also
        // cached, not only displayed.
        assertEquals("旧地址1号", UserManger.getUserInfo().getShop_address());
        assertEquals("1", UserManger.getUserInfo().getOrder_mess());
        tap(m, R.id.rl_finance);
        assertEquals(FinanceInfoAty.class.getName(), next(m));
        tap(m, R.id.rl_message);
        assertEquals(MessageAty.class.getName(), next(m));
        tap(m, R.id.rl_address);
        assertEquals(EditMendianAddressAty.class.getName(), next(m));
        // Logout must clear the login flag, start LoginAty and finish the main screen.
        tap(m, R.id.tv_logout);
        assertFalse(UserManger.isLogin());
        assertEquals(LoginAty.class.getName(), next(m));
        assertTrue(m.isFinishing());
    }

    @Test
    public void printerKeepsTappedDevice() {
        loginAs("1");
        MainAty m = mine();
        tap(m, R.id.rl_printer);
        // This first tap comes before the permission is granted and before any device is bonded.
        assertEquals("没有已配对的蓝牙设备", ShadowToast.getTextOfLatestToast());
        // BLUETOOTH_CONNECT is granted only after the first tap, so only the second tap runs with
        // the permission.
        shadowOf(m.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = new LinkedHashSet<>();
        for (String s : new String[]{"P1", "P2"}) {
            // Each name gets a fixed address. The LinkedHashSet keeps P1 before P2 in insertion
            // order.
            BluetoothDevice d = ba.getRemoteDevice(s.equals("P1") ? "00:11:22:33:44:01" : "00:11:22:33:44:02");
            shadowOf(d).setName(s);
            bonded.add(d);
        }
        shadowOf(ba).setBondedDevices(bonded);
        tap(m, R.id.rl_printer);
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lv_device);
        // The item at position 1 is taken from the adapter itself, so the test holds whichever
        // order the dialog lists the devices in.
        BluetoothDevice d = (BluetoothDevice) lv.getAdapter().getItem(1);
        assertEquals(d.getName(), ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_name)).getText().toString());
        // Clicking position 1 must save that device's address as the printer MAC and close the
        // dialog.
        lv.performItemClick(null, 1, 1);
        assertEquals(d.getAddress(), UserManger.getMac());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
