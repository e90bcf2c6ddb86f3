package backend;

import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.XBody;
import com.garvidex.owner.utils.SingUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 代替房东 App 的后台服务器（RetrofitFactory 里的 http://203.0.113.10:5555/api_cloud/api/，这里不可得）
 * 和阿里云 OSS：JDK 的 com.sun.net.httpserver 开在 127.0.0.1 的随机端口上，数据放在内存（Store，起始数据
 * 来自 seed.json 和 /areas.json）。接口路径、动词和 RetrofitService 相同，请求读进 App 自己的 body.* 类，
 * 回复写成 App 自己的 entity.* 类；每个请求都按 SingUtil 验签，要登录的接口看 jsessionid 头。
 * 成功 code 1，失败 code 另给并带中文 msg。短信不真发，验证码记在发件箱里（smsCode）。
 * <p>
 * 用法：BackendServer.start() 启动并把系统属性 owner.api 指向它（须在 App 的 RetrofitFactory 第一次用到之前），
 * BackendServer.reset() 把数据恢复到起始数据，BackendServer.smsCode(mobile) 读发给该手机号的最后一条验证码。
 */
public class BackendServer {

    public static final String API = "/api_cloud/api/";

    /**
     * 各业务的接口：每组一个类，在 register 里登记自己的接口。新的一组加一个类和这里一行
     */
    private static Endpoints[] endpoints() {
        return new Endpoints[]{
                new AccountEndpoints(),
                new CommonEndpoints(),
                new OssEndpoints(),
                new WalletEndpoints(),
                new CommodityEndpoints(),
                new MainScreenEndpoints(),
                new OrderEndpoints(),
                new AuctionEndpoints(),
                new HouseEndpoints(),
                new RoomEndpoints(),
        };
    }

    public interface Endpoints {
        void register(BackendServer server);
    }

    public interface Handler<T> {
        Object handle(Call call, T in);
    }

    /**
     * 拒绝请求：写成 BaseEntity{code, msg}
     */
    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final int FAIL = 0;
    public static final int BAD_SING = -1001;
    public static final int NOT_LOGGED_IN = -1002;

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Type STRING_MAP = new TypeToken<TreeMap<String, String>>() {
    }.getType();

    private static BackendServer instance;

    private final HttpServer http;
    /**
     * http://127.0.0.1:端口
     */
    public final String host;
    public Store store;
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * 短信发件箱：手机号 → 最后发出的验证码；smsCodes：手机号#类型 → 待用的验证码
     */
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    private static class Route {
        Class<?> type;
        Handler<Object> handler;
    }

    /**
     * 启动（每个类加载器一次），把 owner.api 指向它
     */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("owner.api", instance.host + API);
        }
        return instance;
    }

    /**
     * 数据恢复为起始数据（会话、验证码、上传的文件都清掉）
     */
    public static void reset() {
        BackendServer server = start();
        synchronized (server) {
            server.store = new Store(server.host);
            server.outbox.clear();
            server.smsCodes.clear();
        }
    }

    /**
     * 发件箱：最后一条发给该手机号的验证码，没有为 null
     */
    public static String smsCode(String mobile) {
        BackendServer server = start();
        synchronized (server) {
            return server.outbox.get(mobile);
        }
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(host);
        http.createContext(API, this::api);
        for (Endpoints group : endpoints()) {
            group.register(this);
        }
        http.start();
    }

    // ---- 登记接口 ----

    public <T> void post(String path, Class<T> type, Handler<T> handler) {
        route("POST", path, type, handler);
    }

    public <T> void put(String path, Class<T> type, Handler<T> handler) {
        route("PUT", path, type, handler);
    }

    public void get(String path, Handler<Map<String, String>> handler) {
        route("GET", path, null, handler);
    }

    /**
     * API 以外的路径（如 OSS 的 /bucket/object）
     */
    public void context(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    @SuppressWarnings("unchecked")
    private void route(String verb, String path, Class<?> type, Handler<?> handler) {
        Route route = new Route();
        route.type = type;
        route.handler = (Handler<Object>) handler;
        routes.put(verb + " " + path, route);
    }

    // ---- 处理请求 ----

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API.length());
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        if (route == null) {
            send(exchange, 404, "application/json;charset=UTF-8", utf8("{\"code\":404,\"msg\":\"接口不存在\"}"));
            return;
        }
        Object reply;
        try {
            synchronized (this) {
                Call call = new Call(exchange);
                Object in = route.type == null ? call.query() : call.read(call.json(), route.type);
                reply = route.handler.handle(call, in);
            }
        } catch (Refused refused) {
            BaseEntity entity = new BaseEntity();
            entity.code = refused.code;
            entity.msg = refused.getMessage();
            reply = entity;
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain;charset=UTF-8", utf8(String.valueOf(e)));
            return;
        }
        send(exchange, 200, "application/json;charset=UTF-8", utf8(GSON.toJson(reply)));
    }

    /**
     * 一次请求：参数、请求体、会话
     */
    public class Call {
        public final HttpExchange exchange;
        private final byte[] body;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.body = readAll(exchange.getRequestBody());
        }

        /**
         * 查询参数（已验签）
         */
        public Map<String, String> query() throws IOException {
            Map<String, String> map = new TreeMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null && !raw.isEmpty()) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
            checkSing(map.get("sing"), SingUtil.getSing(map));
            return map;
        }

        public JsonElement json() {
            return body.length == 0 ? JsonNull.INSTANCE : GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
        }

        /**
         * 把请求体读成 App 的 body 类并验签：XBody 用 bodyAddSing 重算；不是 XBody 的（自带 sing 字段）
         * 按其非空字段组成的 TreeMap 用 getSing 重算。JsonObject 原样返回，由接口自己再读
         */
        public <T> T read(JsonElement json, Class<T> type) {
            T in = GSON.fromJson(json, type);
            if (in == null) {
                throw new Refused(FAIL, "请求参数错误");
            }
            if (in instanceof JsonElement) {
                return in;
            }
            if (in instanceof XBody) {
                String sent = ((XBody) in).sing;
                SingUtil.bodyAddSing((XBody) in);
                checkSing(sent, ((XBody) in).sing);
            } else {
                Map<String, String> map = GSON.fromJson(GSON.toJsonTree(in), STRING_MAP);
                checkSing(map.get("sing"), SingUtil.getSing(map));
            }
            return in;
        }

        private void checkSing(String sent, String made) {
            if (sent == null || !sent.equals(made)) {
                throw new Refused(BAD_SING, "签名错误");
            }
        }

        public String sid() {
            String sid = exchange.getRequestHeaders().getFirst("jsessionid");
            return sid == null ? "" : sid;
        }

        /**
         * 已登录的房东；没有会话就拒绝
         */
        public Store.Account landlord() {
            String userAccount = store.sessions.get(sid());
            if (userAccount == null) {
                throw new Refused(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            return store.account(userAccount);
        }
    }

    // ---- 短信验证码 ----

    /**
     * "发短信"：6 位验证码放进发件箱，按手机号和类型记下待用
     */
    public String sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        outbox.put(mobile, code);
        smsCodes.put(mobile + "#" + type, code);
        return code;
    }

    /**
     * 核对验证码，对了就用掉
     */
    public void useSms(String mobile, String type, String code) {
        if (code == null || code.isEmpty()) {
            throw new Refused(FAIL, "请输入验证码");
        }
        if (!code.equals(smsCodes.get(mobile + "#" + type))) {
            throw new Refused(FAIL, "验证码错误");
        }
        smsCodes.remove(mobile + "#" + type);
    }

    // ---- JSON 与回复 ----

    /**
     * 成功：code 1 和 msg
     */
    public static <T extends BaseEntity> T ok(T entity, String msg) {
        entity.code = 1;
        entity.msg = msg;
        return entity;
    }

    public static BaseEntity ok(String msg) {
        return ok(new BaseEntity(), msg);
    }

    /**
     * 换个类：同名字段照搬（如只有 getter 的实体）
     */
    public static <T> T convert(Object from, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(from), type);
    }

    /**
     * 列表的一页：page 从 1 起
     */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 0))));
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
