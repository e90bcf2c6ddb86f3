package backend;

import backend.BackendServer.Refused;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.body.GetMessageListBody;
import com.garvidex.owner.entity.GetHouseListResult;
import com.garvidex.owner.entity.GetLandlordProfit;
import com.garvidex.owner.entity.GetMessageListResult;
import com.garvidex.owner.entity.GetMessageTypeResult;
import com.garvidex.owner.entity.HouseListBean;
import com.garvidex.owner.entity.MessageDataBean;
import com.garvidex.owner.entity.MessageListBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.ok;

/**
 * 主界面各页：首页的收益合计和未完成房源、消息类别（带未读数）、消息列表、标为已读
 */
public class MainScreenEndpoints implements BackendServer.Endpoints {

    /**
     * getHouseList 的 queryFlag：未完成的房源（status 0），首页“发布房源”用它决定去哪一页
     */
    static final int NOT_COMPLETE = 7;

    private BackendServer server;
    /**
     * 消息的已读状态会变：随 store 一起重新装起（reset 换了新的 store）
     */
    private Store loaded;
    private List<MessageListBean> messages;

    public static class Profit {
        public String userAccount;
        public String profitAmount;
        public int daysAgo;
    }

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.get("rent/wallet/getLandlordProfit", (call, in) -> landlordProfit(call.landlord()));
        server.post("rent/landlord/getHouseList", GetListBody.class, (call, in) -> houseList(call.landlord(), in));
        server.get("rent/message/getWillliveNoticeType", (call, in) -> noticeTypes(call.landlord(), in.get("queryFlag")));
        server.post("rent/message/sysNoticeList", GetMessageListBody.class, (call, in) -> noticeList(call.landlord(), in));
        server.get("rent/message/readSysNotice", (call, in) -> readNotice(call.landlord(), in.get("noticeId")));
    }

    /**
     * 今日、本月（自然月）、累计收益
     */
    private Object landlordProfit(Store.Account account) {
        LocalDate today = LocalDate.now();
        BigDecimal day = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO;
        BigDecimal all = BigDecimal.ZERO;
        for (Profit profit : server.store.list("profits", Profit.class)) {
            if (!profit.userAccount.equals(account.userAccount)) {
                continue;
            }
            BigDecimal amount = new BigDecimal(profit.profitAmount);
            LocalDate date = today.minusDays(profit.daysAgo);
            if (date.equals(today)) {
                day = day.add(amount);
            }
            if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth()) {
                month = month.add(amount);
            }
            all = all.add(amount);
        }
        GetLandlordProfit result = ok(new GetLandlordProfit(), "获取成功");
        result.data = new GetLandlordProfit.DataBean();
        result.data.dayProfit = day.toPlainString();
        result.data.monProfit = month.toPlainString();
        result.data.allProfit = all.toPlainString();
        return result;
    }

    /**
     * 房东未完成的房源，按页
     */
    private Object houseList(Store.Account account, GetListBody in) {
        if (in.queryFlag != NOT_COMPLETE) {
            throw new Refused(FAIL, "查询类型错误");
        }
        List<HouseListBean> houses = new ArrayList<>();
        for (JsonElement element : server.store.seed.getAsJsonArray("houses")) {
            JsonObject house = element.getAsJsonObject();
            if (account.userAccount.equals(house.get("userAccount").getAsString()) && house.get("status").getAsInt() == 0) {
                houses.add(listBean(house));
            }
        }
        GetHouseListResult result = ok(new GetHouseListResult(), "获取成功");
        result.data = new GetHouseListResult.DataBean();
        result.data.totalSize = houses.size();
        int from = Math.min(houses.size(), Math.max(0, in.page - 1) * in.size);
        result.data.houseList = new ArrayList<>(houses.subList(from, Math.min(houses.size(), from + in.size)));
        return result;
    }

    private HouseListBean listBean(JsonObject house) {
        HouseListBean bean = BackendServer.convert(house, HouseListBean.class);
        JsonObject detail = house.getAsJsonObject("detail");
        bean.provinceName = string(detail, "provinceName");
        bean.cityName = string(detail, "cityName");
        bean.areaName = string(detail, "areaName");
        if (detail.has("willLiveHouseAddress")) {
            bean.houseAddress = string(detail.getAsJsonObject("willLiveHouseAddress"), "houseAddress");
        }
        if (detail.has("willLiveHouseDetails")) {
            bean.houseName = string(detail.getAsJsonObject("willLiveHouseDetails"), "houseName");
        }
        if (detail.has("houseImages") && detail.getAsJsonArray("houseImages").size() > 0) {
            JsonObject image = detail.getAsJsonArray("houseImages").get(0).getAsJsonObject();
            bean.imgName = string(image, "imgName");
            bean.imgUrl = string(image, "imgUrl");
        }
        if (detail.has("willLiveHouse")) {
            int houseType = detail.getAsJsonObject("willLiveHouse").get("houseType").getAsInt();
            for (JsonElement type : server.store.seed.getAsJsonArray("houseTypes")) {
                if (type.getAsJsonObject().get("houseType").getAsInt() == houseType) {
                    bean.houseTypeName = string(type.getAsJsonObject(), "typeName");
                }
            }
        }
        return bean;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : null;
    }

    /**
     * 消息类别，每类带房东的未读数（在线客服一类没有消息，总是 0）
     */
    private Object noticeTypes(Store.Account account, String queryFlag) {
        GetMessageTypeResult result = ok(new GetMessageTypeResult(), "获取成功");
        result.data = server.store.list("messageTypes", MessageDataBean.class);
        for (MessageDataBean type : result.data) {
            for (MessageListBean message : messages()) {
                if (mine(account, message) && message.flag.equals(queryFlag) && message.type.equals(type.type) && message.read == 0) {
                    type.notReadNo++;
                }
            }
        }
        return result;
    }

    /**
     * 某类的消息，新的在前
     */
    private Object noticeList(Store.Account account, GetMessageListBody in) {
        GetMessageListResult result = ok(new GetMessageListResult(), "获取成功");
        result.data = new ArrayList<>();
        for (MessageListBean message : messages()) {
            if (mine(account, message) && message.flag.equals(in.flag) && message.type.equals(in.type)) {
                result.data.add(message);
            }
        }
        result.data.sort((a, b) -> Long.compare(b.createDate, a.createDate));
        return result;
    }

    private Object readNotice(Store.Account account, String noticeId) {
        for (MessageListBean message : messages()) {
            if (mine(account, message) && message.id.equals(noticeId)) {
                message.read = 1;
                return ok("操作成功");
            }
        }
        throw new Refused(FAIL, "消息不存在");
    }

    private static boolean mine(Store.Account account, MessageListBean message) {
        return account.userAccount.equals(message.userId);
    }

    private List<MessageListBean> messages() {
        if (loaded != server.store) {
            loaded = server.store;
            messages = server.store.list("messages", MessageListBean.class);
        }
        return messages;
    }
}
