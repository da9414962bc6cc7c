/*
 * Lets the user pick a merchant type from a server list and returns the choice as the activity
 * result. The list is requested as soon as the screen is created. A successful reply builds an
 * adapter from the parsed ShopType list, and a tap reads the ShopType at that row and finishes
 * with RESULT_OK.
 */
package com.alsavo.shop.sgg.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.adapter.ZZTypeAdapter;
import com.alsavo.shop.sgg.domain.ShopType;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 店铺类型: a tap hands the type's name and id back to the certification screen.
 */
public class ZZRenZhengTypeAty extends BaseToolbarAty {
    @Bind(R.id.lv_data)
    ListView mLvData;

    @Override
    public int getLayoutId() {
        return R.layout.zz_type_aty;
    }

    @Override
    public void initData() {
        // initView runs before initData and has already set the title from the activity, so this
        // line replaces it.
        mToolbar.setTitle("店铺类型");
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter set in onSuccess returning ShopType items.
                ShopType shopType = (ShopType) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                // Both extras are keyed by the bean's field names, and the result is set before
                // finish so the caller receives it.
                intent.putExtra("merchant_type_name", shopType.getMerchant_type_name());
                intent.putExtra("type_id", shopType.getType_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Code 1 is the only request this screen sends.
        doHttp(RetrofitUtils.createApi(MMerchant.class).type(), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // With a single request code, what is not checked; every success is treated as the type
        // list.
        List<ShopType> list = AppJsonUtil.getArrayList(result, ShopType.class);
        // Each reply installs a fresh adapter, replacing any earlier list rather than adding to
        // it.
        mLvData.setAdapter(new ZZTypeAdapter(this, list, R.layout.zz_type_item));
        super.onSuccess(result, call, response, what);
    }
}
