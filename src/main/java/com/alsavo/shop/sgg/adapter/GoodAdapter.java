/*
 * Binds each goods row with the picture loaded from its URL, the name, the price with a ￥ prefix,
 * the unit with a / prefix, and a status button. The button does not change the goods itself. It
 * reports the row position and an action code to adapterCallback.adapterInfotoActiity.
 */
package com.alsavo.shop.sgg.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.domain.GoodInfo;

import java.util.List;

public class GoodAdapter extends CommonAdapter<GoodInfo> {

    public GoodAdapter(Context context, List<GoodInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, GoodInfo item, int positon) {
        holder.setImageByUrl(R.id.iv_good,item.getGoods_picture())
                .setTextViewText(R.id.tv_name,item.getGoods_name())
                .setTextViewText(R.id.tv_price,"￥"+item.getGoods_price())
                .setTextViewText(R.id.tv_unit,"/"+item.getUnit());
        // Status "0" shows 上架 and reports code 1; any other status value shows 下架 and reports code
        // 2. For example, price "9.9" and unit "kg" render as ￥9.9 and /kg.
        if(item.getStatus().equals("0")){
            holder.setTextViewText(R.id.tv_state,"上架");
            holder.setOnClick(R.id.tv_state, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(positon,1);
                }
            });
        }else {
            holder.setTextViewText(R.id.tv_state,"下架");
            holder.setOnClick(R.id.tv_state, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(positon,2);
                }
            });
        }
    }
}
