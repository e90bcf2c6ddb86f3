/*
 * Uploads a local image file to an OSS bucket asynchronously and reports the outcome on the main
 * thread. Each call builds a new client with path-style access and the class's credentials. The
 * object key is the folder chosen by ossType followed by objectName. When the owner.api system
 * property is set, endpoint and url both switch to the host of RetrofitFactory.API, so uploads and
 * saved addresses point at the same server.
 */
package com.garvidex.owner.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvidex.owner.service.RetrofitFactory;

import java.io.IOException;
import java.net.URI;

/**
 * 阿里云 OSS 图片上传：房源图放 house_img/，头像放 user_img/
 */
public class OssUtil {

    public static final int OSS_TYPE_HOUSE = 1;
    public static final int OSS_TYPE_USER = 2;

    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private static final String ACCESS_KEY_ID = "owner-app";
    private static final String ACCESS_KEY_SECRET = "owner-app";

    /**
     * A shared handler on the main looper lets listeners run on the main thread rather than on the
     * SDK's callback thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 系统属性 owner.api 把接口改指别处时（见 RetrofitFactory.API），OSS 也走同一台主机，按 bucket/object 路径上传
     */
    private static String endpoint() {
        if (System.getProperty("owner.api") == null) {
            return ENDPOINT;
        }
        // Only scheme and authority are kept, so any path in the API address is dropped and a port
        // is kept.
        URI api = URI.create(RetrofitFactory.API);
        return api.getScheme() + "://" + api.getAuthority();
    }

    /**
     * 上传后保存的图片地址：owner.api 指向别处时换成同一主机上的同一路径，否则原样返回
     */
    public static String url(String address) {
        if (System.getProperty("owner.api") == null) {
            return address;
        }
        // Only the raw path of the given address survives; its host is replaced, and any query or
        // fragment is dropped. The address must be a valid URI, or URI.create throws
        // IllegalArgumentException.
        return endpoint() + URI.create(address).getRawPath();
    }

    public static void upLoadImage(Context context, int ossType, String bucketName, final String objectName,
                                   String localPath, final OnImageUploadListener listener, final int index) throws IOException {
        ClientConfiguration conf = new ClientConfiguration();
        // Path-style access puts the bucket in the path instead of the host name, so requests take
        // the form host/bucket/object that a single redirected host can serve.
        conf.setPathStyleAccessEnable(true);
        OSSClient oss = new OSSClient(context.getApplicationContext(), endpoint(),
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
        // Any ossType other than OSS_TYPE_USER, including unknown values, uploads under
        // house_img/.
        String dir = ossType == OSS_TYPE_USER ? "user_img/" : "house_img/";
        PutObjectRequest put = new PutObjectRequest(bucketName, dir + objectName, localPath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // objectName is the caller's name without the folder prefix; request.getObjectKey
                // holds the full key.
                MAIN.post(() -> listener.onImageUploadSuccess(request, result, index, objectName));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                MAIN.post(() -> listener.onImageUploadFailed(request, clientException, serviceException, index));
            }
        });
    }
}
