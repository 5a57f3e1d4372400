// Stand-in for the Baidu location SDK's LocationClient: once started, reports to its listeners the location named by the System property "valroro.location" ("lat,lng,province,city"), else a plain default (Beijing).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    static final String SETTING = "valroro.location";
    private static final String DEFAULT = "39.915,116.404,北京市,北京市";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** The fix arrives later on the main thread, to the listeners registered by then. */
    public void start() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = read();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation read() {
        String[] parts = System.getProperty(SETTING, DEFAULT).split(",", -1);
        if (parts.length < 4) {
            parts = DEFAULT.split(",");
        }
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts[2].trim(), parts[3].trim(), BDLocation.TypeNetWorkLocation);
    }
}
