/*
 * Shows the owner's profile page: a header with avatar and nickname taken from stored login data,
 * a banner carousel, and rows that open other screens. onViewCreated sizes the banner, wires one
 * shared click listener to every row, registers a local broadcast receiver that refreshes the
 * header, and binds the banner adapter to mBannerBeanLis. Each onResume asks MinePresenter for
 * banners with type 3 and app 1. The reply arrives in handleMessage, which refills that same list
 * in place and tells the banner to redraw, so the adapter is never replaced. The receiver is
 * unregistered in onDestroyView.
 */
package com.garvidex.owner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.activity.EvaluateManageActivity;
import com.garvidex.owner.activity.FeedbackActivity;
import com.garvidex.owner.activity.HtmlNomalActivity;
import com.garvidex.owner.activity.LoginActivity;
import com.garvidex.owner.activity.SettingActivity;
import com.garvidex.owner.activity.SmartLockActivity;
import com.garvidex.owner.activity.UserInfoActivity;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.constant.AppConstant;
import com.garvidex.owner.entity.BannerBean;
import com.garvidex.owner.entity.GetBannerResult;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.MinePresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.DialogUtil;
import com.garvidex.owner.utils.GlideImageLoaderUtil;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.garvidex.owner.view.banner.Banner;
import com.garvidex.owner.view.banner.BannerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 我的
 */
public class MineFragment extends BaseFragment2<MinePresenter> implements IView {
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_banner)
    Banner ivBanner;
    @BindView(R.id.tv_smart_lock)
    TextView tvSmartLock;
    @BindView(R.id.tv_evaluation_management)
    TextView tvEvaluationManagement;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_contact_customer_service)
    TextView tvContactCustomerService;
    @BindView(R.id.tv_go_to_user_app)
    TextView tvGoToUserApp;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    /**
     * Backing list shared with the banner adapter built in initBanner. handleMessage clears and
     * refills it instead of assigning a new list, because the adapter holds this exact instance.
     */
    List<BannerBean> mBannerBeanLis = new ArrayList<>();


    /**
     * Stores name under the "name" argument key; nothing in this class reads it back.
     */
    public static MineFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup contentView) {
        return inflater.inflate(R.layout.f_mine, contentView, false);
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustBannerHight();
        // Every row shares onClickListener, which dispatches on the view id, so a view wired here
        // also needs a matching case there.
        ivSetting.setOnClickListener(onClickListener);
        ivIcon.setOnClickListener(onClickListener);
        tvFeedback.setOnClickListener(onClickListener);
        tvSmartLock.setOnClickListener(onClickListener);
        tvGoToUserApp.setOnClickListener(onClickListener);
        tvContactCustomerService.setOnClickListener(onClickListener);
        tvEvaluationManagement.setOnClickListener(onClickListener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_user_info");
        // Each "action_update_user_info" broadcast re-reads the stored login data into the header.
        // It is removed in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
        // On first creation the banner list is still empty; banner data only arrives after the
        // request sent in onResume.
        setUserInfo();
        initBanner();
    }


    /**
     * The adapter reads directly from mBannerBeanLis, loads each item's preImg with Glide and
     * blanks the tip text. Page dots show only when more than one banner exists, and item clicks
     * are accepted but do nothing.
     */
    private void initBanner() {
        BannerAdapter bannerAdapter = new BannerAdapter<BannerBean>(mBannerBeanLis) {
            @Override
            protected void bindTips(TextView tv, BannerBean o) {
                tv.setText("");
            }

            @Override
            public void bindImage(ImageView imageView, BannerBean o) {
                Glide.with(getActivity()).load(o.preImg).into(imageView);
            }

        };
        ivBanner.setBannerAdapter(bannerAdapter);
        ivBanner.setPointView(mBannerBeanLis != null && mBannerBeanLis.size() > 1);
        ivBanner.setOnBannerItemClickListener(new Banner.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {
    }


    /**
     * Banners are fetched again on every resume, so returning from another screen reloads them.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBanner();
    }

    /**
     * Request parameters go into a TreeMap, so the keys stay in sorted order (app before type).
     * The presenter replies through handleMessage with this fragment as the target.
     */
    private void getBanner() {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", "3");
        map.put("app", "1");
        mPresenter.getBannerListByType(Message.obtain(this, map));

    }


    /**
     * Sets the banner height from the device width using the 375:158 ratio. For example, a 750 px
     * wide screen gives 750 / 2.3734 = 316 px. The cast requires the banner's parent to be a
     * LinearLayout.
     */
    private void adjustBannerHight() {
        // 宽高比 375:158
        int deviceWidth = CommonUtils.deviceWidth(getActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBanner.getLayoutParams();
        layoutParams.height = (int) (deviceWidth / 2.3734177215189876);
        ivBanner.setLayoutParams(layoutParams);
    }


    /**
     * Fills the header from stored login data. It leaves the views untouched when no login data is
     * stored or the fragment is detached, for example when a broadcast arrives after detach. When
     * the login flag is false, it passes an empty url with the default avatar drawable and clears
     * the name.
     */
    private void setUserInfo() {
        LoginDataResult.DataBean loginDataResult = SPUtils.getLoginDataResult();
        if (loginDataResult == null) return;
        if (getActivity() == null) {
            return;
        }
        if (SPUtils.getLoginStatus()) {
            // 已登陆
            String nickName = loginDataResult.getNickname();
            GlideImageLoaderUtil.displayRoundImage(getActivity(), loginDataResult.getPhoto(),
                    ivIcon, 10, R.mipmap.mine_header_default);
            // A missing or empty nickname shows as blank text.
            tvName.setText(StringUtil.isNotEmpty(nickName) ? nickName : "");
        } else {
            // 未登陆
            GlideImageLoaderUtil.displayRoundImage(getActivity(), "",
                    ivIcon, 10, R.mipmap.mine_header_default);
            tvName.setText("");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the other app's package is not installed,
     * leaving packageInfo null. That case opens the download page in HtmlNomalActivity. If the
     * package is installed, its launcher intent is started; when that intent is null, nothing
     * happens.
     */
    private void changeApp() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo("com.garvidex.user", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            // 下载应用
            Intent intent = new Intent(getActivity(), HtmlNomalActivity.class);
            intent.putExtra("url", AppConstant.HTML_FANGKE_APP_DOWNLOAD_HTML);
            intent.putExtra("title", getString(R.string.user_app_download));
            startActivity(intent);
        } else {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.garvidex.user");
            if (intent != null) {
                ToastUtil.showShort("您已切换到房客App");
                getActivity().startActivity(intent);
            }
        }

    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setUserInfo();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getActivity() can be null once the fragment is detached, and LocalBroadcastManager needs
        // a Context.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * 点击
     */
    private View.OnClickListener onClickListener = view -> {
        // A tap that ViewUtil.isDoubleClick reports as a repeat is dropped, so a fast second tap
        // does not open a screen twice.
        if (ViewUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // The avatar opens login when the stored login flag is false and the profile screen
            // otherwise.
            case R.id.iv_icon:
                if (!SPUtils.getLoginStatus()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_contact_customer_service:
                DialogUtil.showConnectWeDialog(getActivity());
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.tv_go_to_user_app:
                changeApp();
                break;
            case R.id.tv_smart_lock:
                startActivity(new Intent(getActivity(), SmartLockActivity.class));
                break;
            case R.id.tv_evaluation_management:
                startActivity(new Intent(getActivity(), EvaluateManageActivity.class));
                break;
            default:
                break;
        }
    };

    /**
     * Every reply is treated as a banner result, because getBanner is the only request this
     * fragment sends. Code 1 means success: the list is replaced (a null data leaves it empty) and
     * the dots follow the new count. Any other code shows the server's msg as a toast.
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        GetBannerResult result = (GetBannerResult) msg.obj;
        List<BannerBean> data = result.data;
        if (1 == result.code) {
            mBannerBeanLis.clear();
            if (data != null) {
                mBannerBeanLis.addAll(data);
            }
            ivBanner.setPointView(mBannerBeanLis.size() > 1);
            ivBanner.notifyDataHasChanged();
        } else {
            ToastUtil.showShort(result.msg);
        }
    }

    /**
     * No-op, like showLoading below: this screen shows no loading state or presenter messages.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading(boolean isShow, int msgCode) {

    }
}
