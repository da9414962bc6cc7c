/*
 * Builds each order row from the buyer avatar, nickname, order price and formatted order time,
 * then maps the status string to a label and to the action buttons that show. Button clicks do not
 * act themselves. They pass the row position and an action code to
 * adapterCallback.adapterInfotoActiity: 1 is accept, 2 is deliver, 3 is agree to the cancel
 * request, and 4 is the tv_cancle button on that request. Each handled status sets the visibility
 * of tv_commit, v_02 and tv_cancle, so a matched row never depends on what an earlier bind left on
 * those views.
 */
package com.alsavo.shop.sgg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.domain.OrderInfo;

import java.util.List;

public class OrderAdapter extends CommonAdapter<OrderInfo> {

    public OrderAdapter(Context context, List<OrderInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, OrderInfo item, int positon) {
        holder.setImageByUrl(R.id.iv_good, item.getHead_pic())
                .setTextViewText(R.id.tv_name, item.getNickname())
                .setTextViewText(R.id.tv_price, item.getOrder_price())
                .setTextViewText(R.id.tv_time, "下单时间:" + DateTool.timestampToStrTime(item.getCreate_time(), "yyyy.MM.dd HH:mm"));
        // The views are fetched through the holder once here, so the switch below can set their
        // text, visibility and click handlers directly.
        TextView tv_commit = holder.getView(R.id.tv_commit);
        TextView tv_cancle = holder.getView(R.id.tv_cancle);
        View v_diver = holder.getView(R.id.v_02);
        TextView tv_state = holder.getView(R.id.tv_state);


        //处理订单状态
        switch (item.getStatus()) {
            // Status "0" shows only the label; the commit button, the divider and the cancel
            // button are all GONE.
            case "0"://待支付
                tv_state.setText("待支付");
                tv_commit.setVisibility(View.GONE);
                v_diver.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.GONE);
                break;
            // Status "1" shows a single commit button labelled 接单 that sends code 1; the divider
            // shows and the cancel button stays hidden.
            case "1"://待接单
                tv_state.setText("待接单");
                tv_commit.setVisibility(View.VISIBLE);
                tv_commit.setText("接单");
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(positon,1);
                    }
                });
                v_diver.setVisibility(View.VISIBLE);
                tv_cancle.setVisibility(View.GONE);
                break;
            case "2"://待配送
                tv_state.setText("待配送");
                // Delivery is offered only when is_need_delivery is not "1". The value "1" hides
                // the button and the divider, while "0", for example, shows 配送, which sends code
                // 2. tv_cancle is hidden in both branches.
                if (item.getIs_need_delivery().equals("1")){
                    tv_commit.setVisibility(View.GONE);
                    v_diver.setVisibility(View.GONE);
                }else {
                    tv_commit.setVisibility(View.VISIBLE);
                    tv_commit.setText("配送");
                    tv_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapterCallback.adapterInfotoActiity(positon,2);
                        }
                    });
                    v_diver.setVisibility(View.VISIBLE);
                }

                tv_cancle.setVisibility(View.GONE);
                break;
            // Statuses "3", "4", "5" and "7" differ only in their label; each one hides all three
            // controls.
            case "3"://待收货
                tv_state.setText("待收货");
                tv_commit.setVisibility(View.GONE);
                v_diver.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.GONE);
                break;
            case "4"://待评价
                tv_state.setText("待评价");
                tv_commit.setVisibility(View.GONE);
                v_diver.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.GONE);
                break;
            case "5"://已完成
                tv_state.setText("已完成");
                tv_commit.setVisibility(View.GONE);
                v_diver.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.GONE);
                break;
            // Status "6" is the only one that shows both buttons, with the divider between them.
            // tv_commit (同意) sends code 3 and tv_cancle sends code 4, and tv_cancle keeps its text
            // from the layout.
            case "6"://申请取消订单
                tv_state.setText("申请取消订单");
                tv_commit.setVisibility(View.VISIBLE);
                tv_commit.setText("同意");
                v_diver.setVisibility(View.VISIBLE);
                tv_cancle.setVisibility(View.VISIBLE);
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(positon,4);
                    }
                });
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(positon,3);
                    }
                });
                break;
            case "7"://已取消
                tv_state.setText("已取消");
                tv_commit.setVisibility(View.GONE);
                v_diver.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.GONE);
                // A status string outside "0" to "7" matches no case, so the label and the
                // controls keep whatever the views held before.
                break;
        }
    }
}
