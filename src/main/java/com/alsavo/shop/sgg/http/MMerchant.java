/*
 * Declares the merchant requests: login and registration, verification codes and password changes,
 * shop information, address and hours, finances and withdrawal, activities, messages, settling in,
 * approval and settlement records. Every method is a POST under MODULE that returns the raw
 * ResponseBody for the caller to parse. Form-encoded methods send their @Field values as strings,
 * so the caller must format amounts, page numbers and coordinates. modifyStoreInformation and
 * approve take a multipart map of parts instead, and type sends no body. Parameter order can
 * differ from what the names suggest: register takes verify before lng and lat, and forgetPassword
 * takes new_password before verify.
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
 * 商户登录注册相关
 */
public interface MMerchant {


    String MODULE = "MMerchant/";

    /**
     * 商家登录
     *    account  用户名
     *    password    密码
     */
    @FormUrlEncoded
    @POST(MODULE+"merchantLogin")
    Call<ResponseBody> Login(
            @Field("account") String account,
            @Field("password") String password
    );
    /**
     * 商户修改密码
     *    merchant_id  商户id
     *    password    原密码
     *   new_password    新密码
     */
    @FormUrlEncoded
    @POST(MODULE+"modifyPassword")
    Call<ResponseBody> modifyPassword(
            @Field("merchant_id") String merchant_id,
            @Field("password") String password,
            @Field("new_password") String new_password
    );

    /**
     * 获取商户分类
     */
    @POST(MODULE + "type")
    Call<ResponseBody> type();



    /**
     * 商户信息中心
     *    merchant_id  商户id
     */
    @FormUrlEncoded
    @POST(MODULE+"merchantCenter")
    Call<ResponseBody> merchantCenter(
            @Field("merchant_id") String merchant_id
    );

    /**
     * 店铺信息
     *    merchant_id  商户id
     */
    @FormUrlEncoded
    @POST(MODULE + "storeInformation")
    Call<ResponseBody> storeInformation(
            @Field("merchant_id") String merchant_id
    );

    /**
     * 商家注册
     * account    注册账号
     * password    注册密码
     * shop_name    商店名称
     * lat	纬度
     * lng    经度
     * city_name    城市名字
     * verify 验证码
     */
    @FormUrlEncoded
    @POST(MODULE + "register")
    Call<ResponseBody> register(
            @Field("account") String account,
            @Field("password") String password,
            @Field("shop_name") String shop_name,
            @Field("verify") String verify,
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("city_name") String city_name
    );

    /**
     * 修改店铺信息
     */
    @Multipart
    @POST(MODULE + "modifyStoreInformation")
    Call<ResponseBody> modifyStoreInformation(
            @PartMap Map<String, RequestBody> params
    );



    /**
     * 财务信息
     *    merchant_id  商户id
     *
     */
    @FormUrlEncoded
    @POST(MODULE + "financialInformation")
    Call<ResponseBody> financialInformation(
            @Field("merchant_id") String merchant_id
    );



    /**
     * 商家验证手机
     *    account  注册账号
     *    type  验证类型
     */
    @FormUrlEncoded
    @POST(MODULE + "sendVerify")
    Call<ResponseBody> sendVerify(
            @Field("account") String account,
            @Field("type") String type
    );

    /**
     * 商家忘记密码
     *    account  注册账号
     *   verify  验证码
     *   new_password  新密码
     */
    @FormUrlEncoded
    @POST(MODULE + "forgetPassword")
    Call<ResponseBody> forgetPassword(
            @Field("account") String account,
            @Field("new_password") String new_password,
            @Field("verify")  String verify
    );

    /**
     * 验证原手机号
     * merchant_id  商户id
     *   account  手机号
     *   verify  验证码
     */
    @FormUrlEncoded
    @POST(MODULE + "verifyBindingPhone")
    Call<ResponseBody> verifyBindingPhone(
            @Field("merchant_id") String merchant_id,
            @Field("account") String account,
            @Field("verify")  String verify
    );

    /**
     * 提现
     * merchant_id  商户id
     *   money  提现金额
     *   alipay_number  支付宝账号
     */
    @FormUrlEncoded
    @POST(MODULE + "withdraw")
    Call<ResponseBody> withdraw(
            @Field("merchant_id") String merchant_id,
            @Field("money") String money,
            @Field("alipay_number") String aliaccount
    );


    /**
     * 商家修改店铺地址
     *    merchant_id  商户id
     *    shop_address    商户地址
     */
    @FormUrlEncoded
    @POST(MODULE + "modifyAddress")
    Call<ResponseBody> modifyAddress(
            @Field("merchant_id") String merchant_id,
            @Field("shop_address") String shop_address
    );


    /**
     * 商户设置营业时间
     *    merchant_id  商户id
     *    start_time    开始时间
     *    end_time    结束时间
     *    status    状态
     */
    @FormUrlEncoded
    @POST(MODULE + "changeBusinessHours")
    Call<ResponseBody> changeBusinessHours(
            @Field("merchant_id") String merchant_id,
            @Field("start_time") String start_time,
            @Field("end_time") String end_time,
            @Field("status") String status
    );

    /**
     * 商户获取营业时间
     *    merchant_id  商户id
     */
    @FormUrlEncoded
    @POST(MODULE + "businessHours")
    Call<ResponseBody> businessHours(
            @Field("merchant_id") String merchant_id
    );

    /**
     * 账户信息修改
     *    merchant_id  商户id
     *    account    新账号
     *    verify    验证码
     */
    @FormUrlEncoded
    @POST(MODULE + "modifyAccount")
    Call<ResponseBody> modifyAccount(
            @Field("merchant_id") String merchant_id,
        @Field("account") String account,
            @Field("verify")  String verify
    );

    /**
     * 参加活动
     *    mer_id    商户id
     *    act_id    活动id
     */
    @FormUrlEncoded
    @POST(MODULE + "join")
    Call<ResponseBody> join(
            @Field("mer_id") String mer_id,
            @Field("act_id") String act_id
    );

    /**
     * 商户活动列表
     *    mer_id    商户id
     *
     */
    @FormUrlEncoded
    @POST(MODULE + "activityList")
    Call<ResponseBody> activityList(
            @Field("mer_id") String mer_id,
            @Field("p") String p
    );

    /**
     * 商户活动列表详情
     */
    @FormUrlEncoded
    @POST(MODULE + "activityDetail")
    Call<ResponseBody> activityDetail(
            @Field("mess_id") String mess_id,
            @Field("as_id") String as_id
    );

    /**
     * 消息列表
     *    mer_id    商户id
     *
     */
    @FormUrlEncoded
    @POST(MODULE + "messageList")
    Call<ResponseBody> messageList(
            @Field("mer_id") String mer_id,
            @Field("p") String p
    );


    /**
     * 商户入驻
     *mer_id 商户id
     *
     */
    @FormUrlEncoded
    @POST(MODULE + "settle")
    Call<ResponseBody> settle(
            @Field("mer_id") String mer_id
    );


    /**
     * 商户营业数据
     *merchant_id 商户id
     *
     */
    @FormUrlEncoded
    @POST(MODULE + "businessCount")
    Call<ResponseBody> businessCount(
            @Field("merchant_id") String merchant_id,
            @Field("start_time") String start_time,
            @Field("end_time") String end_time
    );

    /**
     * 商户入驻审批
     */

    @Multipart
    @POST(MODULE + "approve")
    Call<ResponseBody> approve(
            @PartMap Map<String, RequestBody> params
    );


    /**
     * 商家结算记录
     * merchant_id  商户id
     *
     */
    @FormUrlEncoded
    @POST(MODULE + "balancePayments")
    Call<ResponseBody> balancePayments(
            @Field("merchant_id") String merchant_id
    );

}
