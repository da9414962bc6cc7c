/*
 * Lets the merchant request a withdrawal to an Alipay account. initData shows the available amount
 * passed in the "price" extra. On confirm, btnClick checks both inputs and the amount, then sends
 * the withdraw request under what 0. onSuccess toasts the server's message and closes the screen.
 * requestData is empty, so nothing is fetched when the screen opens.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.math.BigDecimal;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>描述：提现 </p>
 */
public class WithdrawAty extends BaseToolbarAty {
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.et_alipay)
    EditText etAlipay;
    /**
     * 可提现金额
     */
    private String price;

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("提现");
        price = getIntent().getStringExtra("price");
        if (TextUtils.isEmpty(price)) {
            // With no extra the limit becomes "0", so any positive amount is then rejected as
            // larger than the balance.
            price = "0";
        }
        tvBalance.setText("可提现金额:" + price);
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
                String money = etMoney.getText().toString().trim();
                String alipay = etAlipay.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                if (TextUtils.isEmpty(alipay)) {
                    showToast("请输入支付宝账号");
                    return;
                }
                // Checks run in this order: amount filled, account filled, amount parses as a
                // decimal, amount above zero, amount not above the balance; the first failure
                // toasts and returns.
                BigDecimal amount;
                try {
                    amount = new BigDecimal(money);
                } catch (NumberFormatException e) {
                    // Text that is not a decimal, such as "1.2.3", leaves amount null and gets the
                    // same toast as zero or a negative value.
                    amount = null;
                }
                if (amount == null || amount.signum() <= 0) {
                    showToast("请输入正确的金额");
                    return;
                }
                // compareTo ignores scale, so with price "100" an entry of "100.00" passes and
                // "100.01" is refused.
                if (amount.compareTo(new BigDecimal(price)) > 0) {
                    showToast("提现金额不能大于可提现金额");
                    return;
                }
                showLoadingDialog("");
                // The trimmed text the user typed is sent, not the parsed BigDecimal.
                doHttp(RetrofitUtils.createApi(MMerchant.class).withdraw(UserManger.getMerchant_id(), money, alipay), 0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Any success reply with what 0 shows its message and then closes the screen.
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
