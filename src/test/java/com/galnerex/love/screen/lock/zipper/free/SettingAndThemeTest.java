package com.galnerex.love.screen.lock.zipper.free;

import static com.galnerex.love.screen.lock.zipper.free.StartActivityTest.frame;
import static com.galnerex.love.screen.lock.zipper.free.StartActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingAndThemeTest {

	@Test
	public void launcherTurnsLockOnAndOffAndOpensLockAndThemes() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SettingActivity.class.getName(), launch.getComponent().getClassName());
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, launch).setup().get();
		CheckBox checkBox = activity.findViewById(R.id.checkBox1);
		assertTrue(checkBox.isChecked());
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		checkBox.performClick();
		assertFalse(prefs().getBoolean("checkboxPref", true));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(((CheckBox) Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.checkBox1)).isChecked());
		assertEquals(null, shadowOf(app).getNextStartedService());

		checkBox.performClick();
		assertTrue(prefs().getBoolean("checkboxPref", false));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		activity.findViewById(R.id.openscreenlock).performClick();
		assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.setthemetextview).performClick();
		assertEquals(ThemeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachThemeTileSavesItsThemeAsksForAdAndChangesLockFrames() {
		int[][] tiles = { { R.id.whitetheme, 2, R.drawable.zip_1 }, { R.id.woodtheme, 1, R.drawable.unzip_1 } };
		for (int[] tile : tiles) {
			ThemeActivity theme = Robolectric.setupActivity(ThemeActivity.class);
			ShadowLog.clear();
			theme.findViewById(tile[0]).performClick();
			assertEquals(tile[1], prefs().getInt("selecttheme", 0));
			assertEquals("showAd", ShadowLog.getLogsForTag("StartApp").get(0).msg);
			assertTrue(theme.isFinishing());
			assertEquals(tile[2], frame(Robolectric.setupActivity(StartActivity.class)));
		}
	}
}
