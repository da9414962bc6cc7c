/*
 * Holds one product record as string fields in a getter/setter bean with a no-argument
 * constructor, so a JSON mapper such as fastjson can fill it by property name. Its g_id,
 * merchant_id and g_t_id use the same keys that the MGoods form fields send.
 */
package com.alsavo.shop.sgg.domain;

/**
 * Every value, price and status included, is a string, so any arithmetic or comparison must parse
 * it first; getters return null for any field that was never set.
 */
public class GoodInfo {
    /**
     * 商品id
     */
    private String g_id;
    /**
     * 商户id
     */
    private String merchant_id;
    /**
     * 商品分类id
     */
    private String g_t_id;
    /**
     * 商品名字
     */
    private String goods_name;
    /**
     *商品价格
     */
    private String goods_price;
    /**
     *商品图片
     */
    private String goods_picture;
    /**
     * Detail text is stored as given, with no length check or formatting applied here.
     */
    private String goods_detail;
    /**
     *商品状态
     */
    private String status;
    /**
     * The unit is kept as plain text beside the price; nothing in this class combines the two.
     */
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setG_t_id(String g_t_id) {
        this.g_t_id = g_t_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_picture(String goods_picture) {
        this.goods_picture = goods_picture;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getG_id() {
        return g_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getG_t_id() {
        return g_t_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_picture() {
        return goods_picture;
    }

    public String getStatus() {
        return status;
    }


}
