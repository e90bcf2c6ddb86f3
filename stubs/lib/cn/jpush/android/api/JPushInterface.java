// Stand-in for JPush's client API (cn.jpush.android.api.JPushInterface): init gives the device a
// registration id and, as the push service does, broadcasts it to the app's receiver; setAlias
// keeps the alias; both are kept in the app's SharedPreferences ("jpush"). Nothing is sent off the
// device: there is no push server here. The constants name the push service's broadcasts.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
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

    /** Gives the device its registration id the first time and sends it to the app's receiver. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(REGISTRATION_ID)) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString(REGISTRATION_ID, id).apply();
            context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                    .addCategory(context.getPackageName()).putExtra(EXTRA_REGISTRATION_ID, id));
        }
    }

    /** The sequence number only tells the (absent) result callback which call it answers. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(ALIAS, alias).apply();
    }
}
