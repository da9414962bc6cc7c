/*
 * Login screen. It fills the fields from saved credentials, checks the input, and sends a login
 * request. The reply's status decides the next step: an audit-status screen, the certification
 * screen, or a full login. A full login stores the session, broadcasts LOGIN_ACTION and either
 * goes back to a MainAty already in the stack or starts one. The save-password checkbox stores or
 * clears the credentials both when it is clicked and when a login succeeds. A second back press
 * within three seconds exits the app.
 */
package com.alsavo.shop.sgg.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.MatchStingUtil;
import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.AppConfig;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.domain.UserInfo;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseAty;
import com.alsavo.shop.sgg.ui.MainAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录
 */

public class LoginAty extends BaseAty {
    @Bind(R.id.tv_acount)
    EditText mTvAcount;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.tv_save_pwd)
    CheckBox mTvSavePwd;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long oldTime;

    @Override
    public int getLayoutId() {
        return R.layout.login_aty;
    }

    @Override
    public void initData() {
        // Saved credentials are filled in first. The account from a stored UserInfo then
        // overwrites the account field if one is present.
        if (UserManger.getIsSave()) {
            mTvSavePwd.setChecked(true);
            mEtPwd.setText(UserManger.getPwd());
            mTvAcount.setText(UserManger.getAcount());
        }
        if (UserManger.getUserInfo() != null && UserManger.getUserInfo().getAccount() != null) {
            mTvAcount.setText(UserManger.getUserInfo().getAccount());
        }
        // Clicking the checkbox saves whatever the fields hold at that moment, or clears the saved
        // values with empty strings.
        mTvSavePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvSavePwd.isChecked()) {
                    UserManger.setIsSave(true);
                    UserManger.setPwd(mEtPwd.getText().toString());
                    UserManger.setAcount(mTvAcount.getText().toString());
                } else {
                    UserManger.setIsSave(false);
                    UserManger.setPwd("");
                    UserManger.setAcount("");
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_forget_pwd, R.id.tv_commit, R.id.tv_regist})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                // The empty check looks at untrimmed text, but the mobile check and the request
                // use trimmed text.
                if (mTvAcount.getText().toString().equals("")) {
                    showToast("账号不能为空!");
                    mTvAcount.requestFocus();
                    return;
                } else if (!MatchStingUtil.isMobile(mTvAcount.getText().toString().trim())) {
                    showToast("账号号格式不正确!");
                    mTvAcount.requestFocus();
                    return;
                } else if (mEtPwd.getText().toString().equals("")) {
                    showToast("密码不能为空!");
                    mEtPwd.requestFocus();
                    return;
                }
                showLoadingDialog(null);
                // The only request on this screen, so onSuccess does not look at the request code.
                doHttp(RetrofitUtils.createApi(MMerchant.class).Login(mTvAcount.getText().toString().trim(), mEtPwd.getText().toString().trim()), 1);
                break;
            case R.id.tv_regist:
                startActivity(RegistAty.class, null);
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdAty.class, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and RESULT_OK is passed up as RESULT_OK, and this screen
        // closes too.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Status "3" means submitted and "5" means audit failed; both open AuditStatusAty with
        // that type, and "5" adds the merchant id. Status "6" opens ZZRenZhengAty with the
        // merchant id. None of these three marks the user as logged in or closes this screen.
        UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
        if (userInfo.getStatus().equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            startActivity(AuditStatusAty.class, bundle);
        } else if (userInfo.getStatus().equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "5");
            bundle.putString("mer_id", userInfo.getMerchant_id());
            startActivity(AuditStatusAty.class, bundle);
        } else if (userInfo.getStatus().equals("6")) {
            Bundle bundle = new Bundle();
            bundle.putString("mer_id", userInfo.getMerchant_id());
            startActivity(ZZRenZhengAty.class, bundle);
        } else {
            // Credentials are saved only on a full login, from the fields as they are now,
            // following the checkbox state.
            if (mTvSavePwd.isChecked()) {
                UserManger.setIsSave(true);
                UserManger.setPwd(mEtPwd.getText().toString());
                UserManger.setAcount(mTvAcount.getText().toString());
            } else {
                UserManger.setIsSave(false);
                UserManger.setPwd("");
                UserManger.setAcount("");
            }
            showToast("登录成功");
            UserManger.setIsLogin(true);
            UserManger.setUserInfo(userInfo);
            // Other components listening for LOGIN_ACTION learn of the login before this screen
            // leaves.
            Intent intent = new Intent(AppConfig.LOGIN_ACTION);
            sendBroadcast(intent);

            // If MainAty is already open, this screen returns to it with RESULT_OK. If not,
            // MainAty is started without a transition animation.
            if (AppManger.getInstance().isAddActivity(MainAty.class)) {
                setResult(RESULT_OK);
                finish();
            } else {
                setHasAnimiation(false);
                startActivity(MainAty.class, null);
                finish();
            }
        }

        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onBackPressed() {
        // Example: with oldTime 0, a press at 10000 ms gives a gap of 10000, more than 3000, so
        // the toast shows and oldTime becomes 10000. A press at 11500 ms gives a gap of 1500 and
        // exits the app.
        long newtime = System.currentTimeMillis();
        if (newtime - oldTime > 3000) {
            oldTime = newtime;
            showToast("连按两次返回桌面");
        } else {
            setHasAnimiation(false);
            AppManger.getInstance().AppExit(this);

        }
    }
}
