/*
 * Exercises WeChat and Alipay login from the login screen and checks which screen follows and what
 * login data the preferences hold. tapWeChat makes starting WeChat fail, so the app shows its
 * not-installed toast. weChatAnswers then sends a SendAuth response through the SDK's
 * MMessageActV2 as if it came from WeChat's package, which opens WXEntryActivity. after waits for
 * a screen to finish and returns the one it started, and bind fills the binding screen with a
 * mobile and the SMS code the backend issued for it. Before each test the static WeChat API is
 * cleared and a fresh login screen is launched.
 */
package com.garvidex.owner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.EditText;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.constant.AppConfigConstant;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * WeChat and Alipay login and binding a mobile after them, from the login
 * screen; WeChat's answer is delivered as WeChat sends it, Alipay's comes from the AuthTask stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    private LoginActivity login;

    @Before
    public void loginScreen() {
        Host.backend();
        // a new process: the WeChat API made with an earlier test's application is gone
        LoginActivity.mWxApi = null;
        login = Host.launch(LoginActivity.class);
    }

    /**
     * WeChat's part: its answer to the SendAuth request, sent the way the WeChat app sends it
     * (the SDK's MMessageActV2 from package com.tencent.mm to our .wxapi.WXEntryActivity).
     */
    private static WXEntryActivity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_ebc_android";
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle that the receiving activity reads
        // back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is this app's own package, so the message is delivered to its
        // WXEntryActivity.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + AppConfigConstant.APP_ID;
        args.bundle = bundle;
        // The wrapper reports com.tencent.mm as its package, so the message goes out with WeChat's
        // package as its sender.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        // This returns the WXEntryActivity that the send started.
        return Host.next();
    }

    /**
     * Taps the WeChat button on a phone without WeChat: starting WeChat's screen fails.
     */
    private void tapWeChat() {
        // With activity checking on, Robolectric throws when an intent resolves to no activity, as
        // WeChat's does here. The app takes that as WeChat missing. Checking is turned off again
        // so later starts are not checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Host.click(login.findViewById(R.id.iv_weixin));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    private static <T extends Activity> T after(Activity screen) {
        // Waiting until the screen is finishing means the screen it starts has already been
        // recorded.
        Host.idleUntil(screen::isFinishing);
        return Host.next();
    }

    private static void bind(BindingMobileActivity binding, String mobile) {
        ((EditText) binding.findViewById(R.id.et_acount)).setText(mobile);
        Host.click(binding.findViewById(R.id.tv_send_sms));
        // The code is read from the backend once it has been issued for that mobile, not typed as
        // a known value.
        Host.idleUntil(() -> BackendServer.smsCode(mobile) != null);
        ((EditText) binding.findViewById(R.id.et_sms_code)).setText(BackendServer.smsCode(mobile));
        // The agreement toggle must be ticked, or confirm is refused, as
        // bindingChecksItsInputAndTheCode shows.
        Host.click(binding.findViewById(R.id.iv_on_off));
        Host.click(binding.findViewById(R.id.tv_confirm));
    }

    @Test
    public void weChatLoginOfABoundAccountOpensTheMainScreen() {
        tapWeChat();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-landlord");
        assertTrue(after(entry) instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertTrue(SPUtils.getLoginStatus());
        assertEquals("13800138000", SPUtils.getLoginDataResult().getMobile());
    }

    @Test
    public void weChatLoginOfAnUnboundAccountBindsAMobileFirst() {
        tapWeChat();
        BindingMobileActivity binding = after(weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-new"));
        // The identifier is the login type joined to the code: "weixin_" plus "wx-new".
        assertEquals("weixin_wx-new", binding.getIntent().getStringExtra("identifier"));

        bind(binding, "13900000001");
        assertTrue(after(binding) instanceof MainActivity);
        assertEquals("13900000001", SPUtils.getLoginDataResult().getMobile());

        // the next WeChat login of that account goes straight in
        SPUtils.setLoginStatus(false);
        // Only the stored login flag is cleared. The same code now leads to the main screen with
        // no binding step, so the binding made above was kept.
        assertTrue(after(weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-new")) instanceof MainActivity);
    }

    @Test
    public void aCancelledWeChatLoginJustCloses() {
        tapWeChat();
        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(entry.isFinishing());
        // A cancelled answer finishes the entry screen and starts nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void alipayLoginBindsAMobileOnceThenOpensTheMainScreen() {
        // Alipay's answer arrives with no further step in the test, so the tap alone ends in the
        // binding screen once login finishes.
        Host.click(login.findViewById(R.id.iv_ali));
        BindingMobileActivity binding = after(login);
        assertEquals("alipay", binding.getIntent().getStringExtra("identityType"));

        bind(binding, Host.MOBILE);
        assertTrue(after(binding) instanceof MainActivity);
        assertEquals("李房东", SPUtils.getLoginDataResult().getNickname());

        LoginActivity again = Host.launch(LoginActivity.class);
        // The account is bound now, so a second login screen goes straight to the main screen.
        Host.click(again.findViewById(R.id.iv_ali));
        assertTrue(after(again) instanceof MainActivity);
    }

    @Test
    public void bindingChecksItsInputAndTheCode() {
        tapWeChat();
        BindingMobileActivity binding = after(weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-new"));

        Host.click(binding.findViewById(R.id.tv_confirm));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) binding.findViewById(R.id.et_acount)).setText("1380013800");
        // A ten-digit number is refused when the code is requested.
        Host.click(binding.findViewById(R.id.tv_send_sms));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) binding.findViewById(R.id.et_acount)).setText(Host.MOBILE);
        ((EditText) binding.findViewById(R.id.et_sms_code)).setText("000000");
        Host.click(binding.findViewById(R.id.tv_confirm));
        assertEquals("请阅读并同意平台协议", ShadowToast.getTextOfLatestToast());
        Host.click(binding.findViewById(R.id.iv_on_off));
        Host.click(binding.findViewById(R.id.tv_confirm));
        // The wrong-code toast comes after the reply arrives, hence idleUntil. The screen stays
        // open.
        Host.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!binding.isFinishing());
    }
}
