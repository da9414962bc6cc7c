/*
 * Binds the twelve views of OrderDetailAty after the base toolbar binding. These are eleven text
 * views for the order number, status, times, consignee, prices and remark, plus the goods list.
 * Each line finds the required view by id and casts it to the field's type in one expression.
 * unbind calls the parent first and then nulls all twelve fields, so the activity holds none of
 * these views afterwards.
 */
package com.alsavo.shop.sgg.ui.order;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class OrderDetailAty$$ViewBinder<T extends OrderDetailAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView raises an error naming the field when the layout lacks the id, and
        // castView raises one when the view does not fit the field's type, so renaming or retyping
        // a view in the layout fails at bind time.
        target.tvOrderSn = finder.castView(finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'"), R.id.tv_order_sn, "field 'tvOrderSn'");
        target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.tvCreateTime = finder.castView(finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvConsignee = finder.castView(finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'"), R.id.tv_consignee, "field 'tvConsignee'");
        target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tvDeliveryTime = finder.castView(finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'"), R.id.tv_delivery_time, "field 'tvDeliveryTime'");
        target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        target.tvGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvDeliveryPrice = finder.castView(finder.findRequiredView(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'"), R.id.tv_delivery_price, "field 'tvDeliveryPrice'");
        target.tvOrderPrice = finder.castView(finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'"), R.id.tv_order_price, "field 'tvOrderPrice'");
        // lvGoods is only looked up here; its adapter is set when the order reply arrives.
        target.lvGoods = finder.castView(finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'"), R.id.lv_goods, "field 'lvGoods'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvOrderSn = null;
        target.tvStatus = null;
        target.tvCreateTime = null;
        target.tvConsignee = null;
        target.tvMobile = null;
        target.tvAddress = null;
        target.tvDeliveryTime = null;
        target.tvRemark = null;
        target.tvGoodsPrice = null;
        target.tvDeliveryPrice = null;
        target.tvOrderPrice = null;
        target.lvGoods = null;
    }
}
