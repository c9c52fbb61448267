/*
 * Reacts to screen and boot broadcasts. A screen-off or boot-completed broadcast brings
 * StartActivity to the front, and each screen-off or screen-on broadcast is recorded in a static
 * flag.
 */
package com.galnerex.love.screen.lock.zipper.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *
 * This class receive intents from the system when the screen status changes
 * 
 *
 */
public class ScreenStateReceiver extends BroadcastReceiver {
 

    /**
     * Static, so every receiver instance and the rest of the process share one value. It starts
     * true, becomes false on screen-off and true again on screen-on.
     */
    public static boolean wasScreenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            wasScreenOn = false;
            Intent myIntent = new Intent(context, StartActivity.class);
            // A receiver's Context is not an Activity, so an activity started from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);           
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            wasScreenOn = true;
            Intent myIntent = new Intent(context, StartActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Intent myIntent = new Intent(context, StartActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        }
    }}
