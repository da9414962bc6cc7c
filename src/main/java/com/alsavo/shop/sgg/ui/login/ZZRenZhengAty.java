/*
 * Collects a merchant's qualification material (six photos, a shop type and a bank card number)
 * and uploads it as one multipart request. Each photo slot is a pair of views at the same position
 * in imgvs and imgvDeletes. Tapping a slot stores its position in index and opens a camera/gallery
 * sheet, and the cropped or compressed result is filed under that index in files. The type comes
 * back from ZZRenZhengTypeAty with request code 100. approve validates, disables submit and sends
 * request 1, and the callbacks either re-enable submit or move on to the audit status screen.
 */
package com.alsavo.shop.sgg.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.crop.CropHelper;
import com.and.yzy.frame.crop.CropParams;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.and.yzy.frame.view.other.ClearEditText;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BasePhotoCropActivity;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 资质认证
 */
public class ZZRenZhengAty extends BasePhotoCropActivity {
    @Bind(R.id.imgv_1)
    ImageView imgv1;
    @Bind(R.id.imgv_delete_1)
    ImageView imgvDelete1;
    @Bind(R.id.imgv_2)
    ImageView imgv2;
    @Bind(R.id.imgv_delete_2)
    ImageView imgvDelete2;
    @Bind(R.id.tv_shop_type)
    TextView tvShopType;
    @Bind(R.id.imgv_3)
    ImageView imgv3;
    @Bind(R.id.imgv_delete_3)
    ImageView imgvDelete3;
    @Bind(R.id.imgv_4)
    ImageView imgv4;
    @Bind(R.id.imgv_delete_4)
    ImageView imgvDelete4;
    @Bind(R.id.imgv_5)
    ImageView imgv5;
    @Bind(R.id.imgv_delete_5)
    ImageView imgvDelete5;
    @Bind(R.id.imgv_6)
    ImageView imgv6;
    @Bind(R.id.imgv_delete_6)
    ImageView imgvDelete6;
    @Bind(R.id.edit_bank_num)
    ClearEditText editBankNum;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Six photo slots at positions 0 to 5, in the same order as imgvDeletes, so index addresses
     * both lists.
     */
    private List<ImageView> imgvs;
    private CropParams cropParams;
    /**
     * The chosen photo for each slot position; a slot with no key is empty. approve requires keys
     * 0 to 5 and maps them in order to the six upload parts.
     */
    private HashMap<Integer,  File> files;

    /**
     * The slot the next photo result belongs to: it is set by the click before the sheet opens and
     * read when the cropped or compressed image arrives, so it must not change in between.
     */
    private int index;
    private List<ImageView> imgvDeletes;
    private String type_id;
    /**
     * Created on the first photo tap and reused afterwards; its listener reads index and
     * cropParams at click time, so one sheet serves all six slots.
     */
    private FormBotomDialogBuilder builder;
    private String mer_id;

    @Override
    public int getLayoutId() {
        return R.layout.zizhirenzheng_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("资质认证");
        cropParams = new CropParams(this);
        // All four crop values use the same dimension, so the crop box is square and the output
        // has the same pixel size on both axes.
        cropParams.outputX = (int) getResources().getDimension(R.dimen.y150);
        cropParams.outputY = (int) getResources().getDimension(R.dimen.y150);
        cropParams.aspectX = (int) getResources().getDimension(R.dimen.y150);
        cropParams.aspectY = (int) getResources().getDimension(R.dimen.y150);

        files = new HashMap<>();
        mer_id = getIntent().getStringExtra("mer_id");


        initImgvs();
    }

    private void initImgvs() {
        // Every slot starts empty, with its delete button hidden and the placeholder image shown;
        // a delete button becomes visible only once its slot holds a photo.
        imgvDelete1.setVisibility(View.GONE);
        imgvDelete2.setVisibility(View.GONE);
        imgvDelete3.setVisibility(View.GONE);
        imgvDelete4.setVisibility(View.GONE);
        imgvDelete5.setVisibility(View.GONE);
        imgvDelete6.setVisibility(View.GONE);

        imgvs = new ArrayList<>();
        imgvs.add(imgv1);
        imgvs.add(imgv2);
        imgvs.add(imgv3);
        imgvs.add(imgv4);
        imgvs.add(imgv5);
        imgvs.add(imgv6);
        for(ImageView imgv : imgvs){
            imgv.setImageResource(R.drawable.imgv_choose_photo);
        }

        imgvDeletes = new ArrayList<>();
        imgvDeletes.add(imgvDelete1);
        imgvDeletes.add(imgvDelete2);
        imgvDeletes.add(imgvDelete3);
        imgvDeletes.add(imgvDelete4);
        imgvDeletes.add(imgvDelete5);
        imgvDeletes.add(imgvDelete6);
        for(ImageView imgv : imgvDeletes){
            imgv.setImageResource(R.drawable.imgv_delet);
        }
    }


    @Override
    public void requestData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 100 is the shop type picker started from btnClick; other request codes, including
            // the photo ones, are left to the base class below.
            if (requestCode == 100) {
                String typeName = data.getStringExtra("merchant_type_name");
                type_id = data.getStringExtra("type_id");
                tvShopType.setText(typeName);
            }
        }
        // Called for every result, not only code 100, so the base photo class also receives the
        // camera and gallery results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.imgv_1, R.id.imgv_delete_1, R.id.imgv_2, R.id.imgv_delete_2, R.id.imgv_3, R.id.imgv_delete_3, R.id.imgv_4, R.id.imgv_delete_4, R.id.imgv_5, R.id.imgv_delete_5, R.id.imgv_6, R.id.imgv_delete_6, R.id.tv_commit, R.id.tv_shop_type})
    public void btnClick(View v) {
        // The base class sees every click first; ids with no case in this switch do nothing
        // further in this method.
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_commit:
                approve();
                break;
            case R.id.imgv_1:
                index = 0;
                // The first tap builds and shows the sheet; later taps show the existing one,
                // which acts on the slot just stored in index.
                if (builder == null) choosePhoto();else builder.show();
                break;
            case R.id.imgv_delete_1:
                index = 0;
                deleteImgv();
                break;
            case R.id.imgv_2:
                index = 1;
                if (builder == null) choosePhoto();else builder.show();
                break;
            case R.id.imgv_delete_2:
                index = 1;
                deleteImgv();
                break;
            case R.id.tv_shop_type:
                // Request code 100 ties the returned type name and id to the branch in
                // onActivityResult.
                startActivityForResult(ZZRenZhengTypeAty.class, null, 100);
                break;
            case R.id.imgv_3:
                index = 2;
                if (builder == null) choosePhoto();else builder.show();
                break;
            case R.id.imgv_delete_3:
                index = 2;
                deleteImgv();
                break;
            case R.id.imgv_4:
                index = 3;
                if (builder == null) choosePhoto();else builder.show();
                break;
            case R.id.imgv_delete_4:
                index = 3;
                deleteImgv();
                break;
            case R.id.imgv_5:
                index = 4;
                if (builder == null) choosePhoto();else builder.show();
                break;
            case R.id.imgv_delete_5:
                index = 4;
                deleteImgv();
                break;
            case R.id.imgv_6:
                index = 5;
                if (builder == null) choosePhoto();else builder.show();
                break;
            case R.id.imgv_delete_6:
                index = 5;
                deleteImgv();
                break;
        }
    }

    private void approve() {
        // 验证非空
        for (int i = 0; i < 6; i++) {
            // 审核图片验证
            if (!files.containsKey(i)){
                showToast("认证图片不完整，请确认");
                return;
            }

        }
        if (TextUtils.isEmpty(type_id)) {
            showToast("请选择店铺类型");
            return;
        }
        String banknum = editBankNum.getText().toString();
        // Only emptiness is checked; the number is sent exactly as typed.
        if (TextUtils.isEmpty(banknum)) {
            showToast("请填写银行卡号");
            return;
        }

        Map<String, RequestBody> map = new HashMap<>();
        RequestBody mer = RequestBody.create(MediaType.parse("text/plain"), mer_id);
        RequestBody number = RequestBody.create(MediaType.parse("text/plain"), banknum);
        RequestBody bodtype = RequestBody.create(MediaType.parse("text/plain"), type_id);
        map.put("mer_id", mer);
        map.put("account", number);
        map.put("type_id", bodtype);
        // 请求体
        RequestBody shop_pic = RequestBody.create(MediaType.parse("image/*"), files.get(0));
        // The key closes the quoted part name and appends a filename attribute, so a multipart
        // header that wraps the key in quotes also carries the file's own name. Slots map to parts
        // as 0 shop_pic, 1 shop_name, 2 license, 3 identity_front, 4 identity_back, 5
        // identity_hand.
        map.put("shop_pic\"; filename=\"" + files.get(0).getName(), shop_pic);

        RequestBody shop_name = RequestBody.create(MediaType.parse("image/*"), files.get(1));
        map.put("shop_name\"; filename=\"" + files.get(1).getName(), shop_name);

        RequestBody license = RequestBody.create(MediaType.parse("image/*"), files.get(2));
        map.put("license\"; filename=\"" + files.get(2).getName(), license);

        RequestBody identity_front = RequestBody.create(MediaType.parse("image/*"), files.get(3));
        map.put("identity_front\"; filename=\"" + files.get(3).getName(), identity_front);

        RequestBody identity_back = RequestBody.create(MediaType.parse("image/*"), files.get(4));
        map.put("identity_back\"; filename=\"" + files.get(4).getName(), identity_back);

        RequestBody identity_hand = RequestBody.create(MediaType.parse("image/*"), files.get(5));
        map.put("identity_hand\"; filename=\"" + files.get(5).getName(), identity_hand);

        showLoadingDialog("");
        // Disabled before sending so a second tap cannot submit twice; onError and onFailure turn
        // it back on.
        tvCommit.setEnabled(false);
        // Tag 1 identifies this request in onSuccess.
        doHttp(RetrofitUtils.createApi(MMerchant.class).approve(map), 1);
    }

    // 删除图片
    private void deleteImgv() {
        imgvDeletes.get(index).setVisibility(View.GONE);
        imgvs.get(index).setImageResource(R.drawable.imgv_choose_photo);
        // files is a map, so remove(index) boxes the int and drops the entry keyed by that slot
        // rather than removing by position; approve then refuses to submit until the slot is
        // filled again.
        files.remove(index);
    }

    //选择照片
    private void choosePhoto() {
        builder = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        builder.setFB_AddCustomView(view);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fbtn_one: //拍摄
                        // Both the camera and the gallery branch turn on cropping and compression
                        // and refresh the output uri before building the intent; results under
                        // codes 128 and 127 reach the base class through onActivityResult.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent cameraIntent = CropHelper.buildCameraIntent(cropParams);
                        startActivityForResult(cameraIntent, 128);
                        builder.dismiss();
                        break;
                    case R.id.fbtn_two:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent galleryIntent = CropHelper.buildGalleryIntent(cropParams);
                        startActivityForResult(galleryIntent, 127);
                        builder.dismiss();
                        break;
                    case R.id.fbtn_three: //取消
                        builder.dismiss();
                        break;
                }
            }
        };
        view.findViewById(R.id.fbtn_one).setOnClickListener(listener);
        view.findViewById(R.id.fbtn_two).setOnClickListener(listener);
        view.findViewById(R.id.fbtn_three).setOnClickListener(listener);
        builder.show();
    }

    // 获取裁剪图片
    @Override
    public void onPhotoCropped(Uri uri) {
        // The uri's path becomes the upload file for the current slot. onCompressed runs the same
        // three steps, so whichever of the two callbacks arrives last for a slot decides its file.
        File file = new File(uri.getPath());
        files.put(index, file);
        imgvs.get(index).setImageURI(uri);
        imgvDeletes.get(index).setVisibility(View.VISIBLE);
    }

    // 获取压缩图片
    @Override
    public void onCompressed(Uri uri) {
        File file = new File(uri.getPath());
        files.put(index, file);
        imgvs.get(index).setImageURI(uri);
        imgvDeletes.get(index).setVisibility(View.VISIBLE);
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the crop output uri across activity recreation; onRestoreInstanceState puts it
        // back into cropParams.
        outState.putParcelable("uri", cropParams.uri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            cropParams.uri = savedInstanceState.getParcelable("uri");
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 1) {
            // Stays disabled after success because this screen is about to close.
            tvCommit.setEnabled(false);
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            startActivity(AuditStatusAty.class, bundle);

            // This screen finishes 500 ms after the status screen is started, so going back from
            // the status screen does not return to the submitted form.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // A transport error re-enables submit for a retry; the chosen photos remain in files and
        // need not be picked again.
        tvCommit.setEnabled(true);
        super.onError(call, t, what);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onFailure(result, call, response, what);
        // A failure response also re-enables submit, keeping the photos, type and bank number for
        // a retry.
        tvCommit.setEnabled(true);
    }
}
