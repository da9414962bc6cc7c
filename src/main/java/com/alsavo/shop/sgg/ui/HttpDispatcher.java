package com.alsavo.shop.sgg.ui;

import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a call for a screen and hands the reply back on the main thread: code 1 to onSuccess, any other code to
 * onFailure (the server refused), no readable reply to onError. Shared by activities and fragments.
 */
public final class HttpDispatcher {

    public interface Receiver {
        /** False once the screen is gone, so late replies are dropped. */
        boolean isReceiving();

        void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what);

        void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what);

        void onError(Call<ResponseBody> call, Throwable t, int what);
    }

    private HttpDispatcher() {
    }

    public static void send(Call<ResponseBody> call, final int what, final Receiver receiver) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!receiver.isReceiving()) {
                    return;
                }
                String result;
                String code;
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = response.body().string();
                    code = AppJsonUtil.getResultInfo(result).getCode();
                } catch (Exception e) {
                    receiver.onError(call, e, what);
                    return;
                }
                if ("1".equals(code)) {
                    receiver.onSuccess(result, call, response, what);
                } else {
                    receiver.onFailure(result, call, response, what);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (receiver.isReceiving()) {
                    receiver.onError(call, t, what);
                }
            }
        });
    }
}
