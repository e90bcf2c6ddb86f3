package backend;

import backend.BackendServer.Refused;
import com.garvidex.owner.body.CommodityBean;
import com.garvidex.owner.body.CommodityIdsBody;
import com.garvidex.owner.body.EditCommodityBody;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.body.HouseIdBean;
import com.garvidex.owner.body.ImagesBean;
import com.garvidex.owner.body.SaveCommdityBody;
import com.garvidex.owner.entity.GetCommodityDetailsResult;
import com.garvidex.owner.entity.GetCommodityListResult;
import com.garvidex.owner.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.ok;

/**
 * 商品（rent/commodity/*）：房东给已上线的房屋上传一批商品（每个房屋各存一份），按状态列出，下线（已下线的
 * 再上线），删除已下线的，看详情，修改；新上传和修改过的商品都要等平台审核。起始数据是 seed.json 的
 * commodities。房屋取自 HouseEndpoints 的当前数据
 */
public class CommodityEndpoints implements BackendServer.Endpoints {

    /**
     * status：1 待审核 2 审核拒绝（remarks 为原因）3 审核通过；isOnline：0 未上线 1 已上线 2 已下线
     */
    static final int PENDING = 1;
    static final int REFUSED = 2;
    static final int PASSED = 3;
    static final int ONLINE = 1;
    static final int OFFLINE = 2;

    /**
     * 一件商品：某房东某房屋下的；amount/dateAmount 为房客的总浏览数和今日浏览数
     */
    public static class Commodity {
        public String id;
        public String houseId;
        public String userAccount;
        public String commodityName;
        public int commodityType;
        public String typeDescribe;
        public String commodityDescribe;
        public List<ImagesBean> commodityImages;
        public int status;
        public int isOnline;
        public String remarks;
        public int amount;
        public int dateAmount;
    }

    private BackendServer server;
    /**
     * 商品属于哪份数据：reset 换了 Store，就从新 Store 的起始数据重新装
     */
    private Store loaded;
    private List<Commodity> commodities;
    private int lastId;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.post("rent/commodity/saveCommdity", SaveCommdityBody.class, (call, in) -> save(call.landlord(), in));
        server.post("rent/commodity/getCommodityList", GetListBody.class, (call, in) -> list(call.landlord(), in));
        server.post("rent/commodity/onlineCommodity", CommodityIdsBody.class, (call, in) -> online(call.landlord(), in));
        server.post("rent/commodity/deleteCommodity", CommodityIdsBody.class, (call, in) -> delete(call.landlord(), in));
        server.get("rent/commodity/getCommodityDetails", (call, in) -> details(call.landlord(), in.get("commodityId")));
        server.post("rent/commodity/editCommodity", EditCommodityBody.class, (call, in) -> edit(call.landlord(), in));
    }

    private List<Commodity> commodities() {
        if (loaded != server.store) {
            loaded = server.store;
            commodities = loaded.list("commodities", Commodity.class);
            lastId = 0;
            for (Commodity commodity : commodities) {
                lastId = Math.max(lastId, Integer.parseInt(commodity.id));
            }
        }
        return commodities;
    }

    private Object save(Store.Account account, SaveCommdityBody in) {
        if (in.houseIds == null || in.houseIds.isEmpty()) {
            throw new Refused(FAIL, "请选择房屋");
        }
        if (in.willliveCommodities == null || in.willliveCommodities.isEmpty()) {
            throw new Refused(FAIL, "请添加商品");
        }
        for (HouseIdBean houseId : in.houseIds) {
            if (HouseEndpoints.house(server.store, account, houseId.houseId).isOnline != ONLINE) {
                throw new Refused(FAIL, "房屋未上线，不能上传商品");
            }
        }
        for (SaveCommdityBody.WillliveCommoditiesBean item : in.willliveCommodities) {
            check(item.commodityName, item.commodityType, item.typeDescribe, item.commodityDescribe, item.commodityImages);
        }
        // 新的排在前面：每个房屋各一份，和列表的顺序（新的在上）一致
        for (HouseIdBean houseId : in.houseIds) {
            for (SaveCommdityBody.WillliveCommoditiesBean item : in.willliveCommodities) {
                Commodity commodity = new Commodity();
                commodities().add(0, commodity);
                commodity.id = String.valueOf(++lastId);
                commodity.houseId = houseId.houseId;
                commodity.userAccount = account.userAccount;
                commodity.commodityName = item.commodityName;
                commodity.commodityType = item.commodityType;
                commodity.typeDescribe = item.typeDescribe;
                commodity.commodityDescribe = item.commodityDescribe;
                commodity.commodityImages = images(item.commodityImages);
                commodity.status = PENDING;
            }
        }
        return ok("上传成功，请等待平台审核");
    }

    /**
     * queryFlag：1 已上线 2 已下线 3 待审核 4 审核拒绝 0 全部
     */
    private Object list(Store.Account account, GetListBody in) {
        List<GetCommodityListResult.DataBean.CommodityListBean> rows = new ArrayList<>();
        for (Commodity commodity : commodities()) {
            if (commodity.userAccount.equals(account.userAccount) && shows(commodity, in.queryFlag)) {
                GetCommodityListResult.DataBean.CommodityListBean row = new GetCommodityListResult.DataBean.CommodityListBean();
                row.commodityId = commodity.id;
                row.commodityName = commodity.commodityName;
                row.imgUrl = commodity.commodityImages.isEmpty() ? null : commodity.commodityImages.get(0).imgUrl;
                row.status = commodity.status;
                row.isOnline = commodity.isOnline;
                row.remarks = commodity.remarks;
                row.amount = commodity.amount;
                row.dateAmount = commodity.dateAmount;
                rows.add(row);
            }
        }
        GetCommodityListResult result = ok(new GetCommodityListResult(), "获取成功");
        result.data = new GetCommodityListResult.DataBean();
        result.data.totalSize = rows.size();
        result.data.commodityList = BackendServer.page(rows, in.page, in.size > 0 ? in.size : 10);
        return result;
    }

    private static boolean shows(Commodity commodity, int queryFlag) {
        switch (queryFlag) {
            case 0:
                return true;
            case 1:
                return commodity.isOnline == ONLINE;
            case 2:
                return commodity.isOnline == OFFLINE;
            case 3:
                return commodity.status == PENDING;
            case 4:
                return commodity.status == REFUSED;
            default:
                throw new Refused(FAIL, "查询类型错误");
        }
    }

    /**
     * 已上线的下线；已下线的再上线（审核通过的才有这两种状态）
     */
    private Object online(Store.Account account, CommodityIdsBody in) {
        List<Commodity> chosen = chosen(account, in);
        for (Commodity commodity : chosen) {
            if (commodity.status != PASSED) {
                throw new Refused(FAIL, "商品“" + commodity.commodityName + "”未通过审核");
            }
        }
        for (Commodity commodity : chosen) {
            commodity.isOnline = commodity.isOnline == ONLINE ? OFFLINE : ONLINE;
        }
        return ok(chosen.get(0).isOnline == OFFLINE ? "下线成功" : "上线成功");
    }

    private Object delete(Store.Account account, CommodityIdsBody in) {
        List<Commodity> chosen = chosen(account, in);
        for (Commodity commodity : chosen) {
            if (commodity.isOnline == ONLINE) {
                throw new Refused(FAIL, "商品“" + commodity.commodityName + "”在线，请先下线");
            }
        }
        commodities().removeAll(chosen);
        return ok("删除成功");
    }

    private Object details(Store.Account account, String commodityId) {
        Commodity commodity = commodity(account, commodityId);
        GetCommodityDetailsResult result = ok(new GetCommodityDetailsResult(), "获取成功");
        result.data = new CommodityBean();
        result.data.id = commodity.id;
        result.data.commodityName = commodity.commodityName;
        result.data.commodityType = commodity.commodityType;
        result.data.typeDescribe = commodity.typeDescribe;
        result.data.commodityDescribe = commodity.commodityDescribe;
        result.data.commodityImages = images(commodity.commodityImages);
        return result;
    }

    /**
     * 改过的商品下线并重新进审核（审核拒绝的这样重新提交）
     */
    private Object edit(Store.Account account, EditCommodityBody in) {
        CommodityBean dto = in.willliveCommodityDto;
        if (dto == null) {
            throw new Refused(FAIL, "请求参数错误");
        }
        Commodity commodity = commodity(account, dto.id);
        check(dto.commodityName, dto.commodityType, dto.typeDescribe, dto.commodityDescribe, dto.commodityImages);
        commodity.commodityName = dto.commodityName;
        commodity.commodityType = dto.commodityType;
        commodity.typeDescribe = dto.typeDescribe;
        commodity.commodityDescribe = dto.commodityDescribe;
        commodity.commodityImages = images(dto.commodityImages);
        commodity.status = PENDING;
        commodity.isOnline = 0;
        commodity.remarks = null;
        return ok("修改成功，请等待平台审核");
    }

    private void check(String name, int type, String typeDescribe, String describe, List<ImagesBean> images) {
        if (StringUtil.isEmpty(name)) {
            throw new Refused(FAIL, "请完善名称");
        }
        if (type < 1 || type > 5) {
            throw new Refused(FAIL, "请选择商品类别");
        }
        if (StringUtil.isEmpty(typeDescribe)) {
            throw new Refused(FAIL, type == 2 || type == 3 ? "请完善种类" : "请完善原材料");
        }
        if (StringUtil.isEmpty(describe)) {
            throw new Refused(FAIL, "请完善描述");
        }
        if (images == null || images.isEmpty()) {
            throw new Refused(FAIL, "请添加图片");
        }
        // 图片须已传到 OSS：地址的最后一段是 easyhouse 桶 house_img/ 下的对象名
        for (ImagesBean image : images) {
            String url = image.imgUrl == null ? "" : image.imgUrl;
            if (!server.store.objects.containsKey("easyhouse/house_img/" + url.substring(url.lastIndexOf('/') + 1))) {
                throw new Refused(FAIL, "图片未上传");
            }
        }
    }

    private static List<ImagesBean> images(List<ImagesBean> from) {
        List<ImagesBean> images = new ArrayList<>();
        for (ImagesBean image : from) {
            images.add(new ImagesBean(image.imgName, image.imgUrl));
        }
        return images;
    }

    private List<Commodity> chosen(Store.Account account, CommodityIdsBody in) {
        if (in.commodityDtoIds == null || in.commodityDtoIds.isEmpty()) {
            throw new Refused(FAIL, "请选择商品");
        }
        List<Commodity> chosen = new ArrayList<>();
        for (CommodityIdsBody.CommodityDtoIdsBean id : in.commodityDtoIds) {
            chosen.add(commodity(account, id.commodityId));
        }
        return chosen;
    }

    private Commodity commodity(Store.Account account, String id) {
        for (Commodity commodity : commodities()) {
            if (commodity.id.equals(id) && commodity.userAccount.equals(account.userAccount)) {
                return commodity;
            }
        }
        throw new Refused(FAIL, "商品不存在");
    }
}
