package backend;

import com.garvidex.owner.entity.BannerBean;
import com.garvidex.owner.entity.GetFacilitiesResult;
import com.garvidex.owner.entity.HouseTag;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.entity.UpdateDataBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 后台替身的数据，全在内存：每次新建都从起始数据（seed.json，地区取 /areas.json）重新装起
 */
public class Store {

    /**
     * seed.json，${host} 已换成替身的地址；各组接口从这里取自己的起始数据
     */
    public final JsonObject seed;
    public final List<Area> areas;
    public final List<Account> accounts;
    /**
     * 第三方身份（微信、支付宝）绑定的账号
     */
    public final List<Binding> bindings;
    /**
     * 会话：sid → userAccount
     */
    public final Map<String, String> sessions = new HashMap<>();
    public final UpdateDataBean.DataBean newestVersion;
    public final int minVersion;
    public final List<BannerBean> banners;
    /**
     * 房源标签：tagType → 标签
     */
    public final Map<String, List<HouseTag>> tags;
    public final List<GetFacilitiesResult.DataBean> facilities;
    public final List<Feedback> feedbacks = new ArrayList<>();
    /**
     * OSS 里的文件：bucket/object → 内容
     */
    public final Map<String, byte[]> objects = new HashMap<>();

    public static class Area {
        public String id;
        public String parentId;
        public String name;
        public double latitude;
        public double longitude;
    }

    public static class Account {
        public String userAccount;
        public String mobile;
        /**
         * md5 后的小写十六进制，和 App 发来的一样
         */
        public String password;
        public String nickname;
        public String photo;
        public String registrationId;

        public LoginDataResult.DataBean data() {
            LoginDataResult.DataBean data = new LoginDataResult.DataBean();
            data.setUserAccount(userAccount);
            data.setMobile(mobile);
            data.setNickname(nickname);
            data.setPhoto(photo);
            return data;
        }
    }

    public static class Binding {
        public String identityType;
        public String identifier;
        public String userAccount;
    }

    public static class Feedback {
        public String userAccount;
        public String content;
        public String mobile;
        public String type;
        public String status;
        public long createDate;
    }

    public Store(String host) {
        seed = BackendServer.fromJson(text("/backend/seed.json").replace("${host}", host), JsonObject.class);
        areas = BackendServer.fromJson(text("/areas.json"), new TypeToken<List<Area>>() {
        }.getType());
        accounts = list("landlords", Account.class);
        bindings = list("thirdBindings", Binding.class);
        newestVersion = BackendServer.fromJson(seed.get("appVersion"), UpdateDataBean.DataBean.class);
        minVersion = seed.getAsJsonObject("appVersion").get("minVersion").getAsInt();
        banners = list("banners", BannerBean.class);
        tags = BackendServer.fromJson(seed.get("tags"), new TypeToken<Map<String, List<HouseTag>>>() {
        }.getType());
        facilities = list("facilities", GetFacilitiesResult.DataBean.class);
        for (Map.Entry<String, JsonElement> object : seed.getAsJsonObject("objects").entrySet()) {
            objects.put(object.getKey(), bytes("/backend/files/" + object.getValue().getAsString()));
        }
    }

    /**
     * 起始数据里的一个列表，读成给定的类
     */
    public <T> List<T> list(String key, Class<T> type) {
        return BackendServer.fromJson(seed.get(key), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    public Account account(String userAccount) {
        for (Account account : accounts) {
            if (account.userAccount.equals(userAccount)) {
                return account;
            }
        }
        return null;
    }

    public Account accountByMobile(String mobile) {
        for (Account account : accounts) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    private static String text(String resource) {
        return new String(bytes(resource), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("缺少资源 " + resource);
            }
            return BackendServer.readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
