/*
 * Handles WeChat SDK callbacks for this app and turns a successful WeChat authorization into a
 * server login. onCreate passes the incoming intent to the shared API object, which calls back
 * onReq or onResp. An approved auth reply supplies a one-time code, which requestLoginOther packs
 * with fixed fields and the saved push registration id, signs and posts. The request runs on an io
 * thread and its result arrives on the main thread. A success saves the profile and session and
 * opens the main screen, a -1205 reply opens mobile binding, and other replies show the server
 * message.
 */
package com.garvidex.owner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.garvidex.owner.MainActivity;
import com.garvidex.owner.activity.BindingMobileActivity;
import com.garvidex.owner.activity.LoginActivity;
import com.garvidex.owner.body.OtherLoginBody;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.entity.OtherLoginResult;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.SingUtil;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe 微信相关
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * One body per activity instance. requestLoginOther fills, signs and sends it.
     */
    private OtherLoginBody otherLoginBody;

    public WXEntryActivity() {
        otherLoginBody = new OtherLoginBody();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on LoginActivity.mWxApi having been created before WeChat opens this activity;
        // the SDK then calls onReq or onResp on this instance.
        LoginActivity.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            // Brings up the app's own launch activity when WeChat hands over a non-null message.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
        }
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            // Only a WXAppExtendObject payload is shown, as a short toast of its extInfo text.
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        int type = resp.getType();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only type 1 is treated as an auth reply: it is cast to SendAuth.Resp to read the
                // one-time code. Other successful types just close.
                if (type == 1) {
                    String code = ((SendAuth.Resp) resp).code;
                    requestLoginOther(code);
                } else {
                    finish();
                }
                break;
            // Every error code listed here, and any unknown one in default, closes the activity
            // without telling the user.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                finish();
                break;
            case BaseResp.ErrCode.ERR_BAN:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    public void requestLoginOther(String authCode) {
        // Push registration id saved earlier, or the default when none is stored, so the server
        // can tie pushes to this device.
        String registrationId = SPUtils.getString("yi_ju_owner_jpush_registrationid", "");
        // An empty code leaves authCode with whatever value the body already holds.
        if (StringUtil.isNotEmpty(authCode)) {
            otherLoginBody.authCode = authCode;
        }
        otherLoginBody.identifier = "";
        otherLoginBody.identityType = "weixin";
        otherLoginBody.userType = "1";
        otherLoginBody.appCode = "landlord";
        otherLoginBody.registrationId = registrationId;
        // Runs after every field is set, so any new field must be assigned above this call.
        SingUtil.bodyAddSing(otherLoginBody);
        // The request runs on an io thread, while results are delivered on the main thread, where
        // toasts and startActivity are allowed.
        RetrofitFactory.getInstance().getServer().otherLogin(otherLoginBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OtherLoginResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OtherLoginResult otherLoginResult) {
                if (otherLoginResult != null) {
                    if (1 == otherLoginResult.code) {
                        //登录成功
                        OtherLoginResult.DataBean data = otherLoginResult.data;
                        if (data != null) {
                            // Updates the saved login data where it exists, so only these four
                            // fields change and the rest are kept.
                            LoginDataResult.DataBean loginDataResult = SPUtils.getLoginDataResult();
                            if (loginDataResult == null) {
                                loginDataResult = new LoginDataResult.DataBean();
                            }
                            loginDataResult.setMobile(data.getMobile());
                            loginDataResult.setNickname(data.getNickname());
                            loginDataResult.setPhoto(data.getPhoto());
                            loginDataResult.setUserAccount(data.getUserAccount());
                            SPUtils.setLoginDataResult(loginDataResult);
                            SPUtils.setLoginStatus(true);
                            // On success the msg field carries the session id, not a message.
                            SPUtils.setSid(otherLoginResult.msg);
                            // Local broadcast, seen only by receivers in this app that are
                            // registered for this action.
                            Intent intent = new Intent("action_finish_login_activity");
                            LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(intent);
                            //分别表示设置的上下文，序列（可以是自己定义的）和别名（绑定相应的帐号就可以直接推到这个帐号（或是这台手机上登录过的这个帐号））
                            JPushInterface.setAlias(WXEntryActivity.this, 1, "l" + data.getUserAccount());
                            // The main screen opens first and this activity then finishes, so Back
                            // does not return to it.
                            Intent intent1 = new Intent(WXEntryActivity.this, MainActivity.class);
                            startActivity(intent1);
                            WXEntryActivity.this.finish();
                        }
                    } else if (-1205 == otherLoginResult.code) {
                        // For -1205 the msg field carries the identifier. It goes to the binding
                        // screen together with the "weixin" identity type.
                        String identifier = otherLoginResult.msg;
                        Intent intent2 = new Intent(WXEntryActivity.this, BindingMobileActivity.class);
                        intent2.putExtra("identifier", identifier);
                        intent2.putExtra("identityType", "weixin");
                        WXEntryActivity.this.startActivity(intent2);
                        WXEntryActivity.this.finish();
                    } else {
                        // Any other code shows the server's msg text and closes.
                        ToastUtil.showLong(otherLoginResult.msg);
                        WXEntryActivity.this.finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures show the throwable's message, then close the
                // activity.
                ToastUtil.showLong(e.getMessage());
                WXEntryActivity.this.finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
