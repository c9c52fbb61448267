package com.galnerex.love.screen.lock.zipper.free;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps ScreenStateReceiver registered while it runs: the system sends screen off and on only
 * to receivers registered at run time.
 */
public class LockScreenService extends Service {

	private ScreenStateReceiver screenStateReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		screenStateReceiver = new ScreenStateReceiver();
		registerReceiver(screenStateReceiver, filter);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenStateReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
