/*
 * Merchant registration screen that checks the form, requests an SMS code and submits the account.
 * Clicks come in through btnClick, which validates input and issues doHttp calls tagged 1 (send
 * code) or 2 (register); onSuccess switches on that tag. A successful code request starts a shared
 * countdown timer that locks the code button for a minute, and onDestroy cancels it. Registration
 * first asks for the device location, and the request is sent from inside the location callback.
 */
package com.alsavo.shop.sgg.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.MatchStingUtil;
import com.and.yzy.frame.util.RetrofitUtils;
import com.baidu.location.BDLocation;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;
import com.alsavo.shop.sgg.util.MyLocationUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 注册
 */

public class RegistAty extends BaseToolbarAty {
    @Override
    public int getLayoutId() {
        return R.layout.regist_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("注册");
    }

    @Bind(R.id.et_acount)
    EditText mEtAcount;
    @Bind(R.id.et_yanzhen)
    EditText mEtYanzhen;
    @Bind(R.id.tv_yanzhenma)
    TextView mTvYanzhenma;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.cbox_defult)
    CheckBox mCboxDefult;

    /**
     * Nothing is loaded when the screen opens; all requests start from clicks.
     */
    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code was sent once; cancelling it stops ticks from
        // touching the view after the screen is gone.
        if (mMyCount != null)
            mMyCount.cancel();
    }

    @Override
    @OnClick({R.id.tv_commit, R.id.tv_yanzhenma, R.id.tv_tip})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_yanzhenma://获取验证码
                // The empty check uses untrimmed text, so input made only of spaces passes here
                // and is left to the trimmed format check below.
                if (mEtAcount.getText().toString().equals(""))
                {
                    showToast("手机号不能为空!");
                    mEtAcount.requestFocus();
                    break;
                }

                if (!MatchStingUtil.isMobile(mEtAcount.getText().toString().trim()))
                {
                    showToast("手机号格式不正确!");
                    mEtAcount.requestFocus();
                    break;
                }
                showLoadingDialog("正在发送");
                // Tag 1 routes the reply to the countdown branch in onSuccess.
                doHttp(RetrofitUtils.createApi(MMerchant.class).sendVerify( mEtAcount.getText().toString().trim(),"activate"), 1);
                break;
            case R.id.tv_commit://注册
                if (mEtAcount.getText().toString().equals(""))
                {
                    showToast("手机号不能为空!");
                    mEtAcount.requestFocus();
                    break;
                }

                if (!MatchStingUtil.isMobile(mEtAcount.getText().toString().trim()))
                {
                    showToast("手机号格式不正确!");
                    mEtAcount.requestFocus();
                    break;
                }
                // Checks run in order and the first failure shows a toast, focuses its field and
                // breaks, so only one problem is reported per tap; for example a password of
                // "12345" trims to length 5, fails the 6 minimum and stops there.
                if (mEtYanzhen.getText().toString().trim().length()<4)
                {
                    showToast("验证码长度不正确");
                    mEtYanzhen.requestFocus();
                    break;
                }
                if (mEtName.getText().toString().trim().length()<1)
                {
                    showToast("用户名长度不够");
                    mEtName.requestFocus();
                    break;
                }
                if (mEtPwd.getText().toString().trim().length()<6)
                {
                    showToast("密码至少6位数");
                    mEtPwd.requestFocus();
                    break;
                }

                // The agreement box gets a toast but no focus request.
                if (!mCboxDefult.isChecked())
                {
                    showToast("您还没有同意商家入驻协议");
                    break;
                }
                showLoadingDialog("注册中");
                // Field values are read when the location callback fires, not at the moment of the
                // click.
                new MyLocationUtil(this, new MyLocationUtil.MyLocationListener() {
                    @Override
                    public void sussessLocation(double latitude, double longitude, BDLocation bdLocation) {
                        // A latitude of 0 or less, or a missing city, counts as a failed fix: the
                        // dialog is closed, the user is asked to retry and no request is sent.
                        if(latitude > 0 && bdLocation.getCity() != null){
                            doHttp(RetrofitUtils.createApi(MMerchant.class).register(mEtAcount.getText().toString().trim(),mEtPwd.getText().toString().trim(),mEtName.getText().toString().trim(),mEtYanzhen.getText().toString().trim(),longitude + "",latitude + "",bdLocation.getCity()),2);
                        }else{
                            dismissLoadingDialog();
                            showToast("定位失败请重试");
                        }
                    }

                    @Override
                    public void error() {
                        // When the lookup reports an error, registration is still sent, with empty
                        // strings for longitude, latitude and city.
                        doHttp(RetrofitUtils.createApi(MMerchant.class).register(mEtAcount.getText().toString().trim(),mEtPwd.getText().toString().trim(),mEtName.getText().toString().trim(),mEtYanzhen.getText().toString().trim(),"","",""),2);
                    }
                }, 6);
                break;
            case R.id.tv_tip://商家入驻协议
                startActivity(RegistTipAty.class,null);
                break;
        }
    }

    /**
     * Created on the first successful code send and reused afterwards.
     */
    MyCount mMyCount;

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                // 60000 ms with a 1000 ms interval gives roughly one tick per second for a minute.
                if (mMyCount == null) mMyCount = new MyCount(60000, 1000);
                mMyCount.start();
                showToast("发送成功");
                break;
            case 2:
                showToast("注册成功");
                Bundle bundle=new Bundle();
                // The data string from the register reply is passed to the next screen as mer_id.
                bundle.putString("mer_id", AppJsonUtil.getResultInfo(result).getData());
                startActivity(ZZRenZhengAty.class,bundle);

                // The screen closes 500 ms after launching the next one, not at once.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 500);
                break;
        }
        // The superclass runs after this screen's own handling for every tag.
        super.onSuccess(result, call, response, what);
    }


    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The field is null after unbind, so a late tick does nothing.
            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(false);
                mTvYanzhenma.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_round_bg));
                // Integer division drops the milliseconds: 45300 ms left shows "45  s".
                mTvYanzhenma.setText(millisUntilFinished / 1000 + "  s");
            }
        }

        @Override
        public void onFinish() {
            if (mTvYanzhenma != null) {
                // The button is re-enabled and gets its orange background and label back, so a new
                // code can be requested.
                mTvYanzhenma.setEnabled(true);
                mTvYanzhenma.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_orange_round_bg));
                mTvYanzhenma.setText("获取验证码");
            }
        }
    }

}
