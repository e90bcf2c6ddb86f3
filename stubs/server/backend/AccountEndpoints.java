package backend;

import com.garvidex.owner.body.BindingMobileBody;
import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.body.OtherLoginBody;
import com.garvidex.owner.body.RequestPasswordLoginBody;
import com.garvidex.owner.body.RequestRegisterBody;
import com.garvidex.owner.body.RequestSmsLoginBody;
import com.garvidex.owner.body.SavaUserInfoBody;
import com.garvidex.owner.body.SetNewPasswordBody;
import com.garvidex.owner.entity.ALiInfoResult;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.entity.OtherLoginResult;
import com.garvidex.owner.entity.RegisterDataResult;
import com.garvidex.owner.utils.StringUtil;
import backend.BackendServer.Refused;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.ok;

/**
 * 账号（usersys/*）：验证码、注册、密码或验证码登录、登出、找回密码、修改资料、微信/支付宝登录和绑定手机
 */
public class AccountEndpoints implements BackendServer.Endpoints {

    /**
     * 验证码类型：0 登录 1 注册 44 找回密码 45 第三方登录绑定手机
     */
    static final String SMS_LOGIN = "0";
    static final String SMS_REGISTER = "1";
    static final String SMS_FORGOT = "44";
    static final String SMS_BIND = "45";

    /**
     * 第三方登录的身份未绑定手机号
     */
    static final int NOT_BOUND = -1205;

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.post("usersys/sendVerifyCode", GetSmsBody.class, (call, in) -> sendVerifyCode(in));
        server.post("usersys/register", RequestRegisterBody.class, (call, in) -> register(in));
        server.put("usersys/login", JsonObject.class, (call, in) -> login(call, in));
        server.get("usersys/logout", (call, in) -> {
            call.landlord();
            server.store.sessions.remove(call.sid());
            return ok("退出成功");
        });
        server.put("usersys/user/forgotPwd", SetNewPasswordBody.class, (call, in) -> forgotPwd(in));
        server.put("usersys/user/modifyUser", SavaUserInfoBody.class, (call, in) -> modifyUser(call.landlord(), in));
        server.post("usersys/thirdLogin", OtherLoginBody.class, (call, in) -> thirdLogin(in));
        server.post("usersys/bindMobile", BindingMobileBody.class, (call, in) -> bindMobile(in));
        server.get("usersys/getAliPayInfoStr", (call, in) -> aliPayInfo());
    }

    private Object sendVerifyCode(GetSmsBody in) {
        checkMobile(in.mobile);
        Store.Account account = server.store.accountByMobile(in.mobile);
        switch (String.valueOf(in.type)) {
            case SMS_REGISTER:
                if (account != null) {
                    throw new Refused(FAIL, "该手机号已注册");
                }
                break;
            case SMS_LOGIN:
            case SMS_FORGOT:
                if (account == null) {
                    throw new Refused(FAIL, "该手机号未注册");
                }
                break;
            case SMS_BIND:
                break;
            default:
                throw new Refused(FAIL, "验证码类型错误");
        }
        server.sendSms(in.mobile, in.type);
        return ok("验证码已发送");
    }

    private Object register(RequestRegisterBody in) {
        checkMobile(in.mobile);
        if (StringUtil.isEmpty(in.password)) {
            throw new Refused(FAIL, "请设置密码");
        }
        if (server.store.accountByMobile(in.mobile) != null) {
            throw new Refused(FAIL, "该手机号已注册");
        }
        server.useSms(in.mobile, SMS_REGISTER, in.verifyCode);
        Store.Account account = newAccount(in.mobile, in.password);
        account.registrationId = in.registrationId;
        return ok(new RegisterDataResult(), "注册成功");
    }

    /**
     * 密码登录（loginType 2）和验证码登录（loginType 1）共用一个路径，按 loginType 读成各自的 body
     */
    private Object login(BackendServer.Call call, JsonObject json) {
        JsonElement loginType = json.get("loginType");
        String type = loginType == null ? "" : loginType.getAsString();
        Store.Account account;
        String registrationId;
        if ("1".equals(type)) {
            RequestSmsLoginBody in = call.read(json, RequestSmsLoginBody.class);
            checkMobile(in.mobile);
            account = server.store.accountByMobile(in.mobile);
            if (account == null) {
                throw new Refused(FAIL, "该手机号未注册");
            }
            server.useSms(in.mobile, SMS_LOGIN, in.verifyCode);
            registrationId = in.registrationId;
        } else if ("2".equals(type)) {
            RequestPasswordLoginBody in = call.read(json, RequestPasswordLoginBody.class);
            account = server.store.accountByMobile(in.mobileOrEmailOrName);
            if (account == null) {
                account = server.store.account(in.mobileOrEmailOrName);
            }
            if (account == null || !account.password.equals(in.password)) {
                throw new Refused(FAIL, "账号或密码错误");
            }
            registrationId = in.registrationId;
        } else {
            throw new Refused(FAIL, "登录方式错误");
        }
        account.registrationId = registrationId;
        LoginDataResult result = ok(new LoginDataResult(), session(account));
        result.data = account.data();
        return result;
    }

    private Object forgotPwd(SetNewPasswordBody in) {
        checkMobile(in.mobile);
        if (StringUtil.isEmpty(in.newPassword)) {
            throw new Refused(FAIL, "请设置新密码");
        }
        if (!in.newPassword.equals(in.retypePassword)) {
            throw new Refused(FAIL, "两次输入的密码不一致");
        }
        Store.Account account = server.store.accountByMobile(in.mobile);
        if (account == null) {
            throw new Refused(FAIL, "该手机号未注册");
        }
        server.useSms(in.mobile, SMS_FORGOT, in.verifyCode);
        account.password = in.newPassword;
        return ok("密码重置成功");
    }

    private Object modifyUser(Store.Account account, SavaUserInfoBody in) {
        if (StringUtil.isEmpty(in.nickname)) {
            throw new Refused(FAIL, "请输入昵称");
        }
        account.nickname = in.nickname;
        if (!StringUtil.isEmpty(in.photo)) {
            account.photo = in.photo;
        }
        return ok("修改成功");
    }

    /**
     * 微信/支付宝登录：替身把授权码当作对方平台的用户标识（identifier = identityType_授权码）；
     * 已绑定的身份登录，未绑定的回 -1205，msg 为 identifier
     */
    private Object thirdLogin(OtherLoginBody in) {
        if (!"weixin".equals(in.identityType) && !"alipay".equals(in.identityType)) {
            throw new Refused(FAIL, "不支持的登录方式");
        }
        if (StringUtil.isEmpty(in.authCode)) {
            throw new Refused(FAIL, "授权失败");
        }
        String identifier = in.identityType + "_" + in.authCode;
        for (Store.Binding binding : server.store.bindings) {
            if (binding.identityType.equals(in.identityType) && binding.identifier.equals(identifier)) {
                Store.Account account = server.store.account(binding.userAccount);
                account.registrationId = in.registrationId;
                return otherLoginResult(account);
            }
        }
        throw new Refused(NOT_BOUND, identifier);
    }

    /**
     * 第三方身份绑定手机号：手机号没有账号就以它开一个，再绑定并登录
     */
    private Object bindMobile(BindingMobileBody in) {
        checkMobile(in.mobile);
        if (StringUtil.isEmpty(in.identifier) || StringUtil.isEmpty(in.identityType)) {
            throw new Refused(FAIL, "授权信息缺失，请重新登录");
        }
        server.useSms(in.mobile, SMS_BIND, in.verifyCode);
        Store.Account account = server.store.accountByMobile(in.mobile);
        if (account == null) {
            account = newAccount(in.mobile, in.password);
        }
        Store.Binding binding = new Store.Binding();
        binding.identityType = in.identityType;
        binding.identifier = in.identifier;
        binding.userAccount = account.userAccount;
        server.store.bindings.add(binding);
        return otherLoginResult(account);
    }

    /**
     * 支付宝 AuthTask 用的授权信息串（target_id 每次不同）
     */
    private Object aliPayInfo() {
        ALiInfoResult result = ok(new ALiInfoResult(), "获取成功");
        result.data = "apiname=com.alipay.account.auth&app_id=2021000000000001&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000001"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id="
                + UUID.randomUUID().toString().replace("-", "");
        return result;
    }

    private OtherLoginResult otherLoginResult(Store.Account account) {
        OtherLoginResult result = ok(new OtherLoginResult(), session(account));
        result.data = BackendServer.convert(account.data(), OtherLoginResult.DataBean.class);
        return result;
    }

    /**
     * 开一个会话，返回 sid
     */
    private String session(Store.Account account) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        server.store.sessions.put(sid, account.userAccount);
        return sid;
    }

    private Store.Account newAccount(String mobile, String password) {
        Store.Account account = new Store.Account();
        account.userAccount = "yj" + (10000001 + server.store.accounts.size());
        account.mobile = mobile;
        account.password = password;
        account.nickname = "房东" + mobile.substring(mobile.length() - 4);
        account.photo = "";
        server.store.accounts.add(account);
        return account;
    }

    static void checkMobile(String mobile) {
        if (StringUtil.isEmpty(mobile)) {
            throw new Refused(FAIL, "请输入手机号");
        }
        if (!mobile.matches("^[1][3-9][0-9]{9}$")) {
            throw new Refused(FAIL, "请输入正确的手机号");
        }
    }
}
