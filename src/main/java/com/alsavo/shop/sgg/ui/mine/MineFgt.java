/*
 * Runs the merchant's "mine" tab. It fetches the merchant centre record under what 0 when it first
 * loads and again each time the tab becomes visible. From that record it fills the shop name,
 * score and head picture, and it stores the parsed UserInfo through UserManger. Taps open the
 * finance, message and store address screens, pick a paired Bluetooth printer whose address is
 * saved through UserManger, or log out.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.adapter.BuletoochDeviceAdapter;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.domain.UserInfo;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseFgt;
import com.alsavo.shop.sgg.ui.login.LoginAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>描述：我的 </p>
 */
public class MineFgt extends BaseFgt {
    @Bind(R.id.iv_head)
    SimpleDraweeView ivHead;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_score)
    TextView tvScore;

    @Override
    public int getLayoutId() {
        return R.layout.mine_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // The request carries the merchant id held by UserManger, and its reply is routed to
        // onSuccess with what 0.
        doHttp(RetrofitUtils.createApi(MMerchant.class).merchantCenter(UserManger.getMerchant_id()), 0);
    }

    @Override
    public void onUserVisible() {
        // Refetching on each visibility change makes the header show the latest server data
        // instead of only what was loaded at first.
        requestData();
    }

    @OnClick({R.id.rl_finance, R.id.rl_message, R.id.rl_address, R.id.rl_printer, R.id.tv_logout})
    @Override
    public void btnClick(View view) {
        // The base handler runs before the id switch; an id not listed in the switch does nothing
        // further here.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.rl_finance:
                startActivity(FinanceInfoAty.class, null);
                break;
            case R.id.rl_message:
                startActivity(MessageAty.class, null);
                break;
            case R.id.rl_address:
                startActivity(EditMendianAddressAty.class, null);
                break;
            case R.id.rl_printer:
                showPrinterDialog();
                break;
            case R.id.tv_logout:
                // Logging out only clears the login flag, then opens LoginAty and finishes the
                // host activity, so pressing back does not return to this tab.
                UserManger.setIsLogin(false);
                startActivity(LoginAty.class, null);
                getActivity().finish();
                break;
        }
    }

    /**
     * 选择已配对的蓝牙打印机
     */
    private void showPrinterDialog() {
        // The list starts empty, so every path below that finds no adapter, no bonded set or no
        // permission ends at the same "no paired devices" toast.
        List<BluetoothDevice> devices = new ArrayList<>();
        try {
            // getDefaultAdapter returns null on a device without Bluetooth; the bonded Set is
            // copied into a List because the device adapter is built from a List.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                Set<BluetoothDevice> bonded = bluetoothAdapter.getBondedDevices();
                if (bonded != null) {
                    devices.addAll(bonded);
                }
            }
        } catch (SecurityException e) {
            // Reading bonded devices throws SecurityException when the Bluetooth permission is
            // missing; clearing the list ensures a partial copy is never shown.
            devices.clear();
        }
        if (devices.isEmpty()) {
            showToast("没有已配对的蓝牙设备");
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bluetooth_list_layout, null);
        ListView lvDevice = view.findViewById(R.id.lv_device);
        final BuletoochDeviceAdapter adapter = new BuletoochDeviceAdapter(getActivity(), devices, R.layout.bluetooth_device_item);
        lvDevice.setAdapter(adapter);
        // The dialog is built and held in a final local before the item listener is set, so the
        // click handler can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        lvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the chosen device's hardware address is stored as the printer MAC; no
                // connection is opened here.
                UserManger.setMac(adapter.getItem(position).getAddress());
                showToast("已选择打印机");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            UserInfo info = AppJsonUtil.getObject(result, UserInfo.class);
            tvShopName.setText(info.getShop_name());
            tvScore.setText("评分:" + info.getScore());
            // The picture is set only when head_pic is non-empty, so an empty value leaves the
            // view's current image as it is.
            if (!TextUtils.isEmpty(info.getHead_pic())) {
                ivHead.setImageURI(Uri.parse(info.getHead_pic()));
            }
            // Each successful load overwrites the UserInfo cached in UserManger with the fresh
            // record.
            UserManger.setUserInfo(info);
        }
        super.onSuccess(result, call, response, what);
    }
}
