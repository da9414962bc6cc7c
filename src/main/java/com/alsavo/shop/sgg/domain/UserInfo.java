/*
 * Holds the merchant's shop profile as string fields behind getters and setters: identity, shop
 * name and address, business hours, coordinates, status, notification settings, message titles,
 * account, delivery fee, telephone and price fields. UserManger turns one instance into JSON with
 * fastjson and parses it back, so the property names here form the saved format. Renaming a getter
 * or setter changes the saved key, and previously saved data no longer maps onto it. getScore is
 * the only accessor with logic, supplying a default.
 */
package com.alsavo.shop.sgg.domain;

import android.text.TextUtils;

/**
 * Coordinates, times and prices are all strings, so map, clock or money code must parse them; a
 * getter returns null for any field that was never set, except getScore.
 */
public class UserInfo {


    /**
     *商户id
     */
    private String merchant_id;
        /**
     *头像
     */

    private String head_pic;
        /**
     *商店名字
     */

    private String shop_name;
        /**
     *商店地址
     */

    private String shop_address;
        /**
     *营业开始时间
     */

    private String start_time;
        /**
     *营业结束时间
     */

    private String end_time;
        /**
     *经度
     */

    private String lng;
        /**
     *纬度
     */

    private String lat;
        /**
     *状态
     */

    private String status;
    /**
     *评分
     */

    private String score;
    /**
     *推送订单信息
     */

    private String order_mess;
    /**
     *推送活动信息
     */

    private String activity_mess;

    /**
     *信息标题
     */

    private String mess_title;
    /**
     *信息创建时间
     */

    private String mess_create_time;

    /**
     *信息标题
     */

    private String config_title;
    /**
     *信息创建时间
     */

    private String config_create_time;

    /**
     *账号
     */

    private String account;

    /**
     *配送费用
     */

    private String delivery_fee;

    /**
     * Kept as text; this class compares it against no order total.
     */
    private String lowest_price;

    /**
     *是否需要配送
     */
    private String is_need_delivery;

    /**
     *客服电话
     */
    private String service_telephone;

    /**
     * Stored and returned unchanged, like the other price strings; parse it before any arithmetic.
     */
    private String m_price;

    /**
     * Stored and returned unchanged; this class applies no formatting or range check.
     */
    private String d_price;

    public String getD_price() {
        return d_price;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
    }

    public String getM_price() {
        return m_price;
    }

    public void setM_price(String m_price) {
        this.m_price = m_price;
    }

    public String getService_telephone() {
        return service_telephone;
    }

    public void setService_telephone(String service_telephone) {
        this.service_telephone = service_telephone;
    }

    public String getIs_need_delivery() {
        return is_need_delivery;
    }

    public void setIs_need_delivery(String is_need_delivery) {
        this.is_need_delivery = is_need_delivery;
    }

    public String getLowest_price() {
        return lowest_price;
    }

    public void setLowest_price(String lowest_price) {
        this.lowest_price = lowest_price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    /**
     * This account travels inside the profile JSON, while UserManger keeps a separate acount
     * preference; setting one does not update the other.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns "5" when score is null or empty, since TextUtils.isEmpty covers both; for example, a
     * profile without a score gives "5", while "4.5" is returned as is. Because fastjson
     * serialises through getters, saving the profile through UserManger writes "5" into the stored
     * JSON.
     */
    public String getScore() {
        return TextUtils.isEmpty(score) ? "5" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrder_mess() {
        return order_mess;
    }

    public void setOrder_mess(String order_mess) {
        this.order_mess = order_mess;
    }

    public String getActivity_mess() {
        return activity_mess;
    }

    public void setActivity_mess(String activity_mess) {
        this.activity_mess = activity_mess;
    }

    public String getMess_title() {
        return mess_title;
    }

    public void setMess_title(String mess_title) {
        this.mess_title = mess_title;
    }

    public String getMess_create_time() {
        return mess_create_time;
    }

    public void setMess_create_time(String mess_create_time) {
        this.mess_create_time = mess_create_time;
    }

    public String getConfig_title() {
        return config_title;
    }

    public void setConfig_title(String config_title) {
        this.config_title = config_title;
    }

    public String getConfig_create_time() {
        return config_create_time;
    }

    public void setConfig_create_time(String config_create_time) {
        this.config_create_time = config_create_time;
    }
}
