/*
 * Lets the user pick the zipper theme by tapping one of two images. Each tap shows an ad, saves
 * "selecttheme" in the "SettingPreference" store read by StartActivity, and closes the screen.
 */
package com.galnerex.love.screen.lock.zipper.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ThemeActivity extends Activity {
	SharedPreferences prefs;
	
	private StartAppAd startAppAd;
	
	@SuppressLint("NewApi")
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true); 
		setContentView(R.layout.activity_theme);
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		
		ImageView woodtheme = findViewById(R.id.woodtheme);  
		ImageView whitetheme = findViewById(R.id.whitetheme);  
		// A short hint, since the tiles have no other label in the code.
		Toast.makeText(this, "Tap to select Theme", Toast.LENGTH_SHORT).show();
		
		startAppAd = new StartAppAd(this);
		// Each tile stores its theme number: 2 for white and 1 for wood. StartActivity maps these
		// to IMAGE_ZIP and IMAGE_UNZIP. commit writes synchronously, so the choice is saved
		// before finish.
		whitetheme.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				startAppAd.showAd();
				startAppAd.loadAd();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selecttheme", 2);
				editor.commit();
				finish();
				
			}
		});
		woodtheme.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				startAppAd.showAd();
				startAppAd.loadAd();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("selecttheme", 1);
				editor.commit();
				finish();
				
			}
		});

	}
	/**
	 * Passes the activity's resume and pause on to the ad object.
	 */
	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	/**
	 * Back closes the screen without writing "selecttheme", so the current theme stays.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
