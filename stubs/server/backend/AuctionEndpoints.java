package backend;

import backend.BackendServer.Refused;
import com.garvidex.owner.body.CreateHouseAuctionBody;
import com.garvidex.owner.body.GetAuctionDetailsBody;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.entity.GetAuctionDetailsResult;
import com.garvidex.owner.entity.GetAuctionListByRoomIdResult;
import com.garvidex.owner.entity.GetAuctionListResult;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.ok;

/**
 * 拍卖（rent/campaign/*）：房东按房间发起拍卖，每个拍卖房间按时钟走过
 * 预展（拍卖开始前 24 小时）、拍卖中、结束；结束时有人出价为拍卖成功（成交价为最高出价），无人出价为拍卖失败。
 * 出价来自起始数据里其他竞拍人（房客）的出价，按时钟到点才出现。拍卖开始前可取消。
 * 房屋、房间取自 HouseEndpoints 的当前数据（已上线 = isOnline 1）。
 */
public class AuctionEndpoints implements BackendServer.Endpoints {

    /**
     * 拍卖房间的阶段，同 getAuctionList 的 queryFlag：0 未开拍（含预展）1 预展中 2 拍卖中 3 拍卖成功 4 拍卖失败
     */
    static final int PENDING = 0, PREVIEW = 1, AUCTIONING = 2, WON = 3, FAILED = 4;
    static final String OVERLAP = "该时间段内已经发起过一次拍卖，请您选择其它时间";
    private static final long HOUR = 3600_000L;

    private static AuctionEndpoints instance;
    private BackendServer server;
    /**
     * 这些数据属于哪个 Store（reset 换了 Store 就从起始数据重装）
     */
    private Store loaded;
    private final List<Auction> auctions = new ArrayList<>();
    /**
     * 替身时钟比真实时钟快多少（测试让时间走过）
     */
    private long passed;
    private int nextId;

    static class Auction {
        String auctionId;
        String houseId;
        String userAccount;
        int auctionType;
        boolean cancelled;
        List<Room> rooms = new ArrayList<>();
    }

    static class Room {
        String auctionRoomId;
        String roomNameId;
        int rentType;
        int auctionNo;
        double campaignPrice;
        double promotePrice;
        String startCheckInTime, endCheckInTime, startAuctionTime, endAuctionTime, startPreviewTime, endPreviewTime;
        int browsing;
        int collection;
        long createDate;
        /**
         * 其他竞拍人的出价（含未到点的）
         */
        List<GetAuctionDetailsResult.DataBean.WillliveAuctionRecordDesDTOsBean> bids = new ArrayList<>();
    }

    @Override
    public void register(BackendServer server) {
        this.server = server;
        instance = this;
        server.get("rent/campaign/getAuctionRoomListByRoomNameId", (call, in) -> roomsOf(call.landlord(), in.get("roomNameId")));
        server.post("rent/campaign/createHouseAuction", CreateHouseAuctionBody.class, (call, in) -> create(call.landlord(), in));
        server.post("rent/campaign/getAuctionList", GetListBody.class, (call, in) -> list(call.landlord(), in));
        server.post("rent/campaign/getAuctionDetails", GetAuctionDetailsBody.class, (call, in) -> details(call.landlord(), in));
        server.get("rent/campaign/cancelAuction", (call, in) -> cancel(call.landlord(), in.get("auctionId")));
    }

    /**
     * 让替身的时钟往前走（拍卖按它进入下一阶段）；BackendServer.reset() 后回到真实时钟
     */
    public static void passTime(long millis) {
        BackendServer server = BackendServer.start();
        synchronized (server) {
            instance.load();
            instance.passed += millis;
        }
    }

    private long now() {
        return System.currentTimeMillis() + passed;
    }

    // ---- 数据 ----

    private void load() {
        if (loaded == server.store) {
            return;
        }
        loaded = server.store;
        auctions.clear();
        passed = 0;
        nextId = 5001;
        // 起始数据的时间是相对装入时（取整点）的小时数
        long base = System.currentTimeMillis() / HOUR * HOUR;
        for (JsonElement element : server.store.seed.getAsJsonArray("auctions")) {
            JsonObject seed = element.getAsJsonObject();
            Auction auction = BackendServer.fromJson(seed, Auction.class);
            auction.rooms.clear();
            for (JsonElement roomElement : seed.getAsJsonArray("rooms")) {
                JsonObject seedRoom = roomElement.getAsJsonObject();
                Room room = BackendServer.fromJson(seedRoom, Room.class);
                long start = base + (long) (seedRoom.get("startAuctionHours").getAsDouble() * HOUR);
                room.startAuctionTime = format(start);
                room.endAuctionTime = format(base + (long) (seedRoom.get("endAuctionHours").getAsDouble() * HOUR));
                room.startPreviewTime = format(start - 24 * HOUR);
                room.endPreviewTime = format(start - 1000);
                room.startCheckInTime = format(base + (long) (seedRoom.get("startCheckInHours").getAsDouble() * HOUR));
                room.endCheckInTime = format(base + (long) (seedRoom.get("endCheckInHours").getAsDouble() * HOUR));
                room.createDate = start - 48 * HOUR;
                for (int i = 0; i < room.bids.size(); i++) {
                    double hours = seedRoom.getAsJsonArray("bids").get(i).getAsJsonObject().get("hoursAfterStart").getAsDouble();
                    room.bids.get(i).createDate = start + (long) (hours * HOUR);
                    room.bids.get(i).auctionRoomId = room.auctionRoomId;
                }
                auction.rooms.add(room);
            }
            auctions.add(auction);
        }
    }

    /**
     * 阶段：按时钟；结束后看拍卖结束前有没有人出价
     */
    private int phase(Room room) {
        long now = now();
        if (now < time(room.startPreviewTime)) {
            return PENDING;
        }
        if (now < time(room.startAuctionTime)) {
            return PREVIEW;
        }
        if (now < time(room.endAuctionTime)) {
            return AUCTIONING;
        }
        return bids(room, time(room.endAuctionTime)).isEmpty() ? FAILED : WON;
    }

    /**
     * 到某时为止的出价，最高的在前
     */
    private static List<GetAuctionDetailsResult.DataBean.WillliveAuctionRecordDesDTOsBean> bids(Room room, long until) {
        List<GetAuctionDetailsResult.DataBean.WillliveAuctionRecordDesDTOsBean> bids = new ArrayList<>();
        for (GetAuctionDetailsResult.DataBean.WillliveAuctionRecordDesDTOsBean bid : room.bids) {
            if (bid.createDate <= until) {
                bids.add(bid);
            }
        }
        bids.sort((a, b) -> Double.compare(b.offerAmount, a.offerAmount));
        return bids;
    }

    private static boolean inFlag(int phase, int queryFlag) {
        return phase == queryFlag || (queryFlag == PENDING && phase == PREVIEW);
    }

    // ---- 接口 ----

    /**
     * 这个房间还占着时间的拍卖（未取消、未流拍）
     */
    private Object roomsOf(Store.Account landlord, String roomNameId) {
        load();
        GetAuctionListByRoomIdResult result = ok(new GetAuctionListByRoomIdResult(), "获取成功");
        result.data = new ArrayList<>();
        for (Auction auction : auctions) {
            for (Room room : auction.rooms) {
                if (!auction.cancelled && auction.userAccount.equals(landlord.userAccount)
                        && room.roomNameId.equals(roomNameId) && phase(room) != FAILED) {
                    GetAuctionListByRoomIdResult.DataBean bean = BackendServer.convert(room, GetAuctionListByRoomIdResult.DataBean.class);
                    bean.id = room.auctionRoomId;
                    bean.houseId = auction.houseId;
                    bean.auctionId = auction.auctionId;
                    bean.status = phase(room);
                    bean.willliveOrdersDTO = null;
                    result.data.add(bean);
                }
            }
        }
        return result;
    }

    private Object create(Store.Account landlord, CreateHouseAuctionBody in) {
        load();
        HouseEndpoints.House house = HouseEndpoints.house(server.store, landlord, in.willliveHouseAuction.houseId);
        if (house.isOnline != 1) {
            throw new Refused(FAIL, "房屋未上线，不能拍卖");
        }
        if (in.willliveAuctionRooms == null || in.willliveAuctionRooms.isEmpty()) {
            throw new Refused(FAIL, "请选择房间");
        }
        Auction auction = new Auction();
        auction.auctionId = String.valueOf(nextId++);
        auction.houseId = in.willliveHouseAuction.houseId;
        auction.userAccount = landlord.userAccount;
        auction.auctionType = in.willliveHouseAuction.auctionType;
        for (CreateHouseAuctionBody.WillliveAuctionRoomsBean item : in.willliveAuctionRooms) {
            int offered = HouseEndpoints.room(server.store, landlord, house.houseId, item.roomNameId).rentType;
            if ((item.rentType != 1 && item.rentType != 2) || (offered != 3 && offered != item.rentType)) {
                throw new Refused(FAIL, "该房间不支持这种出租类型");
            }
            if (item.campaignPrice <= 0 || item.promotePrice <= item.campaignPrice) {
                throw new Refused(FAIL, "一口价需高于起拍价");
            }
            long startAuction = time(item.startAuctionTime);
            if (time(item.endAuctionTime) - startAuction < 2 * HOUR) {
                throw new Refused(FAIL, "最小间隔两小时");
            }
            if (startAuction <= now() || time(item.startCheckInTime) < time(item.endAuctionTime)
                    || time(item.endCheckInTime) <= time(item.startCheckInTime)) {
                throw new Refused(FAIL, "拍卖时间不正确");
            }
            Room room = BackendServer.convert(item, Room.class);
            time(room.startPreviewTime);
            time(room.endPreviewTime);
            room.auctionRoomId = String.valueOf(nextId++);
            room.createDate = now();
            room.bids = new ArrayList<>();
            if (overlaps(room, auction.rooms) || overlaps(room, taken(landlord, room.roomNameId))) {
                throw new Refused(FAIL, OVERLAP);
            }
            auction.rooms.add(room);
        }
        auctions.add(auction);
        return ok("发起拍卖成功");
    }

    private List<Room> taken(Store.Account landlord, String roomNameId) {
        List<Room> rooms = new ArrayList<>();
        for (GetAuctionListByRoomIdResult.DataBean bean : ((GetAuctionListByRoomIdResult) roomsOf(landlord, roomNameId)).data) {
            rooms.add(BackendServer.convert(bean, Room.class));
        }
        return rooms;
    }

    /**
     * 同一房间的入住时间有交叉（两端都算在内）
     */
    private static boolean overlaps(Room room, List<Room> others) {
        for (Room other : others) {
            if (other.roomNameId.equals(room.roomNameId)
                    && time(room.startCheckInTime) <= time(other.endCheckInTime)
                    && time(other.startCheckInTime) <= time(room.endCheckInTime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 房东的拍卖房间，按阶段（queryFlag）筛选，新发起的在前
     */
    private Object list(Store.Account landlord, GetListBody in) {
        load();
        List<GetAuctionListResult.DataBean.AuctionListBean> rows = new ArrayList<>();
        for (Auction auction : auctions) {
            if (auction.cancelled || !auction.userAccount.equals(landlord.userAccount)) {
                continue;
            }
            HouseEndpoints.House house = HouseEndpoints.house(server.store, landlord, auction.houseId);
            HouseEndpoints.Detail detail = house.detail;
            for (Room room : auction.rooms) {
                int phase = phase(room);
                if (!inFlag(phase, in.queryFlag)) {
                    continue;
                }
                GetAuctionListResult.DataBean.AuctionListBean row = new GetAuctionListResult.DataBean.AuctionListBean();
                row.auctionId = auction.auctionId;
                row.houseId = auction.houseId;
                row.auctionRoomId = room.auctionRoomId;
                row.status = phase;
                row.roomName = HouseEndpoints.room(server.store, landlord, auction.houseId, room.roomNameId).roomName;
                row.houseName = detail.willLiveHouseDetails.houseName;
                row.houseAddress = detail.willLiveHouseAddress.houseAddress;
                row.provinceName = detail.provinceName;
                row.cityName = detail.cityName;
                row.areaName = detail.areaName;
                row.audit_state = house.status;
                HouseImageBean cover = detail.houseImages.get(0);
                row.imgName = cover.imgName;
                row.imgUrl = cover.imgUrl;
                row.browsing = room.browsing;
                row.collection = room.collection;
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        GetAuctionListResult result = ok(new GetAuctionListResult(), "获取成功");
        result.data = new GetAuctionListResult.DataBean();
        result.data.totalSize = rows.size();
        result.data.auctionList = BackendServer.page(rows, in.page, in.size);
        return result;
    }

    private Object details(Store.Account landlord, GetAuctionDetailsBody in) {
        load();
        for (Auction auction : auctions) {
            for (Room room : auction.rooms) {
                if (!room.auctionRoomId.equals(in.auctionRoomId) || !auction.houseId.equals(in.houseId)
                        || !auction.userAccount.equals(landlord.userAccount)) {
                    continue;
                }
                HouseEndpoints.House house = HouseEndpoints.house(server.store, landlord, auction.houseId);
                HouseEndpoints.Detail detail = house.detail;
                HouseEndpoints.Room roomName = HouseEndpoints.room(server.store, landlord, auction.houseId, room.roomNameId);
                GetAuctionDetailsResult result = ok(new GetAuctionDetailsResult(), "获取成功");
                GetAuctionDetailsResult.DataBean data = result.data = new GetAuctionDetailsResult.DataBean();
                data.provinceName = detail.provinceName;
                data.cityName = detail.cityName;
                data.areaName = detail.areaName;
                data.willLiveHouse = detail.willLiveHouse;
                data.willLiveHouseAddress = detail.willLiveHouseAddress;
                data.willLiveHouseDetails = detail.willLiveHouseDetails;
                data.willliveRoomName = BackendServer.convert(roomName, WillLiveRoomNames.class);
                // 房屋的照片在前，房间的在后
                data.houseImages = new ArrayList<>(detail.houseImages);
                data.houseImages.addAll(roomName.houseImages);

                GetAuctionDetailsResult.DataBean.WillliveHouseAuctionBean times = BackendServer.convert(room, GetAuctionDetailsResult.DataBean.WillliveHouseAuctionBean.class);
                times.houseId = auction.houseId;
                times.auctionType = auction.auctionType;
                times.auditState = house.status;
                data.willliveHouseAuction = times;

                int phase = phase(room);
                data.willliveAuctionRecordDesDTOs = bids(room, Math.min(now(), time(room.endAuctionTime)));
                data.offerNumber = data.willliveAuctionRecordDesDTOs.size();
                data.currentPrice = data.offerNumber > 0 ? data.willliveAuctionRecordDesDTOs.get(0).offerAmount : room.campaignPrice;

                GetAuctionDetailsResult.DataBean.WillliveAuctionRoomBean auctionRoom = new GetAuctionDetailsResult.DataBean.WillliveAuctionRoomBean();
                auctionRoom.auctionNo = room.auctionNo;
                auctionRoom.houseId = auction.houseId;
                auctionRoom.auctionId = auction.auctionId;
                auctionRoom.roomNameId = room.roomNameId;
                auctionRoom.browsing = room.browsing;
                auctionRoom.collection = room.collection;
                auctionRoom.status = phase;
                auctionRoom.campaignPrice = String.valueOf(room.campaignPrice);
                auctionRoom.promotePrice = String.valueOf(room.promotePrice);
                if (data.offerNumber > 0) {
                    auctionRoom.lastPrice = String.valueOf(data.currentPrice);
                    auctionRoom.lastBidderId = data.willliveAuctionRecordDesDTOs.get(0).userId;
                }
                data.willliveAuctionRoom = auctionRoom;
                return result;
            }
        }
        throw new Refused(FAIL, "拍卖不存在");
    }

    /**
     * 取消整场拍卖：只在它的房间都还没开拍时
     */
    private Object cancel(Store.Account landlord, String auctionId) {
        load();
        for (Auction auction : auctions) {
            if (auction.auctionId.equals(auctionId) && auction.userAccount.equals(landlord.userAccount) && !auction.cancelled) {
                for (Room room : auction.rooms) {
                    if (now() >= time(room.startAuctionTime)) {
                        throw new Refused(FAIL, "拍卖已开始，不能取消");
                    }
                }
                auction.cancelled = true;
                return ok("取消成功");
            }
        }
        throw new Refused(FAIL, "拍卖不存在");
    }

    // ---- 工具 ----

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(millis);
    }

    /**
     * App 发来的 "yyyy-MM-dd HH:mm:ss"
     */
    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Refused(FAIL, "时间格式不正确");
        }
    }
}
