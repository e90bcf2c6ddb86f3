package backend;

import backend.BackendServer.Refused;
import com.garvidex.owner.body.GetMessageListBody;
import com.garvidex.owner.entity.GetMessageListResult;
import com.garvidex.owner.entity.GetMessageTypeResult;
import com.garvidex.owner.entity.MessageDataBean;
import com.garvidex.owner.entity.MessageListBean;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.ok;

/**
 * 主界面各页：消息类别（带未读数）、消息列表、标为已读（首页的收益合计由 WalletEndpoints 答，未完成的房源由 HouseEndpoints 答）
 */
public class MainScreenEndpoints implements BackendServer.Endpoints {

    private BackendServer server;
    /**
     * 消息的已读状态会变：随 store 一起重新装起（reset 换了新的 store）
     */
    private Store loaded;
    private List<MessageListBean> messages;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.get("rent/message/getWillliveNoticeType", (call, in) -> noticeTypes(call.landlord(), in.get("queryFlag")));
        server.post("rent/message/sysNoticeList", GetMessageListBody.class, (call, in) -> noticeList(call.landlord(), in));
        server.get("rent/message/readSysNotice", (call, in) -> readNotice(call.landlord(), in.get("noticeId")));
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
