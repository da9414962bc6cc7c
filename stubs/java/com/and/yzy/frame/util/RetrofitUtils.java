// Stand-in for the base library's Retrofit factory: one OkHttp client (honours -Dshop.server), callbacks on the main looper.
package com.and.yzy.frame.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

public class RetrofitUtils {

    private static final String BASE_URL = "https://sggapp.shop.example/index.php/Api/";

    private static OkHttpClient sClient;
    private static Retrofit sRetrofit;
    private static final Map<Class<?>, Object> sApis = new HashMap<>();

    public static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Stub-only redirect: with the shop.server property set, each request
                        // keeps its path and query but goes to that server's scheme, host and
                        // port.
                        String server = System.getProperty("shop.server");
                        if (server != null && !server.isEmpty()) {
                            HttpUrl target = HttpUrl.get(server);
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(target.scheme())
                                    .host(target.host())
                                    .port(target.port())
                                    .build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return sClient;
    }

    public static synchronized <T> T createApi(Class<T> clazz) {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        Object api = sApis.get(clazz);
        if (api == null) {
            api = sRetrofit.create(clazz);
            sApis.put(clazz, api);
        }
        return clazz.cast(api);
    }
}
