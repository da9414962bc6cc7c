/*
 * A form for adding or editing one goods item, where the isAdd extra picks the mode. Add mode
 * keeps g_t_id from the intent; edit mode keeps g_id and loads the existing item in requestData.
 * Tapping the picture frame opens a bottom dialog offering camera, gallery or cancel, and the
 * compressed image arrives in onCompressed. The save menu item validates the fields, builds a
 * multipart map and calls addGoods or modifyGoods. onSuccess fills the form for the detail
 * response (what 1) and closes with RESULT_OK for the save response (what 2). The crop uri and
 * both ids are kept across recreation through the saved instance state.
 */
package com.alsavo.shop.sgg.ui.fabu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.and.yzy.frame.crop.CropHelper;
import com.and.yzy.frame.crop.CropParams;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.domain.GoodInfo;
import com.alsavo.shop.sgg.http.MGoods;
import com.alsavo.shop.sgg.ui.BasePhotoCropActivity;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FaBuAddGoodAty extends BasePhotoCropActivity {

    @Bind(R.id.iv_good)
    SimpleDraweeView mIvGood;
    @Bind(R.id.fl_pic)
    FrameLayout mFlPic;
    @Bind(R.id.tv_name)
    EditText mTvName;
    @Bind(R.id.tv_price)
    EditText mTvPrice;
    @Bind(R.id.et_data)
    EditText mETData;
    @Bind(R.id.et_unit)
    EditText mETUnit;

    @Override
    public int getLayoutId() {
        return R.layout.fabu_add_good_layout;
    }

    private CropParams cropParams;

    @Override
    public void initData() {
        // The intent must carry extras; getExtras returns null otherwise, and this call would
        // throw.
        if (getIntent().getExtras().getBoolean("isAdd", false)) {
            mToolbar.setTitle("发布商品");
            // In add mode g_id stays null; in edit mode g_t_id is filled later from the loaded
            // detail in onSuccess.
            g_t_id = getIntent().getExtras().getString("g_t_id");
        } else {
            mToolbar.setTitle("修改商品");
            g_id = getIntent().getExtras().getString("g_id");
        }

        cropParams = new CropParams(this);
        // The crop output is square, with both sides taken from the same x400 dimension and
        // truncated to whole pixels.
        cropParams.outputX = (int) getResources().getDimension(R.dimen.x400);
        cropParams.outputY = (int) getResources().getDimension(R.dimen.x400);

        mFlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePic();

            }
        });
    }

    //############## 图片处理 ##################
    //要保存的Icon目录
    public static final String logoPath = "/sdcard/gssshop/goodspic/";
    private File file;
    private String g_t_id;
    private String g_id;

    /**
     * Writes the bitmap as PNG to a fixed ic_good file under logoPath. The quality of 90 has no
     * effect, because PNG is lossless. file is pointed at the result only when compress reports
     * success; I/O errors are printed and leave file as it was.
     */
    public void saveBitmap(Bitmap bm) {
        try {

            File fileDir = new File(logoPath);
            // mkdirs also creates any missing parent directories of the target folder.
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            FileOutputStream fos = new FileOutputStream(logoPath + "ic_good");
            if (bm.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                fos.flush();
                fos.close();
                file = new File(logoPath + "ic_good");
                Log.i("result", "保存成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void choosePic() {
        final FormBotomDialogBuilder builder = new FormBotomDialogBuilder(this);
        View v = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        builder.setFB_AddCustomView(v);
        // The previous cached crop file is cleared and a fresh uri generated before each choice,
        // so a new photo does not land on the last one's path.
        CropHelper.clearCachedCropFile(cropParams.uri);
        cropParams.refreshUri();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.fbtn_one:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        Intent cameraIntent = CropHelper.buildCameraIntent(cropParams);
                        // Camera and gallery set the same flags and differ only in the intent
                        // built and the request code: 128 for camera, 127 for gallery.
                        startActivityForResult(cameraIntent, 128);
                        break;
                    case R.id.fbtn_two:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        Intent galleryIntent = CropHelper.buildGalleryIntent(cropParams);
                        startActivityForResult(galleryIntent, 127);
                        break;
                    case R.id.fbtn_three:
                        builder.dismiss();
                        break;
                }
                // Runs after any button, so the dialog closes whichever choice was made.
                builder.dismiss();
            }
        };
        v.findViewById(R.id.fbtn_one).setOnClickListener(listener);
        v.findViewById(R.id.fbtn_two).setOnClickListener(listener);
        v.findViewById(R.id.fbtn_three).setOnClickListener(listener);
        builder.show();
    }


    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // Only edit mode fetches the existing item; its result arrives in onSuccess with what 1.
        if (!getIntent().getExtras().getBoolean("isAdd", false)) {
            showLoadingContentDialog();
            doHttp(RetrofitUtils.createApi(MGoods.class).goodsDetail(UserManger.getMerchant_id(), getIntent().getExtras().getString("g_id")), 1);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 参数验证
        if (item.getItemId() == R.id.menu_save) {
            // Checks run in this order and stop at the first failure, focusing the field
            // concerned. They require a name of at least 2 trimmed characters, a non-empty price,
            // a price above 0, a unit, a description, and a picture in add mode. A failed check
            // returns without sending anything.
            if (mTvName.getText().toString().trim().length() < 2) {
                showToast("商品名长度不够");
                mTvName.requestFocus();
                return super.onOptionsItemSelected(item);
            }
            if (mTvPrice.getText().toString().trim().equals("")) {
                showToast("价格不能为空");
                mTvPrice.requestFocus();
                return super.onOptionsItemSelected(item);
            }
            double price;
            try {
                price = Double.parseDouble(mTvPrice.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Text that does not parse, such as "12a", becomes 0 and so fails the same check
                // as a zero or negative price; "0.5" passes.
                price = 0;
            }
            if (price <= 0) {
                showToast("价格不能小于0");
                mTvPrice.requestFocus();
                return super.onOptionsItemSelected(item);
            }
            if (mETUnit.getText().toString().trim().equals("")) {
                showToast("商品单位不能为空");
                mETUnit.requestFocus();
                return super.onOptionsItemSelected(item);
            }
            if (mETData.getText().toString().trim().equals("")) {
                showToast("商品描述不能为空");
                mETData.requestFocus();
                return super.onOptionsItemSelected(item);
            }
            // Editing can keep the existing picture, so a missing file blocks only adding.
            if (getIntent().getExtras().getBoolean("isAdd", false) && file == null) {
                showToast("请上传商品图片");
                return super.onOptionsItemSelected(item);
            }

            Map<String, RequestBody> map = new HashMap<>();
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), UserManger.getMerchant_id());
            map.put("merchant_id", body);
            // g_t_id comes from the intent when adding and from the loaded detail when editing.
            body = RequestBody.create(MediaType.parse("text/plain"), g_t_id);
            map.put("g_t_id", body);
            body = RequestBody.create(MediaType.parse("text/plain"), mTvName.getText().toString().trim());
            map.put("goods_name", body);
            body = RequestBody.create(MediaType.parse("text/plain"), mTvPrice.getText().toString().trim());
            map.put("goods_price", body);
            body = RequestBody.create(MediaType.parse("text/plain"), mETUnit.getText().toString().trim());
            map.put("unit", body);
            body = RequestBody.create(MediaType.parse("text/plain"), mETData.getText().toString().trim());
            map.put("goods_detail", body);

            if (file != null) {
                RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
                // Retrofit writes a part map key into name="…", so this key produces
                // name="goods_picture"; filename="pic.png" for a file named pic.png, which makes
                // the part an upload with a file name.
                map.put("goods_picture\"; filename=\"" + file.getName(), photo);
            }
            showLoadingDialog(null);


            if (getIntent().getExtras().getBoolean("isAdd", false)) {
                doHttp(RetrofitUtils.createApi(MGoods.class).addGoods(map), 2);
            } else {
                // g_id is added only for modify, after the shared fields, so an add request never
                // carries it.
                body = RequestBody.create(MediaType.parse("text/plain"), g_id);
                map.put("g_id", body);
                doHttp(RetrofitUtils.createApi(MGoods.class).modifyGoods(map), 2);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPhotoCropped(Uri uri) {

    }

    @Override
    public void onCompressed(Uri uri) {
        mIvGood.setVisibility(View.VISIBLE);
        // The compressed image's path becomes the upload file and replaces any earlier choice;
        // onDestroy deletes it.
        file = new File(uri.getPath());
        mIvGood.setImageURI(uri);
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (file != null) {
            // Removes the last chosen image from storage when the screen is destroyed, whether or
            // not it was uploaded.
            file.delete();
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {

        switch (what) {
            case 1:
                GoodInfo goodInfo = AppJsonUtil.getObject(result, GoodInfo.class);
                // Keeps the item's g_t_id so that a later modify sends it along with g_id.
                g_t_id = goodInfo.getG_t_id();
                mTvName.setText(goodInfo.getGoods_name());
                mTvPrice.setText(goodInfo.getGoods_price());
                mIvGood.setVisibility(View.VISIBLE);
                mIvGood.setImageURI(Uri.parse(goodInfo.getGoods_picture()));
                mETData.setText(goodInfo.getGoods_detail());
                mETUnit.setText(goodInfo.getUnit());
                break;
            case 2:
                // what 2 covers both add and modify; RESULT_OK tells the starting screen that the
                // save succeeded before this one closes.
                showToast(AppJsonUtil.getResultInfo(result).getMessage()); //正确提示
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Logger.v("onSaveInstanceState");
        /**
         * 存储照片
         */
        outState.putParcelable("uri", cropParams.uri);
        // The camera or gallery app can cause this activity to be recreated before its result
        // returns, so the crop uri and both ids are stored for the save request to reuse.
        outState.putString("g_t_id", g_t_id);
        outState.putString("g_id", g_id);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.v("onRestoreInstanceState");
        /**
         * 恢复状态
         */
        if (savedInstanceState != null) {
            // Overwrites cropParams.uri directly, so cropParams must already exist when this runs.
            cropParams.uri = savedInstanceState.getParcelable("uri");
            g_t_id = savedInstanceState.getString("g_t_id");
            g_id = savedInstanceState.getString("g_id");
        }
    }
}
