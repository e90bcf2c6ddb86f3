/*
 * Builds one shared Retrofit client for the API. An OkHttp client first stamps every request with
 * session, device and app headers, then logs full request and response bodies. A Retrofit instance
 * on top of it maps JSON through Gson and wraps each call in an RxJava 2 Observable. getInstance
 * creates the factory on first use, and getServer hands out RetrofitService implementations backed
 * by that one configured Retrofit.
 */
package com.garvidex.owner.service;

import android.os.Build;

import com.garvidex.owner.utils.LogUtil;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private static final String BASE_URL = "http://203.0.113.10:5555/api_cloud/api/";
    private static final String IP = "203.0.113.10:5555";
    /**
     * 接口地址：默认 BASE_URL，系统属性 owner.api（如 http://127.0.0.1:8080/api_cloud/api/）可改指别处
     */
    public static final String API = System.getProperty("owner.api", BASE_URL);
    /**
     * Seconds, used for both the connect and read timeouts; the write timeout keeps OkHttp's
     * default.
     */
    private static final long TIMEOUT = 30L;
    /**
     * Set by the first getInstance call; every later call returns this same factory, and so the
     * same OkHttp client and Retrofit.
     */
    private static RetrofitFactory instance;
    /**
     * Built once in the constructor; every proxy from getServer shares its client, converter and
     * call adapter.
     */
    private Retrofit mRetrofit;

    public static RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    private RetrofitFactory() {
        // Interceptors run in the order they are added, so the logging interceptor sees the
        // request after the headers are attached and logs them along with full bodies.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        String token = "";
                        // sid and versionCode are read from SPUtils inside intercept, so each
                        // request carries the values stored when it is sent, not when the factory
                        // was built.
                        String sid = SPUtils.getSid();
                        String versionCode = SPUtils.getVersionCode();
                        // Every header is always added; where StringUtil.isNotEmpty rejects the
                        // stored sid or version code, an empty string is sent in its place.
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("token", token)
                                .addHeader("jsessionid", StringUtil.isNotEmpty(sid) ? sid : "")
                                .addHeader("system", Build.VERSION.RELEASE)
                                .addHeader("version", StringUtil.isNotEmpty(versionCode) ?
                                        versionCode : "")
                                .addHeader("cid", "1")
                                .addHeader("model", "1")
                                .addHeader("appCode", "landlord")
                                .build());
                    }
                })
                .addInterceptor(new HttpLoggingInterceptor(message -> LogUtil.d("RetrofitFactory", message))
                        .setLevel(HttpLoggingInterceptor.Level.BODY))
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();

        // Retrofit rejects a base URL that does not end in "/", so a value supplied through
        // owner.api must keep the trailing slash for the relative endpoint paths to resolve
        // beneath it.
        mRetrofit = new Retrofit.Builder().baseUrl(API)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Gson with default settings, so JSON keys bind to result fields by their Java field names
     * unless a field is annotated otherwise.
     */
    private Gson buildGson() {
        GsonBuilder builder = new GsonBuilder();
        return builder.create();
    }

    /**
     * Asks the shared Retrofit for a RetrofitService implementation, so each call goes through the
     * header and logging interceptors and the Gson and RxJava 2 adapters set up above.
     */
    public RetrofitService getServer() {
        return mRetrofit.create(RetrofitService.class);
    }
}
