/*
 * Shows each ShopType as one row whose tv_text view holds the merchant_type_name value; this
 * adapter sets no click listeners on its rows.
 */
package com.alsavo.shop.sgg.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.domain.ShopType;

import java.util.List;

public class ZZTypeAdapter extends CommonAdapter<ShopType> {

    public ZZTypeAdapter(Context context, List<ShopType> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShopType item, int positon) {
        holder.setTextViewText(R.id.tv_text,item.getMerchant_type_name());
    }
}
