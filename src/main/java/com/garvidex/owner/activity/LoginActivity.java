/*
 * Hosts the login screen: a tab pager switching between password and SMS login pages, plus WeChat
 * and Alipay third-party login requests. The Alipay path runs in three steps. A click asks the
 * presenter for an authorization string. handleMessage case 1 then runs the Alipay authorization
 * on a worker thread and hands the outcome to a main-thread handler. That handler calls
 * requestLoginOther, and handleMessage case 2 deals with the third-party login result. A code-1
 * reply with data stores the account through SPUtils, sets the push alias and opens the main
 * screen. A local broadcast lets other screens close this activity.
 */
package com.garvidex.owner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.AuthTask;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.OtherLoginBody;
import com.garvidex.owner.constant.AppConfigConstant;
import com.garvidex.owner.entity.ALiInfoResult;
import com.garvidex.owner.entity.AuthResult;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.entity.OtherLoginResult;
import com.garvidex.owner.fragment.PassWordLoginFragment;
import com.garvidex.owner.fragment.SmsLoginFragment;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.LoginPresenter;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StatusBarUtil;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LoginActivity extends BaseActivity<LoginPresenter> implements IView {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_ali)
    ImageView ivAli;

    /**
     * Tab titles; the list's size sets the page count and its order sets the tab labels.
     */
    List<String> mTitle = new ArrayList<>();

    String identityType = "";

    private OtherLoginBody otherLoginBody = new OtherLoginBody();

    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    public static IWXAPI mWxApi;

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatusBar(this);

        mTitle.add("密码登录");
        mTitle.add("验证码登录");

        tvCancel.setOnClickListener(clickListener);
        tvRegister.setOnClickListener(clickListener);
        ivWeixin.setOnClickListener(clickListener);
        ivAli.setOnClickListener(clickListener);

        IntentFilter intentFilter = new IntentFilter();
        // Any screen that broadcasts this action locally closes the login screen; the receiver is
        // unregistered in onDestroy.
        intentFilter.addAction("action_finish_login_activity");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 builds the password login page, and every other position builds the
                // SMS login page.
                return position == 0 ? PassWordLoginFragment.newInstance(position) : SmsLoginFragment.newInstance(1);
            }

            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
    }

    /**
     * 将应用的AppID注册到微信
     */
    private void registerToWX() {
        try {
            // Created and registered only while the static field is null, so later taps reuse it.
            if (mWxApi == null) {
                //实例化
                mWxApi = WXAPIFactory.createWXAPI(this, AppConfigConstant.APP_ID, false);
                mWxApi.registerApp(AppConfigConstant.APP_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过微信发送登录请求
     */
    private void sendWXlogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_ebc_android";
        // When sendReq returns false the request was not handed to WeChat, and the user sees a
        // toast.
        boolean result = mWxApi.sendReq(req);
        if (!result) {
            ToastUtil.showShort(getString(R.string.tip_no_wechat_login));
        }
    }

    private View.OnClickListener clickListener = view -> {
        // Each tap first passes through ViewUtil's double-click check, and a tap it flags is
        // ignored.
        if (ViewUtil.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_weixin:
                registerToWX();
                sendWXlogin();
                break;
            case R.id.iv_ali:
                // An empty sorted map is sent, so the authorization string request carries no
                // parameters from this screen.
                Map<String, String> params = new TreeMap<>();
                mPresenter.getAliInfoStr(Message.obtain(this, params));
                break;
        }
    };

    private Handler mHandler;

    @Override
    public void handleMessage(@NonNull Message msg) {
        // msg.what picks the reply: 1 carries the Alipay authorization string, and 2 carries the
        // third-party login result.
        switch (msg.what) {
            case 1:
                ALiInfoResult aLiInfoResult = (ALiInfoResult) msg.obj;
                if (aLiInfoResult != null) {
                    if (aLiInfoResult.code == 1) {
                        try {
                            String payParams = aLiInfoResult.data;
                            // The handler must exist before the thread starts, because the
                            // runnable posts to mHandler; each call replaces the previous handler.
                            setZFBHandler();
                            Runnable authRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The authorization runs on a separate thread, and its result
                                    // map is sent with what 2, the case the main-thread handler
                                    // expects.
                                    Map<String, String> result = new AuthTask(LoginActivity.this).authV2(payParams, false);
                                    // Uses android.os.Message explicitly because the Message
                                    // import refers to the presenter message type.
                                    android.os.Message authMessage = new android.os.Message();
                                    authMessage.what = 2;
                                    authMessage.obj = result;
                                    mHandler.sendMessage(authMessage);
                                }
                            };
                            Thread authThread = new Thread(authRunnable);
                            authThread.start();
                        } catch (Exception e) {

                        }
                    } else {
                        ToastUtil.showShort(aLiInfoResult.msg);
                    }
                }
                break;
            case 2: //其他登录返回
                OtherLoginResult otherLoginResult = (OtherLoginResult) msg.obj;
                if (otherLoginResult != null) {
                    if (1 == otherLoginResult.code) {
                        OtherLoginResult.DataBean data = otherLoginResult.data;
                        if (data != null) {
                            // Stored login data is updated in place, or a new record is created
                            // when none is saved, before the four profile fields from the reply
                            // are copied in.
                            LoginDataResult.DataBean loginDataResult = SPUtils.getLoginDataResult();
                            if (loginDataResult == null)
                                loginDataResult = new LoginDataResult.DataBean();
                            loginDataResult.setMobile(data.getMobile());
                            loginDataResult.setNickname(data.getNickname());
                            loginDataResult.setPhoto(data.getPhoto());
                            loginDataResult.setUserAccount(data.getUserAccount());
                            SPUtils.setLoginDataResult(loginDataResult);
                            SPUtils.setLoginStatus(true);
                            // The message field of a successful reply is stored as the session id.
                            SPUtils.setSid(otherLoginResult.msg);

                            // The push alias is the user account prefixed with l, with sequence
                            // number 1.
                            JPushInterface.setAlias(this, 1, "l" + data.getUserAccount());
                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else if (-1205 == otherLoginResult.code) { //跳转绑定手机页面

                        String identifier = otherLoginResult.msg;
                        // The reply's message carries the identifier that the binding screen
                        // needs, passed along with identity type alipay.
                        Intent intent = new Intent(this, BindingMobileActivity.class);
                        intent.putExtra("identifier", identifier);
                        intent.putExtra("identityType", "alipay");
                        startActivity(intent);
                        finish();

                    } else {
                        // Any other code shows the reply message and closes the screen.
                        ToastUtil.showLong(otherLoginResult.msg);
                        finish();
                    }
                }
                break;
        }
    }

    /*支付宝授权结果处理*/
    private void setZFBHandler() {
        // Bound to the main looper, so the authorization result is handled on the UI thread even
        // though it is posted from the worker thread.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 2:
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
                                "200")) {
                            // The auth code from a successful authorization starts the backend
                            // login.
                            requestLoginOther(authResult.getAuthCode());
                        } else {
                            // 其他状态值则为授权失败
                            ToastUtil.showShort(getString(R.string.auoth_fail));
                        }
                        break;
                }
            }
        };
    }

    public void requestLoginOther(String authCode) {
        // A missing registration id falls back to an empty string and is still sent.
        String registrationID = SPUtils.getString("yi_ju_owner_jpush_registrationid", "");

        // An empty auth code leaves authCode at whatever the body held before, since the body
        // field is reused across calls.
        if (StringUtil.isNotEmpty(authCode)) {
            otherLoginBody.authCode = authCode;
        }
        // The fixed fields mark this as an Alipay login with appCode landlord and user type 1;
        // identifier stays empty at this step.
        otherLoginBody.identifier = "";
        otherLoginBody.identityType = "alipay"; //支付宝
        otherLoginBody.userType = "1";
        otherLoginBody.appCode = "landlord";
        otherLoginBody.registrationId = registrationID;
        mPresenter.otherLogin(Message.obtain(this, otherLoginBody));
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        // Drops pending authorization results so the handler does not act after the activity is
        // gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading(boolean isLoading, int requestCode) {

    }
}
