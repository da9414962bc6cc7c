/*
 * Declares four parameterless POST requests under the Article path. Each returns the raw
 * ResponseBody, so the caller executes or enqueues the Call and parses the content itself.
 */
package com.alsavo.shop.sgg.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

public interface Article {

    /**
     * 入驻协议
     */
    @POST("Article/entering")
    Call<ResponseBody> entering();


    /**
     * 联系线路
     */
    @POST("Article/serviceLine")
    Call<ResponseBody> serviceLine();


    /**
     * 使用说明
     */
    @POST("Article/manual")
    Call<ResponseBody> manual();


    /**
     * 关于我们
     */
    @POST("Article/aboutUs")
    Call<ResponseBody> aboutUs();

}
