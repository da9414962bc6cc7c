/*
 * Hosts three fragments in a ViewPager switched by a bottom RadioGroup, and links JPush to the
 * logged-in merchant. initData registers a LoginReceiver for AppConfig.LOGIN_ACTION and starts an
 * update check. It then fills mBaseFgts and calls initJpush. Because the login broadcast calls
 * initJpush again, a merchant who logs in after launch still gets a push alias; onDestroy
 * unregisters that receiver. Two back presses within three seconds exit the app.
 */
package com.alsavo.shop.sgg.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.and.yzy.frame.update.AppUpdateUtil;
import com.and.yzy.frame.update.UpdateCallBack;
import com.and.yzy.frame.util.AppManger;
import com.orhanobut.logger.Logger;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.AppConfig;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.ui.fabu.FaBuFgt;
import com.alsavo.shop.sgg.ui.mine.MineFgt;
import com.alsavo.shop.sgg.ui.order.OrderTabFgt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;

public class MainAty extends BaseAty {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * 装载fragment的集合
     */
    private List<BaseFgt> mBaseFgts;

    @Bind(R.id.rg_mian)
    RadioGroup mRgMian;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when initData never ran and no receiver was registered.
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }
    }

    @Override
    public void initData() {
        receiver = new LoginReceiver();
        // 注册,只监听login_action
        IntentFilter intentFilter = new IntentFilter(AppConfig.LOGIN_ACTION);
        registerReceiver(receiver, intentFilter);// 注册

        //自动更新
        FormBody.Builder body = new FormBody.Builder();
        body.add("type", "2");
        AppUpdateUtil appUpdateUtil = new AppUpdateUtil(this, "https://sggapp.shop.example/index.php/Api/Upgrade/upgrade", body.build());
        appUpdateUtil.checkUpdate(new UpdateCallBack() {
            @Override
            public void isUpdate(String newinfo) {

            }

            @Override
            public void isNoUpdate() {
            }

            @Override
            public void onError() {

            }
        });


        // The order of this list fixes the page indices that the radio listener below selects:
        // OrderTabFgt is 0, FaBuFgt 1 and MineFgt 2.
        mBaseFgts = new ArrayList<>();
        mBaseFgts.add(new OrderTabFgt());
        mBaseFgts.add(new FaBuFgt());
        mBaseFgts.add(new MineFgt());

        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mainFragmentAdapter);
        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates one.
        mViewPager.setOffscreenPageLimit(3);

        mRgMian.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the current page unchanged.
                switch (checkedId) {
                    case R.id.rb_dingdan:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_fabu:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_wode:
                        mViewPager.setCurrentItem(2);
                        break;
                }
            }
        });

        initJpush();
    }

    private void initJpush(){
        // Does nothing when logged out; LoginReceiver calls this again once the login broadcast
        // arrives.
        if(UserManger.isLogin()) {
            Set<String> set = new HashSet<String>();
            set.add(UserManger.getMerchant_id());
            // The merchant id serves both as the alias and as the single tag; the callback only
            // logs the result code.
            JPushInterface.setAliasAndTags(MainAty.this, UserManger.getMerchant_id(), set, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String s, Set<String> set) {
                    Logger.v("code==" + code);
                }
            });
        }
    }

    @Override
    public void requestData() {

    }

    private long oldTime;

    @Override
    public void onBackPressed() {
        long newtime = System.currentTimeMillis();
        // Example: the first press at 10000 ms, with oldTime still 0, gives a gap above 3000, so
        // it stores 10000 and shows the hint. A second press at 11500 gives a gap of 1500 and
        // exits the app.
        if ((newtime - oldTime) > 3000) {
            oldTime = newtime;
            showToast("连按两次返回桌面");
        } else {
            setHasAnimiation(false);
            AppManger.getInstance().AppExit(this);
        }
    }

    // 不保存状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 带有getItem()以及getCount()方法的简单适配器
     */
    class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initData, so the adapter never creates fragments
            // itself, and getCount stays at 3.
            return mBaseFgts.get(position);
        }

        @Override
        public int getCount() {
            return mBaseFgts.size();
        }
    }


    private LoginReceiver receiver;

    /**
     * An inner class, so its onReceive can call the activity's initJpush directly.
     */
    public class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AppConfig.LOGIN_ACTION)) {
                initJpush();
            }
        }

    }
}
