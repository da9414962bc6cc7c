/*
 * Holds one order's details as string fields: identifiers, amounts, recipient contact, delivery
 * person, creation time and status, plus a list of OrderInfomaction line items. It is a
 * getter/setter bean with a no-argument constructor, so a JSON mapper can populate it by property
 * name. The order_id it carries is the same key that every MOrder call except orderList sends.
 */
package com.alsavo.shop.sgg.domain;

import java.util.List;

/**
 * goods_price, delivery_price and order_price are stored separately as strings; nothing here
 * computes order_price from the other two or checks that they agree.
 */
public class OrderDetailResult {
    /**
     *订单id
     */
    private String order_id;
    /**
     *订单编号
     */
    private String order_sn;
    /**
     *商品金额
     */
    private String goods_price;
    /**
     *配送费用
     */
    private String delivery_price;
    /**
     *订单金额
     */
    private String order_price;
    /**
     *收货人
     */
    private String consignee;
    /**
     *收货人电话
     */
    private String mobile;
    /**
     *收货地址
     */
    private String address;
    /**
     *要求配送时间
     */
    private String delivery_time;
    /**
     *顾客留言
     */
    private String remark;
    /**
     *是否需要配送
     */
    private String is_need_delivery;
    /**
     *配送员id
     */
    private String delivery_id;
    /**
     *配送员名字
     */
    private String delivery_name;
    /**
     *配送员电话
     */
    private String delivery_mobile;
    /**
     *下单时间
     */
    private String create_time;
    /**
     *订单状态
     */
    private String status;
    /**
     * Line items of the order; the field stays null if goods_list is never set, so callers should
     * check for null before iterating.
     */
    private List<OrderInfomaction> goods_list;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIs_need_delivery(String is_need_delivery) {
        this.is_need_delivery = is_need_delivery;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public void setDelivery_mobile(String delivery_mobile) {
        this.delivery_mobile = delivery_mobile;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getGoods_list.
     */
    public void setGoods_list(List<OrderInfomaction> goods_list) {
        this.goods_list = goods_list;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The flag is returned as raw text; this class does not interpret its values.
     */
    public String getIs_need_delivery() {
        return is_need_delivery;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getDelivery_mobile() {
        return delivery_mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * The status comes back as the raw string code; turning it into a label is left to callers.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns the internal list itself, not a copy, so edits by the caller change this object's
     * items.
     */
    public List<OrderInfomaction> getGoods_list() {
        return goods_list;
    }


}
