/*
 * Plain bean for one good line of an order: its name, quantity and price, all kept as strings with
 * no parsing or checks.
 */
package com.alsavo.shop.sgg.domain;

/**
 * One good of an order.
 */
public class OrderInfomaction {
    /**
     *商品名字
     */
    private String goods_name;
    /**
     *数量
     */
    private String number;
    /**
     *商品价格
     */
    private String goods_price;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * Quantity is text, not an int, so it has to be parsed before any arithmetic.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The price is returned as stored; nothing here combines it with the quantity.
     */
    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
}
