// Stand-in for JCore's cn.jpush.android.service.JCommonService, the service the app extends so
// that the push SDK can run in its process. With no push server here it has nothing to serve.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
