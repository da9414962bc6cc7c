/*
 * Password reset screen. It checks the phone number, requests a verification code, and then
 * submits the new password with that code. Both requests go through doHttp with a request code: 1
 * for the code, 2 for the reset. onSuccess tells the two apart by that code. A code send that
 * succeeds starts a 60-second countdown, which disables the code button until it ends. The timer
 * is cancelled when the screen is destroyed.
 */
package com.alsavo.shop.sgg.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.MatchStingUtil;
import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPwdAty extends BaseToolbarAty {
    @Bind(R.id.et_acount)
    EditText mEtAcount;
    @Bind(R.id.et_yanzhen)
    EditText mEtYanzhen;
    @Bind(R.id.tv_yanzhenma)
    TextView mTvYanzhenma;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_pwd_once)
    EditText mEtPwdOnce;
    /**
     * Created on the first successful code send and reused after that. It stays null if no code
     * was ever sent.
     */
    MyCount mMyCount;

    @Override
    public int getLayoutId() {
        return R.layout.forget_pwd_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("忘记密码");
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyCount != null) {
            // Cancelling stops further onTick and onFinish calls after the views are gone.
            mMyCount.cancel();
        }
    }

    @Override
    @OnClick({R.id.tv_commit, R.id.tv_yanzhenma})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_yanzhenma:
                // An empty field and a badly formed number give different messages. Both put focus
                // back on the phone field and send nothing.
                if (mEtAcount.getText().toString().equals("")) {
                    showToast("手机号不能为空!");
                    mEtAcount.requestFocus();
                    return;
                } else if (!MatchStingUtil.isMobile(mEtAcount.getText().toString().trim())) {
                    showToast("手机号格式不正确!");
                    mEtAcount.requestFocus();
                    return;
                }
                showLoadingDialog("正在发送");
                // "retrieve" is passed with the number as the code's purpose. Request code 1 sends
                // the reply to the first case in onSuccess.
                doHttp(RetrofitUtils.createApi(MMerchant.class).sendVerify(mEtAcount.getText().toString().trim(),"retrieve"), 1);
                break;

            case R.id.tv_commit:
                if (mEtAcount.getText().toString().equals("")) {
                    showToast("手机号不能为空!");
                    mEtAcount.requestFocus();
                    return;
                } else if (!MatchStingUtil.isMobile(mEtAcount.getText().toString().trim())) {
                    showToast("手机号格式不正确!");
                    mEtAcount.requestFocus();
                    return;
                } else if (mEtYanzhen.getText().toString().trim().length() < 4) {
                    showToast("验证码长度不正确");
                    mEtYanzhen.requestFocus();
                    return;
                } else if (mEtPwd.getText().toString().trim().length() < 6) {
                    showToast("密码至少6位数");
                    mEtPwd.requestFocus();
                    return;
                } else if (mEtPwdOnce.getText().toString().trim().length() < 6) {
                    showToast("确认密码至少6位数");
                    mEtPwdOnce.requestFocus();
                    return;
                } else if (!mEtPwdOnce.getText().toString().trim().equals(mEtPwd.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    mEtPwdOnce.requestFocus();
                    return;
                }
                showLoadingDialog(null);
                // The arguments go in the order phone, new password, code, all trimmed. Request
                // code 2 means this screen closes on success.
                doHttp(RetrofitUtils.createApi(MMerchant.class).forgetPassword(mEtAcount.getText().toString().trim(), mEtPwd.getText().toString().trim(), mEtYanzhen.getText().toString().trim()), 2);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                if (mMyCount == null) {
                    // The countdown lasts 60 * 1000 = 60000 ms, with a tick every 1000 ms.
                    mMyCount = new MyCount(60 * 1000, 1000);
                }
                // start() is called on the same instance for every successful send, so the
                // countdown begins again from 60 seconds.
                mMyCount.start();
                showToast("发送成功");
                break;

            case 2:
                showToast("修改成功");
                finish();
                break;

        }

        // The screen-specific handling runs before the parent's onSuccess.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Inner class so that its callbacks can reach the activity's mTvYanzhenma and its resources.
     */
    private class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The field is null after unbind, so a tick that arrives late does nothing.
            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(false);
                mTvYanzhenma.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_round_bg));
                // The label shows whole seconds left, using integer division. For example, 45500
                // ms left shows "45  s".
                mTvYanzhenma.setText(millisUntilFinished / 1000 + "  s");
            }
        }

        @Override
        public void onFinish() {
            // Enables the button again and puts back its orange background and its original text,
            // so a new code can be requested.
            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(true);
                mTvYanzhenma.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_orange_round_bg));
                mTvYanzhenma.setText("获取验证码");
            }
        }

    }
}
