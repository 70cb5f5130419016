/*
 * An empty bound service whose onBind returns null, so clients can't bind.
 */
package cn.brimetec.chat.kit;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PreloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
