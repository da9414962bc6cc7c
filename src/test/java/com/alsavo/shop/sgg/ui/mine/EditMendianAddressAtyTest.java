/*
 * Opens the shop-address editor from the mine tab of the main screen as merchant 1. It checks that
 * an empty address is refused at once and that a new address is saved both in the local user info
 * and in the server's merchant record.
 */
package com.alsavo.shop.sgg.ui.mine;

import static com.alsavo.shop.sgg.ui.mine.MineFgtTest.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.ui.MainAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Editing the shop address. */
public class EditMendianAddressAtyTest extends AppTestBase {

    @Test
    public void refusesEmptyThenSavesAddress() {
        loginAs("1");
        MainAty m = mine();
        tap(m, R.id.rl_address);
        EditMendianAddressAty e = openedNext(m, EditMendianAddressAty.class);
        EditText et = e.findViewById(R.id.edit_address);
        assertEquals("旧地址1号", et.getText().toString());
        // The empty check shows its toast synchronously, so the latest toast is read without
        // waiting, while the save is waited for.
        et.setText("");
        tap(e, R.id.fbtn_confirm);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        et.setText("新地址2号");
        tap(e, R.id.fbtn_confirm);
        waitForToast("修改成功");
        assertTrue(e.isFinishing());
        assertEquals("新地址2号", UserManger.getUserInfo().getShop_address());
        assertEquals("新地址2号", record("merchants", "merchant_id", "1").getString("shop_address"));
    }
}
