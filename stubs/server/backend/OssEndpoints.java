package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

/**
 * 代替阿里云 OSS（OssUtil 在 owner.api 指向替身时按路径上传到同一主机）：PUT /bucket/object 存下文件，
 * GET /bucket/object 取回（App 保存的地址 /object 也取得到）；更新用的 APK 也作为 OSS 里的文件由这里下载
 */
public class OssEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer server) {
        server.context("/", exchange -> object(server, exchange));
    }

    private void object(BackendServer server, HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        byte[] bytes;
        synchronized (server) {
            if ("PUT".equals(exchange.getRequestMethod())) {
                bytes = BackendServer.readAll(exchange.getRequestBody());
                server.store.objects.put(key, bytes);
                BackendServer.send(exchange, 200, null, new byte[0]);
                return;
            }
            bytes = server.store.objects.get(key);
            // App 保存的图片地址（OssUtil.url）不带 bucket：/house_img/<name>、/user_img/<name> 取任一 bucket 里这个对象
            for (Map.Entry<String, byte[]> object : server.store.objects.entrySet()) {
                if (bytes == null && object.getKey().substring(object.getKey().indexOf('/') + 1).equals(key)) {
                    bytes = object.getValue();
                }
            }
        }
        // Missing keys get a plain-text NoSuchKey 404 here, where OSS returns an XML error body;
        // DELETE and HEAD also get 404 here, unlike OSS.
        if (!"GET".equals(exchange.getRequestMethod()) || bytes == null) {
            BackendServer.send(exchange, 404, "text/plain;charset=UTF-8", "NoSuchKey".getBytes("UTF-8"));
            return;
        }
        String type = key.endsWith(".apk") ? "application/vnd.android.package-archive" : URLConnection.guessContentTypeFromName(key);
        BackendServer.send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
    }
}
