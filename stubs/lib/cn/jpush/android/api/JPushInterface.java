// Stand-in for JPush's client API (cn.jpush.android.api.JPushInterface): init gives the device a
// registration id, setAlias keeps the alias; both are kept in the app's SharedPreferences
// ("jpush"). Nothing is sent anywhere: there is no push server here. The constants name the
// broadcasts the push service sends to the app's receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    /** The push service's broadcasts to the app's receiver (category: the app's package). */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Extras: the device's registration id; the notification's custom fields as a JSON object. */
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush";
    private static final String REGISTRATION_ID = "registration_id";
    private static final String ALIAS = "alias";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Gives the device its registration id the first time. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(REGISTRATION_ID)) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString(REGISTRATION_ID, id).apply();
        }
    }

    /** "" until init has run. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(REGISTRATION_ID, "");
    }

    /** The sequence number only tells the (absent) result callback which call it answers. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(ALIAS, alias).apply();
    }
}
