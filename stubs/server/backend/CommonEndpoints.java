/*
 * Registers handlers on the given BackendServer for version checks, areas by parent id, active
 * banners by type and app, tags by type, facilities and feedback, each reading the shared
 * server.store; appVersion sets flagType by comparing the caller's version with
 * store.newestVersion and store.minVersion, and addFeedback checks content and mobile before
 * appending a timestamped Feedback.
 */
package backend;

import backend.BackendServer.Refused;
import com.garvidex.owner.body.AppVersionBody;
import com.garvidex.owner.body.RequestFeedbackBody;
import com.garvidex.owner.entity.BannerBean;
import com.garvidex.owner.entity.FindAreaByParentId;
import com.garvidex.owner.entity.GetBannerResult;
import com.garvidex.owner.entity.GetFacilitiesResult;
import com.garvidex.owner.entity.GetTagByTypeResult;
import com.garvidex.owner.entity.UpdateDataBean;
import com.garvidex.owner.utils.StringUtil;

import java.util.ArrayList;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.ok;

/**
 * 公共接口：版本更新、地区、横幅、房源标签、设施、意见反馈
 */
public class CommonEndpoints implements BackendServer.Endpoints {

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.post("rent/appVersion", AppVersionBody.class, (call, in) -> appVersion(in));
        server.get("rent/area/findAreaByParentId", (call, in) -> {
            FindAreaByParentId result = ok(new FindAreaByParentId(), "获取成功");
            result.data = new ArrayList<>();
            for (Store.Area area : server.store.areas) {
                if (area.parentId.equals(in.get("parentId"))) {
                    FindAreaByParentId.DataBean item = new FindAreaByParentId.DataBean();
                    item.id = area.id;
                    item.name = area.name;
                    result.data.add(item);
                }
            }
            return result;
        });
        server.get("rent/banner/bannerListByType", (call, in) -> {
            GetBannerResult result = ok(new GetBannerResult(), "获取成功");
            result.data = new ArrayList<>();
            for (BannerBean banner : server.store.banners) {
                if ("1".equals(banner.status) && banner.type.equals(in.get("type")) && banner.app.equals(in.get("app"))) {
                    result.data.add(banner);
                }
            }
            return result;
        });
        server.get("rent/tag/getTagByType", (call, in) -> {
            GetTagByTypeResult result = ok(new GetTagByTypeResult(), "获取成功");
            result.data = new ArrayList<>();
            if (server.store.tags.containsKey(in.get("tagType"))) {
                result.data.addAll(server.store.tags.get(in.get("tagType")));
            }
            return result;
        });
        server.get("rent/facilities/getFacilities", (call, in) -> {
            GetFacilitiesResult result = ok(new GetFacilitiesResult(), "获取成功");
            result.data = server.store.facilities;
            return result;
        });
        server.post("rent/feedback/addFeedback", RequestFeedbackBody.class, (call, in) -> addFeedback(call.landlord(), in));
    }

    /**
     * flagType：0 强制更新（低于最低可用版本）1 可选更新 2 已是最新
     */
    private Object appVersion(AppVersionBody in) {
        UpdateDataBean result = ok(new UpdateDataBean(), "获取成功");
        result.data = BackendServer.convert(server.store.newestVersion, UpdateDataBean.DataBean.class);
        if (in.appVersion >= result.data.appVersion) {
            result.data.flagType = 2;
        } else if (in.appVersion < server.store.minVersion) {
            result.data.flagType = 0;
        } else {
            result.data.flagType = 1;
        }
        return result;
    }

    private Object addFeedback(Store.Account account, RequestFeedbackBody in) {
        if (StringUtil.isEmpty(in.content)) {
            throw new Refused(FAIL, "请输入反馈内容");
        }
        AccountEndpoints.checkMobile(in.mobile);
        Store.Feedback feedback = new Store.Feedback();
        feedback.userAccount = account.userAccount;
        feedback.content = in.content;
        feedback.mobile = in.mobile;
        feedback.type = in.type;
        feedback.status = in.status;
        feedback.createDate = System.currentTimeMillis();
        server.store.feedbacks.add(feedback);
        return ok("提交成功");
    }
}
