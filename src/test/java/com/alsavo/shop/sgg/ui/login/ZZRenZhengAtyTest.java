/*
 * Fills the certification form for merchant 6 with six photos, a shop type from the type picker
 * screen and a bank number, then submits it to the server. v resolves a view id by its name so
 * that slot numbers can build ids, and click idles the main looper first so posted work is done
 * before each tap. photo alternates camera and gallery by slot, writes a small PNG where the
 * screen will read it, and delivers the result with Activity.RESULT_OK, which is -1. Refusals are
 * read from the latest toast, except the one that arrives after a submit, which is waited for.
 */
package com.alsavo.shop.sgg.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alsavo.shop.sgg.AppTestBase;
import com.alsavo.shop.sgg.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** Certification and its shop type. Decoder adds the SDK 35 file image decode legacy graphics lacks. */
@Config(shadows = ZZRenZhengAtyTest.Decoder.class)
public class ZZRenZhengAtyTest extends AppTestBase {

    @Implements(ImageDecoder.class)
    public static class Decoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean anim, ImageDecoder.Source src) {
            // Reads the descriptor as a stream through the shadow's stream decoder, using a
            // 4096-byte buffer.
            return nCreate(new FileInputStream(fd), new byte[4096], anim, src);
        }
    }

    private ZZRenZhengAty a;

    @Before
    public void open() {
        a = Robolectric.buildActivity(ZZRenZhengAty.class, new Intent().putExtra("mer_id", "6")).setup().get();
    }

    private View v(String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    private void click(String id) {
        shadowOf(Looper.getMainLooper()).idle();
        v(id).performClick();
    }

    private void commit(String toast) {
        click("tv_commit");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private void photo(int slot) throws Exception {
        // Even slots use the camera button and request code 128; odd slots use the gallery button
        // and 127.
        boolean camera = slot % 2 == 0;
        click("imgv_" + slot);
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.fbtn_one : R.id.fbtn_two).performClick();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(camera ? 128 : 127, r.requestCode);
        // The camera result carries no data, so the file must sit at the screen's own crop uri;
        // the gallery result points at a cache file instead.
        File f = camera ? new File(a.getCropParams().uri.getPath()) : new File(a.getCacheDir(), "g.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(r.intent, -1, camera ? null : new Intent().setData(Uri.fromFile(f)));
        assertEquals(View.VISIBLE, v("imgv_delete_" + slot).getVisibility());
    }

    private JSONObject merchant() {
        return record("merchants", "merchant_id", "6");
    }

    @Test
    public void certifiesWithPhotosTypeAndBankNumber() throws Exception {
        for (int i = 1; i <= 6; i++) photo(i);
        click("tv_shop_type");
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        ZZRenZhengTypeAty t = Robolectric.buildActivity(ZZRenZhengTypeAty.class, r.intent).setup().get();
        waitFor(() -> t.mLvData.getCount() == 2);
        // The row view comes straight from the adapter, so the check does not depend on whether
        // the list has laid out its children.
        View item = t.mLvData.getAdapter().getView(1, null, t.mLvData);
        assertEquals("生鲜果蔬", ((TextView) item.findViewById(R.id.tv_text)).getText().toString());
        t.mLvData.performItemClick(item, 1, 1);
        assertTrue(t.isFinishing());
        // The picker's result is forwarded by hand, because the two screens run under separate
        // controllers.
        shadowOf(a).receiveResult(r.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        assertEquals("生鲜果蔬", a.tvShopType.getText().toString());
        a.editBankNum.setText("6222");
        click("tv_commit");
        // The commit button is disabled while the submit is in flight, before the success toast
        // arrives.
        assertFalse(a.tvCommit.isEnabled());
        waitForToast("提交成功，请等待审核");
        assertEquals("3", openedNext(a, AuditStatusAty.class).getIntent().getStringExtra("type"));
        assertEquals("3", merchant().getString("status"));
        // type_id 2 belongs to the second picker item, the one chosen above.
        assertEquals("2", merchant().getJSONObject("approve").getString("type_id"));
        assertEquals("6222", merchant().getJSONObject("approve").getString("account"));
    }

    @Test
    public void refusesIncompleteFormAndReenablesAfterRefusal() throws Exception {
        for (int i = 1; i <= 6; i++) photo(i);
        // Deleting photo 3 hides its delete icon and makes the form incomplete again.
        click("imgv_delete_3");
        assertEquals(View.GONE, v("imgv_delete_3").getVisibility());
        commit("认证图片不完整，请确认");
        photo(3);
        commit("请选择店铺类型");
        click("tv_shop_type");
        // A hand-made picker result with an id the list never offered passes the local check, but
        // it is refused after the submit.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, -1,
                new Intent().putExtra("type_id", "9").putExtra("merchant_type_name", "无"));
        commit("请填写银行卡号");
        a.editBankNum.setText("6222");
        click("tv_commit");
        waitForToast("请选择商户类型");
        // After the refusal the commit button is enabled again, and the merchant's status stays at
        // 6.
        assertTrue(a.tvCommit.isEnabled());
        assertEquals("6", merchant().getString("status"));
    }
}
