// Stand-in for the IM client library (cn.wildfirechat): the IM connection service. The in-memory world needs no socket, so the service only keeps running once started.
package cn.wildfirechat.client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ClientService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding to this service gets no binder here, unlike the IM library's ClientService,
        // which hands back the client interface that the chat manager binds to.
        return null;
    }
}
