/*
 * Declares the product and product-category requests. Each method is a POST under MODULE and
 * returns the raw ResponseBody, leaving JSON parsing to the caller. Most calls send form-encoded
 * fields, but addGoods and modifyGoods are multipart and take a map of RequestBody parts, so the
 * caller chooses the part names and builds every body itself. Category calls identify a category
 * by g_t_id and product calls identify a product by g_id, the same keys that GoodInfo holds.
 * goodsList filters by both merchant_id and g_t_id.
 */
package com.alsavo.shop.sgg.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 商品管理
 */
public interface MGoods {

    String MODULE = "MGoods/";

    /**
     * 添加商品分类
     * merchant_id 商户id
     * g_t_name 分类名称
     **/
    @FormUrlEncoded
    @POST(MODULE + "addGoodsType")
    Call<ResponseBody> addGoodsType(
            @Field("merchant_id") String merchant_id,
            @Field("g_t_name") String g_t_name
    );

    /***修改商品分类*/
    @FormUrlEncoded
    @POST(MODULE + "modifyGoodsType")
    Call<ResponseBody> modifyGoodsType(
            @Field("merchant_id") String merchant_id,
            @Field("g_t_id") String g_t_id,
            @Field("g_t_name") String g_t_name
    );


    /**
     * 删除商品分类
     * g_t_id	分类id
     **/

    @FormUrlEncoded
    @POST(MODULE + "deleteGoodsType")
    Call<ResponseBody> deleteGoodsType(
            @Field("g_t_id") String g_t_id
    );

    /***获取商品分类列表*/
    @FormUrlEncoded
    @POST(MODULE + "goodsTypeList")
    Call<ResponseBody> goodsTypeList(
            @Field("merchant_id") String merchant_id
    );




    /**
     * 添加商品
     */

    @Multipart
    @POST(MODULE + "addGoods")
    Call<ResponseBody> addGoods(
            @PartMap Map<String, RequestBody> params
    );

    /***删除商品*/
    @FormUrlEncoded
    @POST(MODULE + "deleteGoods")
    Call<ResponseBody> deleteGoods(
            @Field("merchant_id") String merchant_id,
            @Field("g_id") String g_id
    );

    /***获取商品详情*/
    @FormUrlEncoded
    @POST(MODULE + "goodsDetail")
    Call<ResponseBody> goodsDetail(
            @Field("merchant_id") String merchant_id,
            @Field("g_id") String g_id
    );

    /***修改商品状态*/
    @FormUrlEncoded
    @POST(MODULE + "goodsFrame")
    Call<ResponseBody> goodsFrame(
            @Field("g_id") String g_id,
            @Field("type") String type
    );

    /***获取商品列表*/
    @FormUrlEncoded
    @POST(MODULE + "goodsList")
    Call<ResponseBody> goodsList(
            @Field("merchant_id") String merchant_id,
            @Field("g_t_id") String g_t_id
    );

    /***修改商品信息*/
    @Multipart
    @POST(MODULE + "modifyGoods")
    Call<ResponseBody> modifyGoods(
            @PartMap Map<String, RequestBody> params
    );
}
