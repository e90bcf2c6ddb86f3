/*
 * Drives the landlord home screen: it shows day, month and total profit, a banner carousel and a
 * set of shortcuts that open other screens. Requests go out through HomePresenter with a Message
 * that carries this fragment, and replies come back through handleMessage, which branches on
 * msg.what to fill the income labels, refill the banner list or choose a house screen.
 * Pull-to-refresh and a local broadcast both lead back to the profit and banner requests, and
 * every reply or message ends the refresh animation. A two-page guide overlay is set up once the
 * view exists.
 */
package com.garvidex.owner.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.activity.AddHousingActivity;
import com.garvidex.owner.activity.HMHouseListActivity;
import com.garvidex.owner.activity.PageviewsActivity;
import com.garvidex.owner.activity.ProfitTypeListActivity;
import com.garvidex.owner.activity.TransferBalanceActivity;
import com.garvidex.owner.activity.auction.AuctionListActivity;
import com.garvidex.owner.activity.auction.HouseListActivity;
import com.garvidex.owner.activity.auction.PreviewActivity;
import com.garvidex.owner.activity.cgxd.CgxdPagerviewsActivity;
import com.garvidex.owner.activity.cgxd.OrderHouseListActivity;
import com.garvidex.owner.activity.cgxd.OrderListActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.entity.BannerBean;
import com.garvidex.owner.entity.GetBannerResult;
import com.garvidex.owner.entity.GetHouseListResult;
import com.garvidex.owner.entity.GetLandlordProfit;
import com.garvidex.owner.entity.HouseListBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HomePresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.garvidex.owner.view.banner.Banner;
import com.garvidex.owner.view.banner.BannerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment2<HomePresenter> implements IView {


    /**
     * Income labels filled by the msg.what 1 branch of handleMessage; the matching ll* containers
     * open the profit detail list for that period.
     */
    @BindView(R.id.tv_day_income)
    TextView tvDayIncome;

    @BindView(R.id.tv_month_income)
    TextView tvMonthIncome;
    @BindView(R.id.tv_all_income)
    TextView tvAllIncome;
    @BindView(R.id.ll_day_income)
    LinearLayout llDayIncome;
    @BindView(R.id.ll_month_income)
    LinearLayout llMonthIncome;
    @BindView(R.id.ll_all_income)
    LinearLayout llAllIncome;
    @BindView(R.id.btn_transfer)
    TextView btnTransfer;

    /**
     * Pull-to-refresh container; handleMessage and showMessage call finishRefresh on it, so its
     * spinner stops whether a request succeeds or not.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_add_housing)
    TextView tvAddHousing;
    @BindView(R.id.tv_start_auction)
    TextView tvStartAuction;
    @BindView(R.id.tv_pageviews)
    TextView tvFlow;
    @BindView(R.id.tv_house_list)
    TextView tvHouseList;
    @BindView(R.id.tv_upload_order)
    TextView tvUploadOrder;
    @BindView(R.id.tv_cgxd_pageviews)
    TextView tvCgxdPageviews;

    @BindView(R.id.tv_order_list)
    TextView tvOrderList;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_auctioning)
    TextView tvAuctioning;
    @BindView(R.id.tv_auction_list)
    TextView tvAuctionList;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_banner)
    Banner ivBanner;
    /**
     * Backing data for the banner carousel; it is handed to the adapter in initBanner and cleared
     * and refilled in the msg.what 4 branch before the banner is told its data changed.
     */
    List<BannerBean> mBannerBeanLis = new ArrayList<>();

    /**
     * Progress dialogs closed together when showLoading is called with isShow false; only
     * requestID 3 opens one, stored in pd2.
     */
    private ProgressDialog pd1;
    private ProgressDialog pd2;


    /**
     * llTixian and llHouse are the two areas highlighted, in that order, by the guide overlay in
     * showGuideView.
     */
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;

    @BindView(R.id.ll_cgxd)
    LinearLayout llCgxd;
    @BindView(R.id.ll_auction)
    LinearLayout llAuction;


    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Factory that stores the given name under the "name" argument key before returning the
     * fragment.
     */
    public static HomeFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        HomeFragment pageFragment = new HomeFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    @Nullable
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching, since the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.f_home, container, false);
    }

    @Override
    protected HomePresenter getPresenter() {
        // A new presenter each time it is asked for; every request this fragment makes goes
        // through this instance as mPresenter.
        return new HomePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The super call comes first so that the bound views and mPresenter used below are in
        // place.
        super.onViewCreated(view, savedInstanceState);

        tvTitle.setText(getString(R.string.home));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // A pull reloads both profit and banners; the banner request is not part of requestData,
        // so it is repeated here.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            requestData();
            mPresenter.getBannerListByType(Message.obtain(this));
        });

        refreshLayout.setPrimaryColorsId(R.color.colorPrimary, R.color.white);


        llAllIncome.setOnClickListener(onClickListener);
        llDayIncome.setOnClickListener(onClickListener);
        llMonthIncome.setOnClickListener(onClickListener);
        btnTransfer.setOnClickListener(onClickListener);
        tvStartAuction.setOnClickListener(onClickListener);
        tvFlow.setOnClickListener(onClickListener);
        tvAddHousing.setOnClickListener(onClickListener);
        tvHouseList.setOnClickListener(onClickListener);
        tvUploadOrder.setOnClickListener(onClickListener);
        tvCgxdPageviews.setOnClickListener(onClickListener);

        tvOrderList.setOnClickListener(onClickListener);
        tvPreview.setOnClickListener(onClickListener);
        tvAuctioning.setOnClickListener(onClickListener);
        tvAuctionList.setOnClickListener(onClickListener);


        // The height is fixed before the adapter is attached so the first images are laid out at
        // the final size.
        adjustBannerHight();
        initBanner();
        mPresenter.getBannerListByType(Message.obtain(this));

        showGuideView();

        // Registered here and removed in onDestroy; any local broadcast with this action triggers
        // an automatic refresh of the screen.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("action_yiju_owner_refresh_home");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
                myIntentFilter);
    }

    /**
     * Only asks for the profit summary; the reply arrives in handleMessage as msg.what 1.
     */
    @Override
    public void requestData() {
        mPresenter.getLandlordProfit(Message.obtain(this));

    }

    /**
     * Sets the banner height from the screen width divided by a fixed ratio; for a 1080-pixel-wide
     * device, 1080 / 2.4193548387096775 is 446.4, which the int cast truncates to 446.
     */
    private void adjustBannerHight() {
        final double deviceWidth = CommonUtils.deviceWidth(getActivity());
        final LinearLayout.LayoutParams ivDealBannerParams = (LinearLayout.LayoutParams) ivBanner.getLayoutParams();
        ivDealBannerParams.height = (int) (deviceWidth / 2.4193548387096775);
        ivBanner.setLayoutParams(ivDealBannerParams);
    }

    /**
     * Wires the carousel to mBannerBeanLis, loads each banner's preImg with Glide and leaves the
     * caption text blank.
     */
    private void initBanner() {
        BannerAdapter bannerAdapter = new BannerAdapter<BannerBean>(mBannerBeanLis) {
            @Override
            protected void bindTips(TextView tv, BannerBean banner) {
                tv.setText("");
            }

            @Override
            public void bindImage(ImageView imageView, BannerBean banner) {
                Glide.with(HomeFragment.this.getActivity()).load(banner.preImg).into(imageView);
            }
        };
        ivBanner.setBannerAdapter(bannerAdapter);
        // Page dots show only for more than one banner; the list is normally still empty here, and
        // the msg.what 4 branch sets this again once data arrives.
        ivBanner.setPointView(mBannerBeanLis != null && mBannerBeanLis.size() > 1);
        // Taps on a banner item are accepted but do nothing.
        ivBanner.setOnBannerItemClickListener(position -> {

        });
    }

    @Override
    public void showLoading(boolean isShow, int requestID) {
        // Only requestID 3 shows a blocking dialog (not cancelable); the other IDs show nothing.
        if (isShow) {
            switch (requestID) {
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    pd2 = ProgressDialog.show(getContext(), "", "请求数据中...", false);
                    break;
                case 4:
                    break;
                default:
                    break;
            }
        } else {
            // Hiding dismisses whichever dialogs exist and nulls them, so a repeated hide call
            // does nothing.
            if (pd1 != null) {
                pd1.dismiss();
                pd1 = null;
            }
            if (pd2 != null) {
                pd2.dismiss();
                pd2 = null;
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in onViewCreated so no broadcast reaches this fragment
        // after it is destroyed.
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Starts an automatic refresh, which runs the same refresh listener as a manual pull.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // refreshLayout is set to null when the views are unbound, so a broadcast arriving
            // after that is ignored instead of failing.
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    };


    /**
     * Only stops the refresh spinner; the message text is not displayed.
     */
    @Override
    public void showMessage(@NonNull String message) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Stops the spinner first, so it ends even when the reply reports failure.
        refreshLayout.finishRefresh();
        boolean success = false;
        // msg.obj must be a BaseEntity; only code 1 counts as success, and any other code
        // (including -10) drops the reply silently.
        BaseEntity mEntity = (BaseEntity) msg.obj;
        switch (mEntity.code) {
            case 1:
                success = true;
                break;
            case -10:
                break;
            default:
                break;
        }
        if (success) {
            switch (msg.what) {
                case 0:
                    break;

                // landlord profit summary
                case 1:
                    // The same steps run for the day, month and total values below: an empty value
                    // shows as 0.00, otherwise the string is parsed and rounded to 2 decimals, and
                    // Double.parseDouble throws NumberFormatException if the text is not numeric.
                    GetLandlordProfit getLandlordProfit = (GetLandlordProfit) mEntity;
                    String dayProfit = getLandlordProfit.data.dayProfit;

                    String day;
                    if (StringUtil.isEmpty(dayProfit)) {
                        day = "0.00";
                    } else {
                        day = ViewUtil.roundByScale((Double.parseDouble(dayProfit)), 2) + "";
                    }
                    tvDayIncome.setText("￥" + day);
                    String monProfit = getLandlordProfit.data.monProfit;

                    String month;
                    if (StringUtil.isEmpty(monProfit)) {
                        month = "0.00";
                    } else {
                        month = ViewUtil.roundByScale((Double.parseDouble(monProfit)), 2) + "";
                    }
                    tvMonthIncome.setText("￥" + month);


                    String allProfit = getLandlordProfit.data.allProfit;

                    String all;
                    if (StringUtil.isEmpty(allProfit)) {
                        all = "0.00";
                    } else {
                        all = ViewUtil.roundByScale((Double.parseDouble(allProfit)), 2) + "";
                    }
                    tvAllIncome.setText("￥" + all);


                    break;

                // incomplete houses: open the list if any, otherwise the add screen
                case 2: {
                    // Picks the screen after the Add Housing tap: a null data block or an empty or
                    // null house list opens AddHousingActivity, and one or more houses opens
                    // HMHouseListActivity.
                    GetHouseListResult results = (GetHouseListResult) mEntity;
                    GetHouseListResult.DataBean data = results.data;
                    if (data != null) {
                        List<HouseListBean> houseList = data.houseList;
                        if (houseList == null || houseList.size() <= 0) {
                            startActivity(new Intent(getActivity(), AddHousingActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), HMHouseListActivity.class));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), AddHousingActivity.class));
                    }

                    break;
                }
                case 3:
                    break;
                // banner list
                case 4:
                    // Cleared before the code check, so after a failed reply the banner ends up
                    // hidden rather than showing stale items.
                    mBannerBeanLis.clear();
                    GetBannerResult result = (GetBannerResult) msg.obj;
                    List<BannerBean> idList = result.data;
                    if (1 == result.code) {
                        if (idList != null) {
                            mBannerBeanLis.addAll(idList);
                        }
                        // Refreshes the carousel and turns page dots on only when there are at
                        // least two banners.
                        ivBanner.notifyDataHasChanged();
                        ivBanner.setPointView(mBannerBeanLis.size() > 1);
                    } else {
                        ToastUtil.showShort(result.msg);
                    }
                    // The carousel is hidden whenever no banners are left, e.g. when the server
                    // returns an empty or null list.
                    ivBanner.setVisibility(mBannerBeanLis != null && mBannerBeanLis.size() > 0 ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Shared handler for every shortcut; a click that ViewUtil.isDoubleClick reports as a double
     * click is dropped, so fast repeated taps do not open a screen twice.
     */
    private View.OnClickListener onClickListener = view -> {
        if (ViewUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_day_income:
                Intent intent1 = new Intent(getContext(), ProfitTypeListActivity.class);
                // queryType selects the period for ProfitTypeListActivity: 1 for the day, 2 for
                // the month and 3 for the total.
                intent1.putExtra("queryType", 1);
                startActivity(intent1);
                break;
            case R.id.ll_month_income:
                Intent intent2 = new Intent(getContext(), ProfitTypeListActivity.class);
                intent2.putExtra("queryType", 2);
                startActivity(intent2);
                break;
            case R.id.ll_all_income:
                Intent intent = new Intent(getContext(), ProfitTypeListActivity.class);
                intent.putExtra("queryType", 3);
                startActivity(intent);
                break;
            case R.id.btn_transfer:
                startActivity(new Intent(getContext(), TransferBalanceActivity.class));
                break;


            case R.id.tv_start_auction:
                startActivity(new Intent(getContext(), HouseListActivity.class));
                break;
            case R.id.tv_pageviews:
                startActivity(new Intent(getContext(), PageviewsActivity.class));
                break;

            case R.id.tv_add_housing: {
                // Does not navigate directly: it requests page 1 of up to 10 houses with queryFlag
                // 7, and the house-list reply handled in handleMessage decides which screen opens.
                GetListBody listBody = new GetListBody();
                listBody.page = 1;
                listBody.queryFlag = 7;
                listBody.size = 10;

                mPresenter.getNoCompleteHouseList(Message.obtain(this, listBody));
                break;
            }
            case R.id.tv_house_list:
                startActivity(new Intent(getContext(), HMHouseListActivity.class));
                break;
            case R.id.tv_upload_order:
                startActivity(new Intent(getContext(), OrderHouseListActivity.class));
                break;
            case R.id.tv_cgxd_pageviews:
                startActivity(new Intent(getContext(), CgxdPagerviewsActivity.class));
                break;


            case R.id.tv_preview: {
                Intent intent3 = new Intent(getContext(), PreviewActivity.class);
                // The same PreviewActivity serves two shortcuts; queryFlag 1 here and 2 for the
                // auctioning shortcut below select what it lists.
                intent3.putExtra("queryFlag", 1);
                startActivity(intent3);
                break;
            }

            case R.id.tv_auctioning: {
                Intent intent3 = new Intent(getContext(), PreviewActivity.class);
                intent3.putExtra("queryFlag", 2);
                startActivity(intent3);
                break;
            }
            case R.id.tv_auction_list: {
                startActivity(new Intent(getContext(), AuctionListActivity.class));
                break;
            }

            case R.id.tv_order_list:
                startActivity(new Intent(getContext(), OrderListActivity.class));
                break;


            default:
                break;

        }
    };

    /**
     * Fade animations created in showGuideView and shared by both guide pages.
     */
    private AlphaAnimation enterAnimation;
    private AlphaAnimation exitAnimation;

    /**
     * Builds a 400 ms fade in and fade out, then shows a two-page guide: the first page highlights
     * llTixian and the second llHouse, each drawn as a rectangle on a translucent background.
     * Because setEverywhereCancelable is false, a tap outside the page's own control does not
     * close it.
     */
    private void showGuideView() {
        enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(400);
        enterAnimation.setFillAfter(true);
        exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(400);
        exitAnimation.setFillAfter(true);


        NewbieGuide.with(this)
                .setLabel("listeners")//设置引导层标示区分多个引导层
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(llTixian, HighLight.Shape.RECTANGLE)//添加高亮的view
                        .setLayoutRes(R.layout.view_guide_one, R.id.iv_i_kown)//引导页布局，点击跳转下一页或者消失引导层的控件id
                        .setEverywhereCancelable(false)
                        .setBackgroundColor(getResources().getColor(R.color.translucent))
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(llHouse, HighLight.Shape.RECTANGLE)//添加高亮的view
                        .setLayoutRes(R.layout.view_guide_two, R.id.iv_i_kown)//引导页布局，点击跳转下一页或者消失引导层的控件id
                        .setEverywhereCancelable(false)
                        .setBackgroundColor(getResources().getColor(R.color.translucent))
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .show();
    }
}
