/*
 * Shows one order's details. requestData fetches the order named by the "order_id" extra under
 * what 1. onSuccess parses the reply's data into an OrderDetailResult, writes each value behind
 * its label into a text view and fills the goods list. The numeric status from the server is
 * turned into a label through the STATUS table.
 */
package com.alsavo.shop.sgg.ui.order;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.DateTool;
import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.adapter.OrderInfomactionAdapter;
import com.alsavo.shop.sgg.domain.OrderDetailResult;
import com.alsavo.shop.sgg.http.MOrder;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Describe:订单详情
 */
public class OrderDetailAty extends BaseToolbarAty {
    @Bind(R.id.tv_order_sn)
    TextView tvOrderSn;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_consignee)
    TextView tvConsignee;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.lv_goods)
    ListView lvGoods;

    /**
     * Indexed by status code: 0 gives the first label and 7 the last; any code outside 0..7 is
     * shown as its raw string instead.
     */
    private static final String[] STATUS = {"待支付", "待接单", "待配送", "待收货", "待评价", "已完成", "申请取消订单", "已取消"};

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("订单详情");
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // This request uses what 1, and onSuccess here handles every reply the same way without
        // checking what.
        doHttp(RetrofitUtils.createApi(MOrder.class).orderInfo(getIntent().getStringExtra("order_id")), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        OrderDetailResult detail = AppJsonUtil.getObject(result, OrderDetailResult.class);
        tvOrderSn.setText("订单编号:" + detail.getOrder_sn());
        // With status "3" the view shows STATUS[3], "待收货"; with "9", past the eight entries, it
        // shows "9" itself.
        int status = Integer.parseInt(detail.getStatus());
        tvStatus.setText(status >= 0 && status < STATUS.length ? STATUS[status] : detail.getStatus());
        // create_time is passed to DateTool as a timestamp and shown with the pattern
        // year.month.day hour:minute.
        tvCreateTime.setText("下单时间:" + DateTool.timestampToStrTime(detail.getCreate_time(), "yyyy.MM.dd HH:mm"));
        tvConsignee.setText("收货人:" + detail.getConsignee());
        tvMobile.setText("电话:" + detail.getMobile());
        tvAddress.setText("地址:" + detail.getAddress());
        tvDeliveryTime.setText("配送时间:" + detail.getDelivery_time());
        tvRemark.setText("留言:" + detail.getRemark());
        // The three prices are shown as the strings the server sent, behind a ￥ sign, with no
        // rounding here.
        tvGoodsPrice.setText("￥" + detail.getGoods_price());
        tvDeliveryPrice.setText("￥" + detail.getDelivery_price());
        tvOrderPrice.setText("￥" + detail.getOrder_price());
        // The reply's goods list goes straight into the adapter, and each row uses
        // order_goods_item.
        lvGoods.setAdapter(new OrderInfomactionAdapter(this, detail.getGoods_list(), R.layout.order_goods_item));
        super.onSuccess(result, call, response, what);
    }
}
