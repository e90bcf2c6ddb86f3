/*
 * Fills a RecyclerView of rental orders. onBindViewHolder reads one OrderListBean per row, writes
 * its text fields, then chooses which action buttons show according to orderStatus. Button
 * visibility lives only in the recycled MViewHolder, so each status branch calls a holder method
 * that sets all ten toggled views, and later steps in the same bind may overwrite what that method
 * chose. All six action buttons share one click listener supplied by the caller, and each button
 * carries its row's order as the view tag. queryFlag is fixed per adapter and switches the rows to
 * a status-only layout when it equals "7".
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.garvidex.owner.R;
import com.garvidex.owner.entity.OrderBean;
import com.garvidex.owner.utils.DateUtil;
import com.garvidex.owner.utils.GlideImageLoaderUtil;
import com.garvidex.owner.utils.StringUtil;

import java.util.Date;
import java.util.List;

public class HouseOrderListAdapter extends RecyclerView.Adapter<HouseOrderListAdapter.MViewHolder> {
    private LayoutInflater inflater;
    private List<OrderBean.OrderListBean> mList;
    private View.OnClickListener onClickListener;
    private Context context;
    /**
     * Compared only with "7" in onBindViewHolder. Any other value, including null, keeps the
     * per-status buttons.
     */
    private String queryFlag;

    /**
     * The list is kept by reference, so whatever the caller's list holds at bind time is what the
     * rows show.
     */
    public HouseOrderListAdapter(List<OrderBean.OrderListBean> list, Context context, View.OnClickListener onClickListener,String queryFlag) {
        inflater = LayoutInflater.from(context);
        this.mList = list;
        this.onClickListener = onClickListener;
        this.context = context;
        this.queryFlag = queryFlag;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_house_order_list, parent, false);
        MViewHolder mViewHolder = new MViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // A null entry skips the whole bind, so a recycled holder keeps the text and buttons of
        // the order it showed before.
        OrderBean.OrderListBean orderItem = mList.get(position);
        if (orderItem != null) {
            String flag = orderItem.orderStatus;
            String finalState = "";
            // orderTime is wrapped in a Date and shown down to the second, as year/month/day
            // hour:minute:second.
            String time = DateUtil.formatDate(new Date(orderItem.orderTime), "yyyy/MM/dd HH:mm:ss");
            String endCheckIn = orderItem.endCheckIn;
            String rentType=orderItem.rentTypeName;
            String payMethod = "";
            // payMode codes "0" to "3" each map to a fixed label. Any other code, or null, leaves
            // payMethod empty, and the pay line below then shows no text.
            if ("0".equals(orderItem.payMode)) {
                payMethod = "余额";
            } else if ("1".equals(orderItem.payMode)) {
                payMethod = "微信";
            } else if ("2".equals(orderItem.payMode)) {
                payMethod = "支付宝";
            } else if ("3".equals(orderItem.payMode)) {
                payMethod = "银行卡";
            }

            holder.tvOrderId.setText("订单编号:" + orderItem.orderId);
            holder.tvOrderTime.setText(time);
            GlideImageLoaderUtil.displayDefalutImage(context, orderItem.imgUrl, holder.ivImage);
            holder.tvHouseDetail.setText(orderItem.cityName + "/" + orderItem.houseName + "/" + orderItem.roomName);
            // The start value and the end value are joined with a "-".
            String checkin = orderItem.startCheckIn + "-";
            // hourly rentals only show the time part of the end date
            if ("时租".equals(rentType)&&StringUtil.isNotEmpty(endCheckIn)){
               // Keeps everything from index 11 on, so a 19-character value keeps its last 8
               // characters. endCheckIn needs at least 11 characters here, or substring throws.
               endCheckIn= endCheckIn.substring(11,endCheckIn.length());
            }
            holder.tvCheckInTime.setText(checkin+endCheckIn);
            holder.tvRentType.setText(orderItem.rentTypeName + "/" + orderItem.roomNameNo);
            holder.tvPayMethod.setText(StringUtil.isNotEmpty(payMethod) ? "支付方式: " + payMethod : "");
            String areaName = orderItem.areaName;
            // The parts are concatenated with no separator. Only the area is optional; province,
            // city and house address are always appended.
            holder.tvAddress.setText(orderItem.provinceName + orderItem.cityName + (StringUtil.isNotEmpty(areaName) ? areaName : "") + orderItem.houseAddress);
            // Status "5" shows shouldRefundAmount instead of shouldPayAmount, so an order in that
            // status displays the amount going back.
            holder.tvMoney.setText("￥" + ("5".equals(flag) ? orderItem.shouldRefundAmount : orderItem.shouldPayAmount));
            holder.tvCancelReason.setText(StringUtil.isEmpty(orderItem.cancelOrderReason) ? "" : orderItem.cancelOrderReason);
            // Statuses "0" to "6" each pick one holder layout and a state label. Any other status
            // calls none of them, so the buttons keep whatever visibility the recycled holder last
            // had, and the label is blank.
            if ("0".equals(flag)) {
                holder.showWaitPayView();//'待收款'
                finalState = "待收款";
            } else if ("1".equals(flag)) {
                holder.showWaitHandleView();//'待处理'
                finalState = "待处理";
            } else if ("2".equals(flag)) {
                holder.showWaitCheckInView();//'待入住'
                finalState = "待入住";
            } else if ("3".equals(flag)) {
                holder.showOrderCompleteView(false);//'已完成'
                finalState = "已完成";
            } else if ("4".equals(flag)) {
                holder.showOrderCompleteView(true);//'已评价'
                finalState = "已评价";
            } else if ("5".equals(flag)) {
                holder.showRefundView();//'退款中'
                finalState = "退款中";
            } else if ("6".equals(flag)) {
                holder.showOrderCancelView();//'已取消'
                finalState = "已取消";
            }
            // The label is always set, but every per-status method hides tvOrderState. It only
            // appears when showAllOrderView runs below.
            holder.tvOrderState.setText(finalState);
            // Runs after the status branch and replaces all of that branch's visibility choices,
            // hiding every action button. showState is false only for status "0".
            if ("7".equals(queryFlag)){
                holder.showAllOrderView(!"0".equals(flag));
            }
            // Runs last, so it overrides every earlier visibility of tvPayMethod. The pay line is
            // VISIBLE unless the cancel reason equals exactly the text compared here; in that case
            // it is INVISIBLE and still takes its space. As a result, the GONE set for status "0"
            // or by showAllOrderView(false) never survives a bind.
            holder.tvPayMethod.setVisibility("超时未支付取消".equals(orderItem.cancelOrderReason)?View.INVISIBLE:View.VISIBLE);
            // The tag is the order bean itself, so the shared listener can read getTag() to know
            // which order was tapped and the view id to know which action. Tag and listener are
            // reset on every bind, so a recycled button never points at an old order.
            holder.tv_receive.setTag(orderItem);
            holder.tv_receive.setOnClickListener(onClickListener);
            holder.tv_refuse.setTag(orderItem);
            holder.tv_refuse.setOnClickListener(onClickListener);
            holder.tv_cancel_order.setTag(orderItem);
            holder.tv_cancel_order.setOnClickListener(onClickListener);
            holder.tv_connect_tenant.setTag(orderItem);
            holder.tv_connect_tenant.setOnClickListener(onClickListener);
            holder.tv_look_evaluate.setTag(orderItem);
            holder.tv_look_evaluate.setOnClickListener(onClickListener);
            holder.tv_contact_customer_service.setTag(orderItem);
            holder.tv_contact_customer_service.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called to read from it.
        return mList == null ? 0 : mList.size();
    }

   /**
    * Holds the row views. ButterKnife.bind in the constructor fills the annotated fields through
    * HouseOrderListAdapter$MViewHolder_ViewBinding. Every show method sets the same ten views, so
    * a row rebound for a new status carries no visibility over from its previous one.
    */
   static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.iv_image)
        YLCircleImageView ivImage;
        @BindView(R.id.tv_house_detail)
        TextView tvHouseDetail;
        @BindView(R.id.tv_check_in_time)
        TextView tvCheckInTime;
        @BindView(R.id.tv_rent_type)
        TextView tvRentType;
        @BindView(R.id.tv_pay_method)
        TextView tvPayMethod;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_receive)
        TextView tv_receive;
        @BindView(R.id.tv_refuse)
        TextView tv_refuse;
        @BindView(R.id.tv_cancel_order)
        TextView tv_cancel_order;
        @BindView(R.id.tv_connect_tenant)
        TextView tv_connect_tenant;
        @BindView(R.id.tv_look_evaluate)
        TextView tv_look_evaluate;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_contact_customer_service)
        TextView tv_contact_customer_service;
        @BindView(R.id.tv_cancel_reason)
        TextView tvCancelReason;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;

        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Status "0": hides all ten views, including the pay line, though onBindViewHolder later
         * makes the pay line visible or invisible again.
         */
        public void showWaitPayView() {
            tv_receive.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
            tv_cancel_order.setVisibility(View.GONE);
            tv_connect_tenant.setVisibility(View.GONE);
            tv_look_evaluate.setVisibility(View.GONE);
            tv_contact_customer_service.setVisibility(View.GONE);
            tvCancelReason.setVisibility(View.GONE);
            tvOrderState.setVisibility(View.GONE);
            tvPayMethod.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
        }

        /**
         * Status "1": shows only the receive and refuse buttons, plus the pay line.
         */
        public void showWaitHandleView() {
            tv_receive.setVisibility(View.VISIBLE);
            tv_refuse.setVisibility(View.VISIBLE);
            tv_cancel_order.setVisibility(View.GONE);
            tv_connect_tenant.setVisibility(View.GONE);
            tv_look_evaluate.setVisibility(View.GONE);
            tv_contact_customer_service.setVisibility(View.GONE);
            tvCancelReason.setVisibility(View.GONE);
            tvOrderState.setVisibility(View.GONE);
            tvPayMethod.setVisibility(View.VISIBLE);
            tvEvaluate.setVisibility(View.GONE);
        }

        /**
         * Status "2": shows the cancel-order and connect-tenant buttons, plus the pay line.
         */
        public void showWaitCheckInView() {
            tv_receive.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
            tv_cancel_order.setVisibility(View.VISIBLE);
            tv_connect_tenant.setVisibility(View.VISIBLE);
            tv_look_evaluate.setVisibility(View.GONE);
            tv_contact_customer_service.setVisibility(View.GONE);
            tvCancelReason.setVisibility(View.GONE);
            tvOrderState.setVisibility(View.GONE);
            tvPayMethod.setVisibility(View.VISIBLE);
            tvEvaluate.setVisibility(View.GONE);
        }

        /**
         * Statuses "3" and "4" share this layout. showEvaluate is true only for "4" and decides
         * whether tv_look_evaluate appears.
         */
        public void showOrderCompleteView(boolean showEvaluate) {
            tv_receive.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
            tv_cancel_order.setVisibility(View.GONE);
            tv_connect_tenant.setVisibility(View.GONE);
            tv_look_evaluate.setVisibility(showEvaluate?View.VISIBLE:View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            tv_contact_customer_service.setVisibility(View.GONE);
            tvCancelReason.setVisibility(View.GONE);
            tvOrderState.setVisibility(View.GONE);
            tvPayMethod.setVisibility(View.VISIBLE);
        }

        /**
         * Status "5": the customer-service button is the only action shown.
         */
        public void showRefundView() {
            tv_receive.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
            tv_cancel_order.setVisibility(View.GONE);
            tv_connect_tenant.setVisibility(View.GONE);
            tv_look_evaluate.setVisibility(View.GONE);
            tv_contact_customer_service.setVisibility(View.VISIBLE);
            tvCancelReason.setVisibility(View.GONE);
            tvOrderState.setVisibility(View.GONE);
            tvPayMethod.setVisibility(View.VISIBLE);
            tvEvaluate.setVisibility(View.GONE);
        }

        /**
         * Status "6": shows the cancel reason in place of any action button.
         */
        public void showOrderCancelView() {
            tv_receive.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
            tv_cancel_order.setVisibility(View.GONE);
            tv_connect_tenant.setVisibility(View.GONE);
            tv_look_evaluate.setVisibility(View.GONE);
            tv_contact_customer_service.setVisibility(View.GONE);
            tvCancelReason.setVisibility(View.VISIBLE);
            tvOrderState.setVisibility(View.GONE);
            tvPayMethod.setVisibility(View.VISIBLE);
            tvEvaluate.setVisibility(View.GONE);
        }

        /**
         * The queryFlag "7" layout: no action buttons, but it shows the cancel reason and the
         * status label, which every other show method hides.
         */
        public void showAllOrderView(boolean showState) {
            tv_receive.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
            tv_cancel_order.setVisibility(View.GONE);
            tv_connect_tenant.setVisibility(View.GONE);
            tv_look_evaluate.setVisibility(View.GONE);
            tv_contact_customer_service.setVisibility(View.GONE);
            tvCancelReason.setVisibility(View.VISIBLE);
            tvOrderState.setVisibility(View.VISIBLE);
            tvPayMethod.setVisibility(showState?View.VISIBLE:View.GONE);
            tvEvaluate.setVisibility(View.GONE);
        }
    }

}
