// Stand-in for azhon AppUpdate's com.azhon.appupdate.manager.DownloadManager: download() shows the
// update dialog with the description (it cannot be dismissed when the update is forced); on
// "立即更新" OkHttp downloads the APK from its URL into the app's files (<filesDir>/<apkName>),
// showing the progress in the dialog. The server has already decided that this version is newer.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    private static DownloadManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private String apkDescription;
    /**
     * Stored but never compared here; the library shows the update dialog only when this exceeds
     * the installed version code.
     */
    private int apkVersionCode;
    /**
     * Used only as the dialog icon here; the library uses it for its download notification.
     */
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private AlertDialog dialog;

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        instance.context = context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        boolean forced = configuration.isForcedUpgrade();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(apkDescription)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", null);
        if (smallIcon != 0) {
            builder.setIcon(smallIcon);
        }
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!forced);
        dialog.show();
        Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (configuration.getDialogButtonColor() != 0) {
            update.setTextColor(configuration.getDialogButtonColor());
        }
        // set after show() so that the click does not close the dialog: it shows the progress
        update.setOnClickListener(v -> {
            update.setEnabled(false);
            dialog.setMessage("正在下载…");
            fetch(new File(context.getFilesDir(), apkName));
        });
    }

    private void fetch(File target) {
        Request request = new Request.Builder().url(apkUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File part = new File(target.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        failed();
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                long percent = done * 100 / total;
                                main.post(() -> dialog.setMessage("正在下载… " + percent + "%"));
                            }
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    failed();
                    return;
                }
                // No install step follows here, unlike the library, which opens the package
                // installer once the APK is downloaded.
                main.post(() -> {
                    dialog.setMessage("下载完成：" + target.getPath());
                    if (!configuration.isForcedUpgrade()) {
                        dialog.setCancelable(true);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText("关闭");
                    }
                });
            }
        });
    }

    private void failed() {
        main.post(() -> {
            dialog.setMessage("下载失败，请重试\n" + apkDescription);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        });
    }
}
