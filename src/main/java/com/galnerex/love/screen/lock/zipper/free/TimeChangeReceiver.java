package com.galnerex.love.screen.lock.zipper.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Registered by StartActivity for ACTION_TIME_TICK: refreshes the time and date once a minute.
 */
public class TimeChangeReceiver extends BroadcastReceiver {

	private TimeAndDateSetter timeAndDateSetter;

	public TimeChangeReceiver(TextView aTimeText, TextView aDateTextView) {
		timeAndDateSetter = new TimeAndDateSetter(aTimeText, aDateTextView);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		timeAndDateSetter.setTimeAndDate();
	}
}
