/*
 * Bean for one merchant type, an id plus a display name, both strings. The type picker screen
 * sends both values back to its caller when a row is tapped.
 */
package com.alsavo.shop.sgg.domain;

/**
 * A merchant type.
 */
public class ShopType {
    /**
     *类型id
     */
    private String type_id;
    /**
     *类型名称
     */
    private String merchant_type_name;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getMerchant_type_name() {
        return merchant_type_name;
    }

    public void setMerchant_type_name(String merchant_type_name) {
        this.merchant_type_name = merchant_type_name;
    }
}
