/*
 * Declares the merchant order requests: a filtered, paged order list, plus single-order calls to
 * fetch details, accept, agree to or refuse a cancellation, and deliver. Each is a form-encoded
 * POST that returns the raw ResponseBody for the caller to parse. Every call except orderList
 * sends only order_id.
 */
package com.alsavo.shop.sgg.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单管理
 */
public interface MOrder {


    String MODULE = "MOrder/";
    /**
     * 订单列表
     *
     * */
    @FormUrlEncoded
    @POST(MODULE + "orderList")
    Call<ResponseBody> orderList(
            @Field("merchant_id") String merchant_id,
            @Field("type") String type,
            @Field("p") String p,
            @Field("create_time") String create_time,
            @Field("update_time") String update_time
    );

    /***订单详情*/
    @FormUrlEncoded
    @POST(MODULE + "orderInfo")
    Call<ResponseBody> orderInfo(
            @Field("order_id") String order_id
    );


    /***接单*/
    @FormUrlEncoded
    @POST(MODULE + "acceptOrder")
    Call<ResponseBody> acceptOrder(
            @Field("order_id") String order_id
    );

    /***同意取消*/
    @FormUrlEncoded
    @POST(MODULE + "agreeCancelOrder")
    Call<ResponseBody> agreeCancelOrder(
            @Field("order_id") String order_id
    );

    /***拒绝取消*/
    @FormUrlEncoded
    @POST(MODULE + "refuseCancelOrder")
    Call<ResponseBody> refuseCancelOrder(
            @Field("order_id") String order_id
    );

    /***订单发货*/
    @FormUrlEncoded
    @POST(MODULE + "deliveryOrder")
    Call<ResponseBody> deliveryOrder(
            @Field("order_id") String order_id
    );




}
