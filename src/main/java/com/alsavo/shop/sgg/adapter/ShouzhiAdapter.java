/*
 * Renders income and expense records with title, content, date, and a signed, coloured amount, and
 * drops the separator line under the final row.
 */
package com.alsavo.shop.sgg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.domain.ShouZhiInfo;

import java.util.List;

public class ShouzhiAdapter extends CommonAdapter<ShouZhiInfo> {

    public ShouzhiAdapter(Context context, List<ShouZhiInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShouZhiInfo item, int positon) {
        holder.setTextViewText(R.id.tv_title,item.getTitle());
        holder.setTextViewText(R.id.tv_content,item.getContent());
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(),"yyyy-MM-dd"));
        TextView textView=holder.getView(R.id.tv_money);
        // Symbol "0" prefixes the amount with + in text_orange; any other symbol uses - in
        // black_gray. For example, money "12.50" with symbol "0" shows +12.50 in orange.
        if(item.getSymbol().equals("0")){
            holder.setTextViewText(R.id.tv_money,"+"+item.getMoney());
            textView.setTextColor(mContext.getResources().getColor(R.color.text_orange));
        }else {
            holder.setTextViewText(R.id.tv_money,"-"+item.getMoney());
            textView.setTextColor(mContext.getResources().getColor(R.color.black_gray));
        }
        // GONE, unlike INVISIBLE, removes the separator's space under the last row. Both branches
        // set visibility, so each row's line is set on every bind.
        if(positon==getCount()-1){
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
