// Stand-in for the base library's update check: POSTs to the upgrade url and compares version_code with the app's.
package com.and.yzy.frame.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.util.RetrofitUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AppUpdateUtil {

    private final Context mContext;
    private final String mUrl;
    private final RequestBody mBody;

    public AppUpdateUtil(Context context, String url, RequestBody body) {
        mContext = context.getApplicationContext();
        mUrl = url;
        mBody = body;
    }

    public void checkUpdate(UpdateCallBack callBack) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Runnable result;
            try {
                Request request = new Request.Builder().url(mUrl).post(mBody).build();
                String reply;
                try (Response response = RetrofitUtils.client().newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    reply = response.body().string();
                }
                JSONObject envelope = JSON.parseObject(reply);
                if (!"1".equals(envelope.getString("code"))) {
                    throw new IllegalStateException(envelope.getString("message"));
                }
                JSONObject data = envelope.getJSONObject("data");
                long versionCode = Long.parseLong(data.getString("version_code"));
                PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                if (versionCode > packageInfo.getLongVersionCode()) {
                    String newinfo = data.toJSONString();
                    result = () -> callBack.isUpdate(newinfo);
                } else {
                    result = callBack::isNoUpdate;
                }
            } catch (Exception e) {
                result = callBack::onError;
            }
            mainHandler.post(result);
        }).start();
    }
}
