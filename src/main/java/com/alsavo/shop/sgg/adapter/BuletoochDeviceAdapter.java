/*
 * A list adapter that shows each Bluetooth device in one row by putting the device name into the
 * tv_name text view.
 */
package com.alsavo.shop.sgg.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.shop.sgg.R;

import java.util.List;

public class BuletoochDeviceAdapter extends CommonAdapter<BluetoothDevice> {

    public BuletoochDeviceAdapter(Context context, List<BluetoothDevice> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BluetoothDevice item, int positon) {
        // The name is set exactly as getName() returns it; Android's getName() can return null
        // when the name can't be read.
        holder.setTextViewText(R.id.tv_name,item.getName());
    }
}
