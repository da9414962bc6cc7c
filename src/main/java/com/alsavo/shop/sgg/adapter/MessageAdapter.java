/*
 * Fills each message row with its title, its content and its creation date.
 */
package com.alsavo.shop.sgg.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.domain.MessageInfo;

import java.util.List;

public class MessageAdapter extends CommonAdapter<MessageInfo> {

    public MessageAdapter(Context context, List<MessageInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, MessageInfo item, int positon) {
        holder.setTextViewText(R.id.tv_message_title,item.getTitle());
        // create_time goes through DateTool.timestampToStrTime with the pattern yyyy-MM-dd, so
        // only the day is shown and the time of day is dropped.
        holder.setTextViewText(R.id.tv_message_time,DateTool.timestampToStrTime(item.getCreate_time(),"yyyy-MM-dd"));
        holder.setTextViewText(R.id.tv_message_content,item.getContent());
    }
}
