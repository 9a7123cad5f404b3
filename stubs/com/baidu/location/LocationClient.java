// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient: the device's fix comes from
// the system property location.fix = "lat,lng,city,address"; without it no fix is handed on.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		String fix = System.getProperty("location.fix");
		if (fix == null)
			return;
		String[] p = fix.split(",", 4);
		final BDLocation location = new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), p[2], p[3]);
		for (final BDLocationListener listener : new ArrayList<>(listeners))
			handler.post(new Runnable() {
				public void run() {
					listener.onReceiveLocation(location);
				}
			});
	}

	/** Fixes not yet handed on are dropped. */
	public void stop() {
		handler.removeCallbacksAndMessages(null);
	}
}
