package backend;

import backend.BackendServer.Refused;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.CancelOrderBody;
import com.garvidex.owner.body.GetOrderListBody;
import com.garvidex.owner.entity.GetFractionByOrderResult;
import com.garvidex.owner.entity.GetOrderListResult;
import com.garvidex.owner.entity.OrderBean;
import com.garvidex.owner.utils.StringUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.ok;

/**
 * 订单和评价（rent/orders/*、rent/houseEvaluation/*）：房客在房东房源上下的订单（起始数据 orders）和他们的评价
 * （evaluations）。订单状态 0 待收款 1 待处理 2 待入住 3 已完成 4 已评价 5 退款中 6 已取消；列表的 orderStatus
 * 为 "7" 时是全部订单。房东只能接或拒（cancelOrderMode "1"）待处理的订单，只能取消（"2"）待入住的订单，
 * 拒单和取消都要写原因，之后订单为已取消并带着原因
 */
public class OrderEndpoints implements BackendServer.Endpoints {

    static final String PENDING = "1";
    static final String WAIT_CHECK_IN = "2";
    static final String CANCELLED = "6";
    static final String ALL = "7";
    static final String MODE_REFUSE = "1";
    static final String MODE_CANCEL = "2";

    private BackendServer server;
    /**
     * 订单和评价属于哪一份数据：reset 换了 Store 就从它的起始数据重新装
     */
    private Store loadedFrom;
    private List<OrderBean.OrderListBean> orders;
    private List<GetFractionByOrderResult.DataBean> evaluations;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.post("rent/orders/getOrderList", GetOrderListBody.class, (call, in) -> orderList(call.landlord(), in));
        server.get("rent/orders/acceptOrder", (call, in) -> accept(order(call.landlord(), in.get("orderId"))));
        server.post("rent/orders/cancelOrder", CancelOrderBody.class, (call, in) -> cancel(order(call.landlord(), in.orderId), in));
        server.get("rent/houseEvaluation/getFractionByOrder", (call, in) -> fraction(order(call.landlord(), in.get("orderId"))));
    }

    private void load() {
        if (loadedFrom != server.store) {
            loadedFrom = server.store;
            orders = loadedFrom.list("orders", OrderBean.OrderListBean.class);
            evaluations = loadedFrom.list("evaluations", GetFractionByOrderResult.DataBean.class);
        }
    }

    /**
     * 房东的订单，按状态（"7" 全部），新下的在前；page 从 1 起
     */
    private Object orderList(Store.Account landlord, GetOrderListBody in) {
        load();
        List<OrderBean.OrderListBean> mine = new ArrayList<>();
        for (OrderBean.OrderListBean order : orders) {
            if (order.landlordAccount.equals(landlord.userAccount)
                    && (ALL.equals(in.orderStatus) || order.orderStatus.equals(in.orderStatus))) {
                mine.add(order);
            }
        }
        mine.sort(Comparator.comparingLong((OrderBean.OrderListBean order) -> order.orderTime).reversed());
        GetOrderListResult result = ok(new GetOrderListResult(), "获取成功");
        result.data = new OrderBean();
        result.data.ordercount = mine.size();
        result.data.orderList = BackendServer.page(mine, in.page, in.size);
        return result;
    }

    private OrderBean.OrderListBean order(Store.Account landlord, String orderId) {
        load();
        for (OrderBean.OrderListBean order : orders) {
            if (order.orderId.equals(orderId) && order.landlordAccount.equals(landlord.userAccount)) {
                return order;
            }
        }
        throw new Refused(FAIL, "订单不存在");
    }

    private Object accept(OrderBean.OrderListBean order) {
        if (!PENDING.equals(order.orderStatus)) {
            throw new Refused(FAIL, "该订单不是待处理订单，不能接单");
        }
        order.orderStatus = WAIT_CHECK_IN;
        return ok("接单成功");
    }

    private BaseEntity cancel(OrderBean.OrderListBean order, CancelOrderBody in) {
        String msg;
        if (MODE_REFUSE.equals(in.cancelOrderMode)) {
            if (!PENDING.equals(order.orderStatus)) {
                throw new Refused(FAIL, "该订单不是待处理订单，不能拒单");
            }
            msg = "已拒单";
        } else if (MODE_CANCEL.equals(in.cancelOrderMode)) {
            if (!WAIT_CHECK_IN.equals(order.orderStatus)) {
                throw new Refused(FAIL, "只有待入住的订单可以取消");
            }
            msg = "订单已取消";
        } else {
            throw new Refused(FAIL, "取消方式错误");
        }
        if (StringUtil.isEmpty(in.cancelOrderReason)) {
            throw new Refused(FAIL, "请填写原因");
        }
        order.orderStatus = CANCELLED;
        order.isCancel = "1";
        order.cancelOrderReason = in.cancelOrderReason;
        return ok(msg);
    }

    private Object fraction(OrderBean.OrderListBean order) {
        for (GetFractionByOrderResult.DataBean evaluation : evaluations) {
            if (evaluation.orderId.equals(order.orderId)) {
                GetFractionByOrderResult result = ok(new GetFractionByOrderResult(), "获取成功");
                result.data = evaluation;
                return result;
            }
        }
        throw new Refused(FAIL, "该订单还没有评价");
    }
}
