/*
 * Splash screen that waits two seconds, then opens MainAty if UserManger reports a login and
 * LoginAty if not, and closes itself.
 */
package com.alsavo.shop.sgg.ui.login;

import android.os.Handler;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.ui.BaseAty;
import com.alsavo.shop.sgg.ui.MainAty;

public class FirstAty extends BaseAty {
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.first_layout;
    }

    @Override
    public void initData() {
        // The Runnable is queued on this activity's own handler so that onDestroy can cancel it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setHasAnimiation(false);
                if (UserManger.isLogin()) {
                    startActivity(MainAty.class, null);
                } else {
                    startActivity(LoginAty.class, null);
                }
                setHasAnimiation(false);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // If the user leaves within the 2000 ms, the queued runnable is removed so no next screen
        // opens from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void requestData() {

    }
}
