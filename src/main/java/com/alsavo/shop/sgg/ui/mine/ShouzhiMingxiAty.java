/*
 * Lists the merchant's balance payments in a ListView that has an empty-state view. The intent's
 * "type" extra only chooses the toolbar title. requestData sends the same balancePayments request
 * for either type under what 0. onSuccess turns the reply's data array into ShouZhiInfo rows.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.adapter.ShouzhiAdapter;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.domain.ShouZhiInfo;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>描述：收入明细、结算记录 </p>
 */
public class ShouzhiMingxiAty extends BaseToolbarAty {
    @Bind(R.id.lv_data)
    ListView lvData;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.shouzhi_mingxi_aty;
    }

    @Override
    public void initData() {
        // type is local because it only affects the title; a missing or unknown value leaves the
        // title unset, and the request is sent anyway.
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            mToolbar.setTitle("收入明细");
        } else if ("2".equals(type)) {
            mToolbar.setTitle("结算记录");
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // The request carries only the merchant id, so both titles show the same rows.
        doHttp(RetrofitUtils.createApi(MMerchant.class).balancePayments(UserManger.getMerchant_id()), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            List<ShouZhiInfo> list = AppJsonUtil.getArrayList(result, ShouZhiInfo.class);
            // The empty view is set before the adapter, so a reply with no rows shows llEmpty
            // instead of a blank list.
            lvData.setEmptyView(llEmpty);
            lvData.setAdapter(new ShouzhiAdapter(this, list, R.layout.shouzhi_lv_item));
        }
        super.onSuccess(result, call, response, what);
    }
}
