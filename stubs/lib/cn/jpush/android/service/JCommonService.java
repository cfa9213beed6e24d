// Stand-in for JPush's JCommonService: the service the push SDK runs in. The stand-in push service
// runs nothing, so the service offers no binding.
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
