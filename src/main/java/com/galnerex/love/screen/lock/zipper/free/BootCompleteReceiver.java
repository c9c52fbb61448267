/*
 * Starts LockScreenService on any broadcast it receives, unless "checkboxPref" in the
 * "SettingPreference" store is false.
 */
package com.galnerex.love.screen.lock.zipper.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences settings = context.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		// The default of true means the service starts even if the setting was never saved.
		boolean checked = settings.getBoolean("checkboxPref", true);
		
		if (checked) { 
			Intent myIntent = new Intent(context, LockScreenService.class); 
			context.startService(myIntent); 
		} 
	}

}
