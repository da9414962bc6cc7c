/*
 * Lists the goods lines of an order, showing each one's name, quantity with an x prefix and price
 * with a ￥ prefix.
 */
package com.alsavo.shop.sgg.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.domain.OrderInfomaction;

import java.util.List;

public class OrderInfomactionAdapter extends CommonAdapter<OrderInfomaction> {

    public OrderInfomactionAdapter(Context context, List<OrderInfomaction> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderInfomaction item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getGoods_name())
                .setTextViewText(R.id.tv_number, "x" + item.getNumber())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price());
        // Only the last row hides its divider, where position equals getCount() - 1. With 3 items,
        // position 2 hides it and positions 0 and 1 show it. INVISIBLE keeps the divider's space,
        // and setting it in both branches means the result never depends on the view's earlier
        // state.
        if (positon == getCount() - 1) {
            holder.setViewVisibility(R.id.v_divier, View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.v_divier, View.VISIBLE);
        }

    }


}
