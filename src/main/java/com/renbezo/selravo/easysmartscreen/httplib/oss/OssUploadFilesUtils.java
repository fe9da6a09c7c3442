/*
 * Builds OSS object keys for user media and uploads a local file under such a key. A caller first
 * gets a key from getOssImagePath or getOssVideoPath, then passes it with the file path to
 * upAvatarOss. That method opens a client on HttpConfig's endpoint, bucket and credentials and
 * starts an asynchronous put, whose outcome arrives only through the OnOssListener.
 */
package com.renbezo.selravo.easysmartscreen.httplib.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;
import com.renbezo.selravo.easysmartscreen.httplib.utils.HttpLog;

/**
 * Uploads a user's material (picture or video) to OSS with the Aliyun OSS SDK. The object path is
 * made from the user, the device and the time; HttpConfig.OSS_URL + path is its public URL.
 */
public class OssUploadFilesUtils {

    /**
     * Progress may be reported several times before onSuccess or onFailed. Both get the request,
     * whose object key is the path that was passed in.
     */
    public interface OnOssListener {

        void onSuccess(PutObjectRequest request);

        void onUploading(long currentSize, long totalSize);

        void onFailed(PutObjectRequest request);
    }

    public String getOssVideoPath(long deviceId, String userId, String suffix) {
        return getOssPath("video", deviceId, userId, suffix);
    }

    public String getOssImagePath(long deviceId, String userId, String suffix) {
        return getOssPath("image", deviceId, userId, suffix);
    }

    //eg: material/image/10001/5001/1718000000000.jpg
    private String getOssPath(String type, long deviceId, String userId, String suffix) {
        // The dot before the suffix is added here, so pass the suffix without one. Keys differ
        // only by millisecond for a given type, user and device.
        return "material/" + type + "/" + userId + "/" + deviceId + "/" + System.currentTimeMillis() + "." + suffix;
    }

    /**
     * Puts the local file at ossPath in the bucket; the listener hears the progress and the
     * result on the SDK's thread.
     */
    public void upAvatarOss(Context context, String ossPath, String localPath, OnOssListener listener) {
        OSSCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(HttpConfig.OSS_ACCESS_KEY_ID, HttpConfig.OSS_ACCESS_KEY_SECRET);
        // A new client is made on each call, from the application context so that the client never
        // keeps an activity alive.
        OSS oss = new OSSClient(context.getApplicationContext(), HttpConfig.OSS_ENDPOINT, credentialProvider, new ClientConfiguration());
        PutObjectRequest put = new PutObjectRequest(HttpConfig.OSS_BUCKET, ossPath, localPath);
        put.setProgressCallback((request, currentSize, totalSize) -> listener.onUploading(currentSize, totalSize));
        // Returns at once; the result comes back through the callback below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                HttpLog.i("OSS上传成功:" + request.getObjectKey() + " ETag:" + result.getETag());
                listener.onSuccess(request);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, depending on whether the client or the server
                // failed. Only the log shows which; the listener gets just the request.
                HttpLog.e("OSS上传失败:" + request.getObjectKey() + " " + clientException + " " + serviceException);
                listener.onFailed(request);
            }
        });
    }
}
