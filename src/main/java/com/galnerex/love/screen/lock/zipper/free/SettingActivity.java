package com.galnerex.love.screen.lock.zipper.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class SettingActivity extends Activity {
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);

		CheckBox checkBox1 = findViewById(R.id.checkBox1);
		// The lock screen is on unless the user has cleared this checkbox, as
		// BootCompleteReceiver reads it.
		checkBox1.setChecked(prefs.getBoolean("checkboxPref", true));
		setLockService(checkBox1.isChecked());
		checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("checkboxPref", isChecked);
				editor.commit();
				setLockService(isChecked);
			}
		});
		findViewById(R.id.openscreenlock).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, StartActivity.class));
			}
		});
		findViewById(R.id.setthemetextview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, ThemeActivity.class));
			}
		});
	}

	private void setLockService(boolean on) {
		Intent intent = new Intent(this, LockScreenService.class);
		if (on) {
			startService(intent);
		} else {
			stopService(intent);
		}
	}
}
