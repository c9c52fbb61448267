// Stand-in for the StartApp ad network's ad, which is not rebuilt here: each call only logs,
// so a run shows when the app asks for an ad. No network, no ad content.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	private static final String TAG = "StartApp";

	public StartAppAd(Context context) {
		Log.i(TAG, "ad for " + context.getClass().getSimpleName());
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}
}
