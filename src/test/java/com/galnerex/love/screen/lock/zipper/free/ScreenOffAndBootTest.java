package com.galnerex.love.screen.lock.zipper.free;

import static com.galnerex.love.screen.lock.zipper.free.StartActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ScreenOffAndBootTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void send(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenOffStartsLockWhileServiceRuns() {
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		send(Intent.ACTION_SCREEN_ON);
		assertNull(shadowOf(app).getNextStartedActivity());
		send(Intent.ACTION_SCREEN_OFF);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		service.destroy();
		send(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootStartsLockServiceOnlyWhenCheckboxIsOn() {
		send(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		prefs().edit().putBoolean("checkboxPref", false).commit();
		send(Intent.ACTION_BOOT_COMPLETED);
		assertNull(shadowOf(app).getNextStartedService());
	}
}
