/*
 * Walks the add-good screen through its save checks one missing field at a time, then supplies a
 * gallery photo and saves it to the server. refused clicks the save menu item and requires exactly
 * one new toast with the expected text, so each check stops the save on its own. The photo comes
 * back through the pick result and must be a real file the screen can read.
 */
package com.alsavo.shop.sgg.ui.fabu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

/** Adding a good: the save checks in order, the gallery photo through the crop helper, and addGoods. */
public class FaBuAddGoodAtyTest extends AppTestBase {
    private FaBuAddGoodAty aty;

    private void fill(int id, String value) {
        ((EditText) aty.findViewById(id)).setText(value);
    }

    /**
     * Counting toasts before and after catches a save that shows no toast or more than one.
     */
    private void refused(String toast) {
        int shown = ShadowToast.shownToastCount();
        shadowOf(aty).clickMenuItem(R.id.menu_save);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addChecksThenSaves() throws Exception {
        loginAs("1");
        Intent intent = new Intent().putExtra("isAdd", true).putExtra("g_t_id", "2");
        aty = Robolectric.buildActivity(FaBuAddGoodAty.class, intent).setup().get();
        // A one-character name padded with spaces is still refused, while two characters pass, so
        // length is judged without the padding.
        fill(R.id.tv_name, " 梨 ");
        refused("商品名长度不够");
        fill(R.id.tv_name, "雪梨");
        refused("价格不能为空");
        fill(R.id.tv_price, "0");
        refused("价格不能小于0");
        // A lone dot is refused with the same toast as 0.
        fill(R.id.tv_price, ".");
        refused("价格不能小于0");
        fill(R.id.tv_price, "3.5");
        refused("商品单位不能为空");
        fill(R.id.et_unit, "个");
        refused("商品描述不能为空");
        fill(R.id.et_data, "多汁");
        refused("请上传商品图片");

        aty.findViewById(R.id.fl_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_two).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(aty).getNextStartedActivityForResult();
        // 127 is the request code the gallery pick is asserted to use.
        assertEquals(127, pick.requestCode);
        File photo = new File(aty.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(aty).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(aty).clickMenuItem(R.id.menu_save);
        waitFor(aty::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Seven refusals plus the success toast make 8, so the pick, the crop and the upload show
        // no toast of their own.
        assertEquals(8, ShadowToast.shownToastCount());
        JSONObject good = record("goods", "goods_name", "雪梨");
        // The new good is stored under the category from the intent, with the typed fields and
        // status 1.
        assertEquals("2 3.5 个 多汁 1", String.join(" ", good.getString("g_t_id"), good.getString("goods_price"),
                good.getString("unit"), good.getString("goods_detail"), good.getString("status")));
        // Only the first two bytes of the stored picture are compared, which checks its leading
        // bytes rather than its pixels.
        try (InputStream in = new URL(good.getString("goods_picture")).openStream()) {
            assertArrayEquals(new byte[]{-1, -40}, Arrays.copyOf(in.readAllBytes(), 2));
        }
    }
}
