/*
 * Lets the merchant change the shop address. initData fills the input from the cached UserInfo.
 * The confirm button checks the text and sends the new address. onSuccess writes the address back
 * into the cache and then closes the screen.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.domain.UserInfo;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class EditMendianAddressAty extends BaseToolbarAty {
    @Bind(R.id.edit_address)
    EditText editAddress;

    @Override
    public int getLayoutId() {
        return R.layout.edit_mendian_address_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("编辑门店地址");
        editAddress.setText(UserManger.getUserInfo().getShop_address());
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.fbtn_confirm})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                String address = editAddress.getText().toString();
                // Empty input stops here with a toast and no request is sent; whitespace-only text
                // is not empty and is sent.
                if (TextUtils.isEmpty(address)) {
                    showToast("地址不能为空");
                    return;
                }
                showLoadingDialog("");
                // Request id 0 ties this call to the matching branch in onSuccess; the merchant id
                // comes from UserManger.
                doHttp(RetrofitUtils.createApi(MMerchant.class).modifyAddress(UserManger.getMerchant_id(),address),0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            UserInfo info = UserManger.getUserInfo();
            // The cached address is read from the input when the response arrives, not taken from
            // the value that was sent.
            info.setShop_address(editAddress.getText().toString());
            UserManger.setUserInfo(info);
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
