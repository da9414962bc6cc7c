/*
 * Shows the merchant's balances and links to income details, settlements and withdrawal. Each
 * onResume fetches financial information as request 0. onSuccess formats "balance" and
 * "curve_balance" to two decimals with a smaller fraction, and keeps the raw balance in price for
 * the withdraw menu item. Both detail rows open ShouzhiMingxiAty, told apart by a "type" extra.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>描述：我的-财务 </p>
 */
public class FinanceInfoAty extends BaseToolbarAty {
    @Bind(R.id.tv_tixian_price)
    TextView tvTixianPrice;
    @Bind(R.id.tv_leiji_price)
    TextView tvLeijiPrice;
    @Bind(R.id.reatly_income_mingxi)
    RelativeLayout reatlyIncomeMingxi;
    /**
     * Raw balance string from the last successful response; null until one arrives, and passed
     * unchanged to WithdrawAty.
     */
    private String price;

    @Override
    public int getLayoutId() {
        return R.layout.finance_info_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("财务信息");
    }

    /**
     * 提现
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_withdraw, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_withdraw) {
            Bundle mBundle = new Bundle();
            mBundle.putString("price", price);
            startActivity(WithdrawAty.class, mBundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so the amounts are fetched again
        // each time.
        doHttp(RetrofitUtils.createApi(MMerchant.class).financialInformation(UserManger.getMerchant_id()), 0);
    }

    @Override
    public void requestData() {
        // Only shows the loading overlay; the request itself is made in onResume.
        showLoadingContentDialog();
    }

    @OnClick({R.id.reatly_income_mingxi, R.id.reatly_jiesuan})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Type "1" opens the income details and "2" the settlement list, both in the same
            // ShouzhiMingxiAty.
            case R.id.reatly_income_mingxi:
                bundle.putString("type", "1");
                startActivity(ShouzhiMingxiAty.class, bundle);
                break;
            case R.id.reatly_jiesuan:
                bundle.putString("type","2");
                startActivity(ShouzhiMingxiAty.class,bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            price = AppJsonUtil.getString(result, "balance");
            DecimalFormat df = new DecimalFormat("0.00");
            // Double.parseDouble throws if balance is null or not numeric; for example "1234.5"
            // formats to "1234.50".
            String balanceText = df.format(Double.parseDouble(price));
            SpannableString balanceSpan = new SpannableString(balanceText);
            // The pattern always gives two decimals, so the last two characters are the fraction
            // digits: in "1234.50" the "50" is drawn at 80% size.
            balanceSpan.setSpan(new RelativeSizeSpan(0.8f), balanceText.length() - 2, balanceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTixianPrice.setText(balanceSpan);
            // The cumulative value gets the same two-decimal rendering, but unlike the balance it
            // is not stored.
            String totalText = df.format(Double.parseDouble(AppJsonUtil.getString(result, "curve_balance")));
            SpannableString totalSpan = new SpannableString(totalText);
            totalSpan.setSpan(new RelativeSizeSpan(0.8f), totalText.length() - 2, totalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLeijiPrice.setText(totalSpan);
        }
        super.onSuccess(result, call, response, what);
    }
}
