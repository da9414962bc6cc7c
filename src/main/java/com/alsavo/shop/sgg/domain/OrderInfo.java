/*
 * Plain bean for one row of the order list: the order's ids, customer details, amount, time,
 * status and delivery flag. Every value is held as a string with no parsing or validation, so
 * readers must convert numbers and flags themselves.
 */
package com.alsavo.shop.sgg.domain;

/**
 * An order row of the order list.
 */
public class OrderInfo {
    /**
     *订单id
     */
    private String order_id;
    /**
     *订单编号
     */
    private String order_sn;
    /**
     *顾客昵称
     */
    private String nickname;
    /**
     *顾客头像
     */
    private String head_pic;
    /**
     *订单金额
     */
    private String order_price;
    /**
     *下单时间
     */
    private String create_time;
    /**
     *订单状态
     */
    private String status;
    /**
     *是否需要配送
     */
    private String is_need_delivery;

    /**
     * Returns the id that identifies the order, as distinct from the order number kept beside it.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    /**
     * The amount stays as text; a caller that adds or compares amounts has to parse it first.
     */
    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Status is raw text, and this class defines no set of allowed values for it.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The delivery flag is a string rather than a boolean, and its values are not decoded here.
     */
    public String getIs_need_delivery() {
        return is_need_delivery;
    }

    public void setIs_need_delivery(String is_need_delivery) {
        this.is_need_delivery = is_need_delivery;
    }
}
