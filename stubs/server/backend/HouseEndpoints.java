package backend;

import backend.BackendServer.Refused;
import com.garvidex.owner.body.CreateRoomNameIdBody;
import com.garvidex.owner.body.GetHouseTypeBody;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.body.GetListBody2;
import com.garvidex.owner.body.HouseIdBean;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.HouseTrcffic;
import com.garvidex.owner.body.OnlineHouseBody;
import com.garvidex.owner.body.ReleaseHouseBody;
import com.garvidex.owner.body.SaveHouseAddressBody;
import com.garvidex.owner.body.SaveHouseBody;
import com.garvidex.owner.body.SaveHouseDetailsBody;
import com.garvidex.owner.body.SaveHouseDetailsSingBody;
import com.garvidex.owner.body.SaveHouseTypeBody;
import com.garvidex.owner.entity.CreateRoomIdResult;
import com.garvidex.owner.entity.GetHouseDetailsResult;
import com.garvidex.owner.entity.GetHouseListResult;
import com.garvidex.owner.entity.GetHouseTypeResult;
import com.garvidex.owner.entity.GetRoomListResut;
import com.garvidex.owner.entity.HouseListBean;
import com.garvidex.owner.entity.SaveHouseDataResult;
import com.garvidex.owner.entity.SaveHouseDetailsResult;
import com.garvidex.owner.entity.SaveHouseTypeResult;
import com.garvidex.owner.entity.WillLiveHouse;
import com.garvidex.owner.entity.WillLiveHouseAddress;
import com.garvidex.owner.entity.WillLiveHouseDetails;
import com.garvidex.owner.entity.WillLiveHouseRoom;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.garvidex.owner.utils.StringUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.GSON;
import static backend.BackendServer.ok;

/**
 * 房源（rent/landlord/* 的房屋部分）：发布的各步（地址、建筑类型、房源信息与照片、建房间 id）、房源详情、
 * 按 queryFlag 的房源列表、保存并发布（进入审核）、下线、删除、浏览数，和拍卖选房间用的房间列表。
 * 房间的各部分在 RoomEndpoints。状态：status 0 未完成 1 待审核 2 审核拒绝 3 审核通过；
 * isOnline 0 未上线 1 已上线 2 已下线。审核由平台做（这里没有它的界面）：review 给出结果。
 * 起始数据是 seed.json 的 houses（形状见其 _notes）。
 */
public class HouseEndpoints implements BackendServer.Endpoints {

    /**
     * 一套房源：平台记的状态和浏览数，detail 是房东填的内容（形状同 GetHouseDetailsResult.DataBean，房间多了床铺和户型）
     */
    public static class House {
        public String houseId;
        public String userAccount;
        public int status;
        public int isOnline;
        public int amount;
        public int dateAmount;
        public String remarks;
        public int isSaveTotal;
        public Detail detail;
    }

    public static class Detail {
        public int isSaveHouseType;
        public int isSaveAddress;
        public int isSaveHouseDes;
        public WillLiveHouse willLiveHouse = new WillLiveHouse();
        public WillLiveHouseAddress willLiveHouseAddress;
        public WillLiveHouseDetails willLiveHouseDetails;
        public WillLiveHouseRoom willLiveHouseRoom;
        public String areaName;
        public String cityName;
        public String provinceName;
        public ArrayList<HouseImageBean> houseImages;
        public ArrayList<HouseTrcffic> willliveHouseTrcffics;
        public List<Room> willliveRoomNames = new ArrayList<>();
    }

    /**
     * 一个房间（房型）：WillLiveRoomNames 的字段加上户型和床铺；isSave* 为 0/1
     */
    public static class Room {
        public String id;
        public String houseId;
        public String roomName;
        public int roomNo;
        public int rentType;
        public int reserveType;
        public String dailyPrice;
        public String priceRation;
        public String timeMorningPrice;
        public String timeAfternoonPrice;
        public String timePriceRation;
        public int bedNo;
        public String bedSize;
        public String rentalArea;
        public int toiletType;
        public int livableNumber;
        public double deposit;
        public int isQuickFix;
        public int isLock;
        public int isMeetGive;
        public String houseDesc;
        public String insideDesc;
        public String facilitesId;
        public String tagId;
        public int isAddGuest;
        public int isCancelOrder;
        public int isReceptimGuests;
        public String isClipCoupons;
        public String outherAmountDes;
        public String outherDes;
        public String remarks;
        public int isSaveHouseBase;
        public int isSaveHouseDescribe;
        public int isSaveFacilites;
        public int isSavePriceRule;
        public int isSaveImage;
        public int isPerfect;
        public Layout willLiveHouseRoom;
        public List<Bed> willliveRoomBeds = new ArrayList<>();
        public List<HouseImageBean> houseImages = new ArrayList<>();

        boolean complete() {
            return rentType != 0 && isSaveHouseBase == 1 && isSaveHouseDescribe == 1 && isSaveFacilites == 1
                    && isSavePriceRule == 1 && isSaveImage == 1;
        }
    }

    public static class Layout {
        public int roomMumber;
        public int officeMumber;
        public int toiletMumber;
        public int kitchenMumber;
        public int balcongMumber;
    }

    public static class Bed {
        public String bedType;
        public String bedWidth;
        public String bedHeight;
        public int bedNo;
        public int sort;
    }

    private static final Map<Store, List<House>> HOUSES = new WeakHashMap<>();

    /**
     * 替身里的全部房源（每份 Store 一份，第一次用时从 seed.json 的 houses 装起）
     */
    public static List<House> houses(Store store) {
        synchronized (HOUSES) {
            List<House> houses = HOUSES.get(store);
            if (houses == null) {
                houses = store.list("houses", House.class);
                HOUSES.put(store, houses);
            }
            return houses;
        }
    }

    /**
     * 平台审核一套待审核的房源：remarks 为 null 即通过并上线，否则拒绝并记下原因
     */
    public static void review(String houseId, String remarks) {
        BackendServer server = BackendServer.start();
        synchronized (server) {
            for (House house : houses(server.store)) {
                if (house.houseId.equals(houseId) && house.status == 1) {
                    house.status = remarks == null ? 3 : 2;
                    house.isOnline = remarks == null ? 1 : 0;
                    house.remarks = remarks;
                    return;
                }
            }
        }
        throw new IllegalStateException("没有待审核的房源 " + houseId);
    }

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.post("rent/landlord/saveHouseAddress", SaveHouseAddressBody.class, (call, in) -> saveHouseAddress(call.landlord(), in));
        server.post("rent/landlord/getHouseType", GetHouseTypeBody.class, (call, in) -> {
            GetHouseTypeResult result = ok(new GetHouseTypeResult(), "获取成功");
            result.data = server.store.list("houseTypes", GetHouseTypeResult.DataBean.class);
            return result;
        });
        server.post("rent/landlord/saveHouseType", SaveHouseTypeBody.class, (call, in) -> saveHouseType(call.landlord(), in));
        server.post("rent/landlord/saveHouseDetails", JsonElement.class, (call, in) -> {
            // App 按去掉 isSaveHouseInfo 的 SaveHouseDetailsSingBody 签名
            call.read(in, SaveHouseDetailsSingBody.class);
            return saveHouseDetails(call.landlord(), GSON.fromJson(in, SaveHouseDetailsBody.class));
        });
        server.post("rent/landlord/createRoomNameId", CreateRoomNameIdBody.class, (call, in) -> {
            House house = house(server.store, call.landlord(), in.houseId);
            Room room = new Room();
            room.id = nextId(true);
            room.houseId = house.houseId;
            house.detail.willliveRoomNames.add(room);
            CreateRoomIdResult result = ok(new CreateRoomIdResult(), "创建成功");
            result.data = new CreateRoomIdResult.DataBean();
            result.data.roomNameId = room.id;
            result.data.houseId = house.houseId;
            return result;
        });
        server.get("rent/landlord/getHouseDetails", (call, in) -> {
            House house = house(server.store, call.landlord(), in.get("houseId"));
            GetHouseDetailsResult result = ok(new GetHouseDetailsResult(), "获取成功");
            result.data = new ArrayList<>();
            result.data.add(BackendServer.convert(house.detail, GetHouseDetailsResult.DataBean.class));
            return result;
        });
        server.post("rent/landlord/saveHouse", SaveHouseBody.class, (call, in) -> {
            House house = house(server.store, call.landlord(), in.willLiveHouse.id);
            house.isSaveTotal = in.willLiveHouse.isSaveTotal;
            return ok("保存成功");
        });
        server.post("rent/landlord/releaseHouse", ReleaseHouseBody.class, (call, in) -> release(house(server.store, call.landlord(), in.willLiveHouse.id)));
        server.post("rent/landlord/getHouseList", GetListBody.class, (call, in) -> houseList(call.landlord(), in));
        server.post("rent/landlord/onlineHouse", OnlineHouseBody.class, (call, in) -> {
            Store.Account account = call.landlord();
            for (HouseIdBean id : in.houseIds) {
                if (house(server.store, account, id.houseId).isOnline != 1) {
                    throw new Refused(FAIL, "只有已上线的房源可以下线");
                }
            }
            for (HouseIdBean id : in.houseIds) {
                house(server.store, account, id.houseId).isOnline = 2;
            }
            return ok("下线成功");
        });
        server.post("rent/landlord/deleteHouse", OnlineHouseBody.class, (call, in) -> {
            Store.Account account = call.landlord();
            List<House> gone = new ArrayList<>();
            for (HouseIdBean id : in.houseIds) {
                House house = house(server.store, account, id.houseId);
                if (house.isOnline == 1 || house.status == 1) {
                    throw new Refused(FAIL, "已上线或审核中的房源不能删除");
                }
                gone.add(house);
            }
            houses(server.store).removeAll(gone);
            return ok("删除成功");
        });
        server.post("rent/landlord/getRoomNameList", GetListBody2.class, (call, in) -> {
            // 浏览数：审核通过（上线过）的房源
            List<HouseListBean> all = new ArrayList<>();
            for (House house : houses(server.store)) {
                if (house.userAccount.equals(call.landlord().userAccount) && house.status == 3) {
                    all.add(listBean(house));
                }
            }
            return page(all, in.page, in.size);
        });
        server.get("rent/landlord/getWillliveRoomNamesByHouseId", (call, in) -> {
            House house = house(server.store, call.landlord(), in.get("houseId"));
            GetRoomListResut result = ok(new GetRoomListResut(), "获取成功");
            result.data = new GetRoomListResut.DataBean();
            result.data.willliveRoomNames = new ArrayList<>();
            for (Room room : house.detail.willliveRoomNames) {
                JsonObject json = GSON.toJsonTree(room).getAsJsonObject();
                // 这个实体里床铺、图片是字符串，日价是数
                json.remove("willliveRoomBeds");
                json.remove("houseImages");
                if (StringUtil.isEmpty(room.dailyPrice)) {
                    json.remove("dailyPrice");
                }
                result.data.willliveRoomNames.add(BackendServer.fromJson(json, GetRoomListResut.DataBean.WillliveRoomNamesBean.class));
            }
            return result;
        });
    }

    // ---- 房屋的各步 ----

    private Object saveHouseAddress(Store.Account account, SaveHouseAddressBody in) {
        WillLiveHouseAddress address = in.willLiveHouseAddress;
        Store.Area province = area(address == null ? null : address.provinceId);
        Store.Area city = area(address == null ? null : address.cityId);
        if (province == null || city == null || !city.parentId.equals(province.id)) {
            throw new Refused(FAIL, "请选择省份地区");
        }
        Store.Area district = area(address.areaId);
        if (StringUtil.isEmpty(address.houseAddress) || StringUtil.isEmpty(address.houseNumber)) {
            throw new Refused(FAIL, "请填写详细地址和门牌号");
        }
        if (StringUtil.isEmpty(address.longitude) || StringUtil.isEmpty(address.dimension)) {
            throw new Refused(FAIL, "请在地图上标记房源位置");
        }
        House house;
        if (StringUtil.isEmpty(in.houseId)) {
            house = new House();
            house.houseId = nextId(false);
            house.userAccount = account.userAccount;
            house.detail = new Detail();
            houses(server.store).add(0, house);
        } else {
            house = house(server.store, account, in.houseId);
            edited(house);
        }
        house.detail.willLiveHouseAddress = address;
        house.detail.provinceName = province.name;
        house.detail.cityName = city.name;
        house.detail.areaName = district == null ? null : district.name;
        house.detail.isSaveAddress = 1;
        SaveHouseDataResult result = ok(new SaveHouseDataResult(), "地址保存成功");
        result.data = house.houseId;
        return result;
    }

    private Object saveHouseType(Store.Account account, SaveHouseTypeBody in) {
        House house = house(server.store, account, in.houseId);
        if (in.willLiveHouse.houseType < 1 || in.willLiveHouse.houseType > 5) {
            throw new Refused(FAIL, "请选择房源所属建筑类型");
        }
        house.detail.willLiveHouse.houseType = in.willLiveHouse.houseType;
        house.detail.isSaveHouseType = 1;
        edited(house);
        SaveHouseTypeResult result = ok(new SaveHouseTypeResult(), "房源类型保存成功");
        result.data = new SaveHouseTypeResult.DataBean();
        result.data.houseId = house.houseId;
        result.data.houseType = house.detail.willLiveHouse.houseType;
        return result;
    }

    private Object saveHouseDetails(Store.Account account, SaveHouseDetailsBody in) {
        House house = house(server.store, account, in.houseId);
        WillLiveHouseDetails details = in.willLiveHouseDetails;
        if (details == null || StringUtil.isEmpty(details.houseName) || StringUtil.isEmpty(details.perDesc)) {
            throw new Refused(FAIL, "请填写房源名称和周边情况");
        }
        if (in.willliveHouseTrcffics == null || in.willliveHouseTrcffics.isEmpty()) {
            throw new Refused(FAIL, "请填写交通情况");
        }
        AccountEndpoints.checkMobile(details.houseTel);
        if (in.houseImages == null || in.houseImages.isEmpty()) {
            throw new Refused(FAIL, "请添加房源照片");
        }
        if (!hasImage(in.houseImages, 0)) {
            throw new Refused(FAIL, "封面必须有图");
        }
        if (in.willLiveHouse != null && in.willLiveHouse.houseType >= 1 && in.willLiveHouse.houseType <= 5) {
            house.detail.willLiveHouse.houseType = in.willLiveHouse.houseType;
        }
        house.detail.willLiveHouseDetails = details;
        house.detail.willliveHouseTrcffics = in.willliveHouseTrcffics;
        house.detail.houseImages = in.houseImages;
        house.detail.isSaveHouseDes = 1;
        edited(house);
        SaveHouseDetailsResult result = ok(new SaveHouseDetailsResult(), "房源信息保存成功");
        result.data = new SaveHouseDetailsResult.DataBean();
        result.data.houseId = house.houseId;
        result.data.houseName = details.houseName;
        result.data.perDesc = details.perDesc;
        result.data.trafficDes = in.willliveHouseTrcffics.get(0).trafficName;
        result.data.houseType = house.detail.willLiveHouse.houseType;
        return result;
    }

    /**
     * 提交审核：房屋各步和每个房间的各部分都要已保存
     */
    private Object release(House house) {
        Detail detail = house.detail;
        if (house.status == 1 || house.isOnline == 1) {
            throw new Refused(FAIL, "房源已在审核中或已上线");
        }
        if (detail.isSaveAddress != 1 || detail.isSaveHouseType != 1 || detail.isSaveHouseDes != 1) {
            throw new Refused(FAIL, "请完善房源信息");
        }
        // 建了编号却什么都没保存的房间（继续添加后又放弃的）不算
        List<Room> rooms = new ArrayList<>();
        for (Room room : detail.willliveRoomNames) {
            if (room.rentType != 0 || room.isSaveHouseBase + room.isSaveHouseDescribe + room.isSaveFacilites
                    + room.isSavePriceRule + room.isSaveImage > 0) {
                rooms.add(room);
            }
        }
        if (rooms.isEmpty()) {
            throw new Refused(FAIL, "请添加房间");
        }
        for (Room room : rooms) {
            if (!room.complete()) {
                throw new Refused(FAIL, "请完善房间信息");
            }
        }
        detail.willliveRoomNames = rooms;
        house.status = 1;
        house.isOnline = 0;
        house.remarks = null;
        return ok("提交成功，等待审核");
    }

    // ---- 房源列表 ----

    private Object houseList(Store.Account account, GetListBody in) {
        List<HouseListBean> all = new ArrayList<>();
        for (House house : houses(server.store)) {
            if (house.userAccount.equals(account.userAccount) && selected(house, in.queryFlag)) {
                all.add(listBean(house));
            }
        }
        return page(all, in.page, in.size);
    }

    /**
     * queryFlag：0 已提交过的全部 1 已上线 2 已下线 3 待审核 4 已上线且有可竞价拍卖的房间（发起拍卖）
     * 5 已上线（上传商品）6 审核拒绝 7 未完成
     */
    private static boolean selected(House house, int queryFlag) {
        boolean online = house.status == 3 && house.isOnline == 1;
        switch (queryFlag) {
            case 0:
                return house.status != 0;
            case 1:
            case 5:
                return online;
            case 2:
                return house.status == 3 && house.isOnline == 2;
            case 3:
                return house.status == 1;
            case 4:
                if (online) {
                    for (Room room : house.detail.willliveRoomNames) {
                        if (room.reserveType == 2 || room.reserveType == 3) {
                            return true;
                        }
                    }
                }
                return false;
            case 6:
                return house.status == 2;
            case 7:
                return house.status == 0;
            default:
                throw new Refused(FAIL, "查询类型错误");
        }
    }

    private static HouseListBean listBean(House house) {
        Detail detail = house.detail;
        HouseListBean bean = new HouseListBean();
        bean.houseId = house.houseId;
        bean.houseName = detail.willLiveHouseDetails == null ? null : detail.willLiveHouseDetails.houseName;
        bean.amount = house.amount;
        bean.dateAmount = house.dateAmount;
        bean.isOnline = house.isOnline;
        bean.status = house.status;
        bean.remarks = house.remarks;
        int houseType = detail.willLiveHouse.houseType;
        bean.houseTypeName = houseType >= 1 && houseType <= 5 ? new String[]{"酒店", "公寓", "民宿", "客栈", "乡村原居"}[houseType - 1] : null;
        bean.provinceName = detail.provinceName;
        bean.cityName = detail.cityName;
        bean.areaName = detail.areaName;
        if (detail.willLiveHouseAddress != null) {
            bean.houseAddress = detail.willLiveHouseAddress.houseAddress
                    + (detail.willLiveHouseAddress.houseNumber == null ? "" : detail.willLiveHouseAddress.houseNumber);
        }
        if (detail.houseImages != null) {
            for (HouseImageBean image : detail.houseImages) {
                if (image.imgType == 0) {
                    bean.imgName = image.imgName;
                    bean.imgUrl = image.imgUrl;
                }
            }
        }
        return bean;
    }

    private static GetHouseListResult page(List<HouseListBean> all, int page, int size) {
        GetHouseListResult result = ok(new GetHouseListResult(), "获取成功");
        result.data = new GetHouseListResult.DataBean();
        result.data.totalSize = all.size();
        result.data.houseList = BackendServer.page(all, page, size);
        return result;
    }

    // ---- 共用 ----

    /**
     * 房东自己的一套房源，没有就拒绝
     */
    static House house(Store store, Store.Account account, String houseId) {
        for (House house : houses(store)) {
            if (house.houseId.equals(houseId) && house.userAccount.equals(account.userAccount)) {
                return house;
            }
        }
        throw new Refused(FAIL, "房源不存在");
    }

    /**
     * 房东自己的一个房间，没有就拒绝
     */
    static Room room(Store store, Store.Account account, String roomNameId) {
        for (House house : houses(store)) {
            if (house.userAccount.equals(account.userAccount)) {
                for (Room room : house.detail.willliveRoomNames) {
                    if (room.id.equals(roomNameId)) {
                        return room;
                    }
                }
            }
        }
        throw new Refused(FAIL, "房间不存在");
    }

    /**
     * 房东某套房源里的一个房间，没有就拒绝
     */
    static Room room(Store store, Store.Account account, String houseId, String roomNameId) {
        Room room = room(store, account, roomNameId);
        if (!room.houseId.equals(houseId)) {
            throw new Refused(FAIL, "房间不存在");
        }
        return room;
    }

    /**
     * 房屋或房间的内容改了：被拒绝的房源改后重新进入审核
     */
    static void edited(House house) {
        if (house.status == 2) {
            house.status = 1;
            house.remarks = null;
        }
    }

    static boolean hasImage(List<HouseImageBean> images, int imgType) {
        for (HouseImageBean image : images) {
            if (image.imgType == imgType && StringUtil.isNotEmpty(image.imgUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 房源和房间的编号各自递增（房源从 1001、房间从 2001 起）
     */
    private String nextId(boolean room) {
        int next = room ? 2001 : 1001;
        for (House house : houses(server.store)) {
            if (!room) {
                next = Math.max(next, Integer.parseInt(house.houseId) + 1);
            }
            for (Room each : room ? house.detail.willliveRoomNames : new ArrayList<Room>()) {
                next = Math.max(next, Integer.parseInt(each.id) + 1);
            }
        }
        return String.valueOf(next);
    }

    private Store.Area area(String id) {
        for (Store.Area area : server.store.areas) {
            if (area.id.equals(id)) {
                return area;
            }
        }
        return null;
    }
}
