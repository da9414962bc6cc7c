/*
 * Opens the goods tab of the main screen as merchant 1 and drives the category list and the goods
 * list against the server. open waits until two goods rows are listed, so every test starts from
 * the same rows. The helpers read row text, press buttons of the latest alert dialog, fill the
 * name dialog, and long-press a category to pick from its menu, where the tests use item 0 to
 * rename and item 1 to delete. Each change is checked both on screen and in the server's records.
 */
package com.alsavo.shop.sgg.ui.fabu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.MainAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods tab: categories, goods rows and their state, and the reload after editing a good. */
public class FaBuFgtTest extends AppTestBase {
    private MainAty main;
    private ListView sorts, goods;

    private void open() {
        loginAs("1");
        main = Robolectric.buildActivity(MainAty.class).setup().get();
        main.findViewById(R.id.rb_fabu).performClick();
        sorts = main.findViewById(R.id.lv_sort);
        goods = main.findViewById(R.id.lv_good);
        waitFor(() -> goods.getChildCount() == 2);
    }

    private static String text(ListView lv, int row, int id) {
        return ((TextView) lv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    private static void nameDialog(String name) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private void sortMenu(int row, int item) {
        sorts.getChildAt(row).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void categories() {
        open();
        assertEquals("蔬菜", text(sorts, 1, R.id.tv_name));
        main.findViewById(R.id.tv_add_sort).performClick();
        // A name made only of spaces is refused like an empty one.
        nameDialog("  ");
        waitForToast("分类名称不能为空");
        main.findViewById(R.id.tv_add_sort).performClick();
        nameDialog("干货");
        waitFor(() -> sorts.getChildCount() == 3 && "干货".equals(text(sorts, 2, R.id.tv_name)));
        // The new category's id is taken from its server record, so the rename below can be
        // checked against that same record.
        String id = record("goods_types", "g_t_name", "干货").getString("g_t_id");
        sortMenu(2, 0);
        nameDialog("零食");
        waitFor(() -> "零食".equals(text(sorts, 2, R.id.tv_name)));
        assertEquals("零食", record("goods_types", "g_t_id", id).getString("g_t_name"));
        // Selecting the second category, which has no goods, empties the goods list and makes it
        // the category the add button passes on as g_t_id 2.
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        waitFor(() -> goods.getCount() == 0);
        main.findViewById(R.id.tv_add_good).performClick();
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(add.getBooleanExtra("isAdd", false));
        assertEquals("2", add.getStringExtra("g_t_id"));
        // Deleting the first category also removes its good 1 from the server and leaves two
        // categories, with the second one moved to the top.
        sortMenu(0, 1);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> sorts.getChildCount() == 2 && "蔬菜".equals(text(sorts, 0, R.id.tv_name)));
        assertNull(record("goods_types", "g_t_id", "1"));
        assertNull(record("goods", "g_id", "1"));
        assertEquals(2, server.data().getJSONArray("goods_types").size());
        assertFalse(ShadowToast.showedToast("请输入分类名称"));
    }

    @Test
    public void lastCategoryDeletedLeavesNothingToAddTo() {
        // Leaving one category in the server data before opening makes the delete below empty both
        // lists.
        server.data().getJSONArray("goods_types").remove(1);
        open();
        sortMenu(0, 1);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> sorts.getCount() == 0 && goods.getCount() == 0);
        // With no category left, adding a good only shows a toast and starts no screen.
        main.findViewById(R.id.tv_add_good).performClick();
        waitForToast("请先添加分类");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void goodsStateDeleteAndEdit() {
        open();
        // The state label follows status: good 2 shows 下架 once its status is 1, and good 1 shows
        // 上架 once its status is 0.
        assertEquals("下架", text(goods, 0, R.id.tv_state));
        // The edited price later shows as ￥15 rather than ￥15.00, so the row prints the stored
        // price text as it is after the sign.
        assertEquals("￥6.50", text(goods, 1, R.id.tv_price));
        goods.getChildAt(1).findViewById(R.id.tv_state).performClick();
        waitFor(() -> "下架".equals(text(goods, 1, R.id.tv_state)));
        assertEquals("1", record("goods", "g_id", "2").getString("status"));
        goods.getChildAt(0).findViewById(R.id.tv_state).performClick();
        waitFor(() -> "上架".equals(text(goods, 0, R.id.tv_state)));
        assertEquals("0", record("goods", "g_id", "1").getString("status"));
        goods.getChildAt(1).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> goods.getCount() == 1);
        assertNull(record("goods", "g_id", "2"));

        // Tapping a good opens the editor for a result, with isAdd false and the good's id.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertFalse(started.intent.getBooleanExtra("isAdd", true));
        assertEquals("1", started.intent.getStringExtra("g_id"));
        // The editor is built from the captured intent, and its result is handed back to the main
        // screen by hand, which triggers the list reload.
        FaBuAddGoodAty edit = Robolectric.buildActivity(FaBuAddGoodAty.class, started.intent).setup().get();
        EditText price = edit.findViewById(R.id.tv_price);
        // The form loads the stored price asynchronously, so the edit waits for it before typing
        // over it.
        waitFor(() -> "12.80".equals(price.getText().toString()));
        price.setText("15");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        waitFor(edit::isFinishing);
        assertEquals("15", record("goods", "g_id", "1").getString("goods_price"));
        shadowOf(main).receiveResult(started.intent, shadowOf(edit).getResultCode(), null);
        waitFor(() -> "￥15".equals(text(goods, 0, R.id.tv_price)));
    }
}
