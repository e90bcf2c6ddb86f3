// Stand-in for Alipay's com.alipay.sdk.app.AuthTask (alipaysdk-android 15.8.40) in the host here: it
// gives the answer the Alipay app gives to an app-auth info string, for the Alipay account signed
// in on this device. Why: the real AuthTask reaches the Alipay app only when a package signed with
// Alipay's own key is installed, and otherwise falls back to Alipay's servers
// (mobilegw.alipay.com); under Robolectric it has neither and answers
// {resultStatus=4000, memo=系统繁忙，请稍后再试} for any info string, and Robolectric cannot shadow it
// (its obfuscated bytecode fails instrumentation). AuthTask is the only Alipay class the app uses,
// so the pom leaves the AAR out.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    /**
     * The Alipay account signed in on this device (the backend replacement takes the auth code as
     * the Alipay user, see seed.json's thirdBindings note).
     */
    private static final String ACCOUNT = "ali-landlord";

    public AuthTask(Activity activity) {
    }

    /**
     * resultStatus 9000 with result_code 200 and the auth code for an app-auth info string
     * (apiname com.alipay.account.auth, app_id, pid, target_id); 4000 for anything else.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> info = new HashMap<>();
        for (String pair : String.valueOf(authInfo).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                info.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Map<String, String> result = new HashMap<>();
        if (!"com.alipay.account.auth".equals(info.get("apiname")) || info.get("app_id") == null
                || info.get("pid") == null || info.get("target_id") == null) {
            result.put("resultStatus", "4000");
            result.put("memo", "系统繁忙，请稍后再试");
            result.put("result", "");
            return result;
        }
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&app_id=" + info.get("app_id") + "&auth_code=" + ACCOUNT
                + "&scope=" + info.get("scope") + "&user_id=2088" + Math.abs(ACCOUNT.hashCode()));
        return result;
    }
}
