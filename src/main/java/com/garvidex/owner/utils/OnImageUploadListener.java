/*
 * Receives the result of one OssUtil.upLoadImage call, and OssUtil posts both methods to the main
 * looper. index comes back unchanged, so a caller uploading several images can tell which one
 * finished.
 */
package com.garvidex.owner.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 图片上传回调（主线程）
 */
public interface OnImageUploadListener {

    void onImageUploadSuccess(PutObjectRequest request, PutObjectResult result, int index, String objectName);

    void onImageUploadFailed(PutObjectRequest request, ClientException clientException,
                             ServiceException serviceException, int index);
}
