/*
 * Shows each SortInfo as one row by placing its g_t_name value into the tv_name text view; no
 * other field is shown and no click listener is set.
 */
package com.alsavo.shop.sgg.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.domain.SortInfo;

import java.util.List;

public class SortGoodAdapter extends CommonAdapter<SortInfo>{

    public SortGoodAdapter(Context context, List<SortInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SortInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name,item.getG_t_name());
    }
}
