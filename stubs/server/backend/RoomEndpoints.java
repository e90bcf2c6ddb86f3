package backend;

import backend.BackendServer.Refused;
import backend.HouseEndpoints.Bed;
import backend.HouseEndpoints.House;
import backend.HouseEndpoints.Layout;
import backend.HouseEndpoints.Room;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.SaveHouseDescribeBody;
import com.garvidex.owner.body.SaveHouseFacilitiesBody;
import com.garvidex.owner.body.SaveHousePriceRulesBody;
import com.garvidex.owner.body.SaveHouseRoomBody;
import com.garvidex.owner.body.SaveLeaseTypeBody;
import com.garvidex.owner.body.SaveRoomImageBody;
import com.garvidex.owner.entity.FacilityBean;
import com.garvidex.owner.entity.GetFacilitiesResult;
import com.garvidex.owner.entity.GetMyFacilityResult;
import com.garvidex.owner.entity.GetPublicRoomBed;
import com.garvidex.owner.entity.GetRoomImageResult;
import com.garvidex.owner.entity.GetRoomInfoResult;
import com.garvidex.owner.entity.GetRoomTypeByIdResult;
import com.garvidex.owner.entity.HouseTag;
import com.garvidex.owner.entity.SaveLeaseTypeResult;
import com.garvidex.owner.utils.StringUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.GSON;
import static backend.BackendServer.ok;

/**
 * 房间（房型）的各部分：出租与预订类型、基本信息与床铺、描述与标签、配套设施、价格规则、照片
 * （rent/landlord/save*），和 rent/house/* 的查询：房间、房间照片、房间设施、公共床位、房间名称。
 * 每部分保存后记下该部分已保存（isSave* = 1），全部保存即 isPerfect。状态见 HouseEndpoints。
 */
public class RoomEndpoints implements BackendServer.Endpoints {

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.post("rent/landlord/saveLeaseType", SaveLeaseTypeBody.class, (call, in) -> {
            Room room = room(call.landlord(), in.houseId, in.roomNameId);
            if (in.willliveRoomName.rentType < 1 || in.willliveRoomName.rentType > 3) {
                throw new Refused(FAIL, "请选择出租类型");
            }
            if (in.willliveRoomName.reserveType < 1 || in.willliveRoomName.reserveType > 3) {
                throw new Refused(FAIL, "请选择预订类型");
            }
            room.rentType = in.willliveRoomName.rentType;
            room.reserveType = in.willliveRoomName.reserveType;
            // 只选类型时不带价格；带了价格（选出租类型页）就一并记下
            if (in.willliveRoomName.dailyPrice != null || in.willliveRoomName.timeMorningPrice != null) {
                room.dailyPrice = in.willliveRoomName.dailyPrice;
                room.priceRation = in.willliveRoomName.priceRation;
                room.timeMorningPrice = in.willliveRoomName.timeMorningPrice;
                room.timeAfternoonPrice = in.willliveRoomName.timeAfternoonPrice;
                room.timePriceRation = in.willliveRoomName.timePriceRation;
            }
            return saved(room, "出租类型保存成功");
        });
        server.post("rent/landlord/saveHouseRoom", SaveHouseRoomBody.class, (call, in) -> saveHouseRoom(call.landlord(), in));
        server.post("rent/landlord/saveHouseDescribe", SaveHouseDescribeBody.class, (call, in) -> {
            Room room = room(call.landlord(), in.houseId, in.roomNameId);
            SaveHouseDescribeBody.WillliveRoomNameBean bean = in.willliveRoomName;
            if (bean.isQuickFix != 0 && bean.isQuickFix != 1) {
                throw new Refused(FAIL, "请选择是否为速订房源");
            }
            if (bean.isMeetGive != 0 && bean.isMeetGive != 1) {
                throw new Refused(FAIL, "请选择是否提供接送服务");
            }
            if (StringUtil.isEmpty(in.houseTagId)) {
                throw new Refused(FAIL, "请选择标签");
            }
            room.tagId = in.houseTagId;
            room.isQuickFix = bean.isQuickFix;
            room.isLock = bean.isLock;
            room.isMeetGive = bean.isMeetGive;
            room.houseDesc = bean.houseDesc;
            room.insideDesc = bean.insideDesc;
            room.isSaveHouseDescribe = 1;
            return saved(room, "房型描述保存成功");
        });
        server.post("rent/landlord/saveHouseFacilities", SaveHouseFacilitiesBody.class, (call, in) -> {
            Room room = room(call.landlord(), in.houseId, in.roomNameId);
            if (StringUtil.isEmpty(in.houseFacilitesRelateds)) {
                throw new Refused(FAIL, "请选择配套设施");
            }
            for (String id : in.houseFacilitesRelateds.split(",")) {
                if (facility(id) == null) {
                    throw new Refused(FAIL, "设施不存在");
                }
            }
            room.facilitesId = in.houseFacilitesRelateds;
            room.isSaveFacilites = 1;
            return saved(room, "配套设施保存成功");
        });
        server.post("rent/landlord/saveHousePriceRules", SaveHousePriceRulesBody.class, (call, in) -> savePriceRules(call.landlord(), in));
        server.post("rent/landlord/saveRoomImage", SaveRoomImageBody.class, (call, in) -> {
            Room room = room(call.landlord(), in.houseId, in.roomNameId);
            if (in.houseImages == null || !HouseEndpoints.hasImage(in.houseImages, 0)) {
                throw new Refused(FAIL, "封面必须有图");
            }
            if (!HouseEndpoints.hasImage(in.houseImages, 3)) {
                throw new Refused(FAIL, "卧室必须有图");
            }
            room.houseImages = in.houseImages;
            room.isSaveImage = 1;
            return saved(room, "房间图片保存成功");
        });

        server.get("rent/house/getRoomNameByRoomNameId", (call, in) -> {
            Room room = HouseEndpoints.room(server.store, call.landlord(), in.get("roomNameId"));
            JsonObject json = GSON.toJsonTree(room).getAsJsonObject();
            // 这个实体里的 houseImages 是字符串；图片另由 getRoomNameImage 取
            json.remove("houseImages");
            GetRoomInfoResult result = new GetRoomInfoResult();
            result.code = 1;
            result.msg = "获取成功";
            result.data = BackendServer.fromJson(json, GetRoomInfoResult.DataBean.class);
            result.data.houseTags = new ArrayList<>();
            for (HouseTag tag : tags(room.tagId)) {
                GetRoomInfoResult.DataBean.HouseTagsBean bean = new GetRoomInfoResult.DataBean.HouseTagsBean();
                bean.id = tag.id;
                bean.tagName = tag.tagName;
                result.data.houseTags.add(bean);
            }
            return result;
        });
        server.get("rent/house/getRoomNameImage", (call, in) -> {
            Room room = HouseEndpoints.room(server.store, call.landlord(), in.get("roomNameId"));
            GetRoomImageResult result = new GetRoomImageResult();
            result.code = 1;
            result.msg = "获取成功";
            result.data = new ArrayList<>();
            for (HouseImageBean image : room.houseImages) {
                GetRoomImageResult.DataBean bean = new GetRoomImageResult.DataBean();
                bean.imgName = image.imgName;
                bean.imgUrl = image.imgUrl;
                bean.imgType = String.valueOf(image.imgType);
                bean.roomNameId = room.id;
                bean.houseId = room.houseId;
                result.data.add(bean);
            }
            return result;
        });
        server.get("rent/house/getFacilitesNameByRoomName", (call, in) -> {
            Room room = HouseEndpoints.room(server.store, call.landlord(), in.get("roomNameId"));
            GetMyFacilityResult result = ok(new GetMyFacilityResult(), "获取成功");
            result.data = new ArrayList<>();
            List<String> ids = StringUtil.isEmpty(room.facilitesId) ? new ArrayList<>() : Arrays.asList(room.facilitesId.split(","));
            for (GetFacilitiesResult.DataBean group : server.store.facilities) {
                for (FacilityBean facility : group.homeFacitities) {
                    if (ids.contains(facility.id)) {
                        GetMyFacilityResult.DataBean bean = new GetMyFacilityResult.DataBean();
                        bean.id = facility.id;
                        bean.type = String.valueOf(group.homeFacititiesType);
                        bean.facilitiesName = facility.facilitiesName;
                        bean.imageUrl = facility.imageUrl;
                        bean.selectImageUrl = facility.selectImageUrl;
                        result.data.add(bean);
                    }
                }
            }
            return result;
        });
        server.get("rent/house/getPublicRoomBed", (call, in) -> {
            call.landlord();
            GetPublicRoomBed result = ok(new GetPublicRoomBed(), "获取成功");
            result.data = new ArrayList<>();
            for (GetPublicRoomBed.DataBean bed : server.store.list("publicBeds", GetPublicRoomBed.DataBean.class)) {
                if (in.get("pStatus") == null || in.get("pStatus").equals(bed.pStatus)) {
                    result.data.add(bed);
                }
            }
            return result;
        });
        server.get("rent/house/getHouseRoomNameById", (call, in) -> {
            Room room = HouseEndpoints.room(server.store, call.landlord(), in.get("roomNameId"));
            GetRoomTypeByIdResult result = ok(new GetRoomTypeByIdResult(), "获取成功");
            result.data = new ArrayList<>();
            for (JsonElement group : server.store.seed.getAsJsonArray("roomNames")) {
                if (group.getAsJsonObject().get("baseType").getAsString().equals(in.get("baseType"))) {
                    GetRoomTypeByIdResult.DataBean bean = BackendServer.fromJson(group, GetRoomTypeByIdResult.DataBean.class);
                    for (GetRoomTypeByIdResult.DataBean.HouseNamesBean name : bean.houseNames) {
                        name.roomNameId = room.id;
                    }
                    result.data.add(bean);
                }
            }
            return result;
        });
    }

    private Object saveHouseRoom(Store.Account account, SaveHouseRoomBody in) {
        Room room = room(account, in.houseId, in.roomNameId);
        SaveHouseRoomBody.WillliveRoomNameBean bean = in.willliveRoomName;
        if (StringUtil.isEmpty(bean.roomName)) {
            throw new Refused(FAIL, "请完善房型名称");
        }
        if (bean.willliveRoomBeds == null || bean.willliveRoomBeds.isEmpty()) {
            throw new Refused(FAIL, "请完善床铺信息");
        }
        if (StringUtil.isEmpty(bean.rentalArea) || Double.parseDouble(bean.rentalArea) <= 0) {
            throw new Refused(FAIL, "请完善出租面积");
        }
        if (bean.toiletType != 1 && bean.toiletType != 2) {
            throw new Refused(FAIL, "请完善卫生间类型");
        }
        if (bean.livableNumber < 1 || bean.livableNumber > 11) {
            throw new Refused(FAIL, "请完善宜居人数");
        }
        if (bean.roomNo < 1) {
            throw new Refused(FAIL, "请完善同类房型数");
        }
        room.roomName = bean.roomName;
        room.rentalArea = bean.rentalArea;
        room.toiletType = bean.toiletType;
        room.livableNumber = bean.livableNumber;
        room.roomNo = bean.roomNo;
        // 房型不带户型（卧室数 0）就不记户型
        room.willLiveHouseRoom = bean.willLiveHouseRoom == null || bean.willLiveHouseRoom.roomMumber == 0 ? null
                : BackendServer.convert(bean.willLiveHouseRoom, Layout.class);
        room.willliveRoomBeds = new ArrayList<>();
        room.bedNo = 0;
        for (SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds bed : bean.willliveRoomBeds) {
            if (bed.bedNo < 1) {
                throw new Refused(FAIL, "请填写床铺数量");
            }
            room.willliveRoomBeds.add(BackendServer.convert(bed, Bed.class));
            room.bedNo += bed.bedNo;
        }
        Bed first = room.willliveRoomBeds.get(0);
        room.bedSize = first.bedWidth + "*" + first.bedHeight;
        room.isSaveHouseBase = 1;
        return saved(room, "基本信息保存成功");
    }

    private Object savePriceRules(Store.Account account, SaveHousePriceRulesBody in) {
        Room room = room(account, in.houseId, in.roomNameId);
        SaveHousePriceRulesBody.WillliveRoomNameBean bean = in.willliveRoomName;
        if (room.rentType == 0) {
            throw new Refused(FAIL, "请先选择出租类型");
        }
        if (room.rentType != 2) {
            price(bean.timeMorningPrice, "请设置时价");
            price(bean.timeAfternoonPrice, "请设置时价");
        }
        if (room.rentType != 1) {
            price(bean.dailyPrice, "请设置日价");
        }
        if (bean.deposit < 0) {
            throw new Refused(FAIL, "押金不能为负");
        }
        room.dailyPrice = bean.dailyPrice;
        room.priceRation = bean.priceRation;
        room.timeMorningPrice = bean.timeMorningPrice;
        room.timeAfternoonPrice = bean.timeAfternoonPrice;
        room.timePriceRation = bean.timePriceRation;
        room.deposit = bean.deposit;
        room.isAddGuest = bean.isAddGuest;
        room.isCancelOrder = bean.isCancelOrder;
        room.isReceptimGuests = bean.isReceptimGuests;
        room.isClipCoupons = bean.isClipCoupons;
        room.outherAmountDes = bean.outherAmountDes;
        room.outherDes = bean.outherDes;
        room.remarks = bean.remarks;
        room.isSavePriceRule = 1;
        return saved(room, "价格规则保存成功");
    }

    private static void price(String price, String refusal) {
        try {
            if (Double.parseDouble(price) > 0) {
                return;
            }
        } catch (NullPointerException | NumberFormatException e) {
            // 没填或不是数，同下
        }
        throw new Refused(FAIL, refusal);
    }

    /**
     * 房间的一部分已保存：是否全部完成跟着变；被拒绝的房源改后重新审核
     */
    private SaveLeaseTypeResult saved(Room room, String msg) {
        room.isPerfect = room.complete() ? 1 : 0;
        for (House house : HouseEndpoints.houses(server.store)) {
            if (house.houseId.equals(room.houseId)) {
                HouseEndpoints.edited(house);
            }
        }
        SaveLeaseTypeResult result = ok(new SaveLeaseTypeResult(), msg);
        result.data = new SaveLeaseTypeResult.DataBean();
        result.data.houseId = room.houseId;
        result.data.roomNameId = room.id;
        return result;
    }

    /**
     * 房东的房间，且属于给出的房源
     */
    private Room room(Store.Account account, String houseId, String roomNameId) {
        return HouseEndpoints.room(server.store, account, houseId, roomNameId);
    }

    private FacilityBean facility(String id) {
        for (GetFacilitiesResult.DataBean group : server.store.facilities) {
            for (FacilityBean facility : group.homeFacitities) {
                if (facility.id.equals(id)) {
                    return facility;
                }
            }
        }
        return null;
    }

    private List<HouseTag> tags(String tagIds) {
        List<HouseTag> tags = new ArrayList<>();
        if (StringUtil.isNotEmpty(tagIds)) {
            List<String> ids = Arrays.asList(tagIds.split(","));
            for (Map.Entry<String, List<HouseTag>> type : server.store.tags.entrySet()) {
                for (HouseTag tag : type.getValue()) {
                    if (ids.contains(tag.id)) {
                        tags.add(tag);
                    }
                }
            }
        }
        return tags;
    }
}
