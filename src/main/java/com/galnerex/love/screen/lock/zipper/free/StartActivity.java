/*
 * Shows a full-screen zipper lock screen over the system wallpaper, with a clock and date that
 * update every minute. A drag that starts near the top of the middle strip steps through ten
 * zipper frames, taken from the set chosen by "selecttheme". Reaching the bottom frame steps the
 * "cou" counter and closes the activity. While the screen is shown, it keeps LockScreenService
 * started and closes itself when a call goes off-hook.
 */
package com.galnerex.love.screen.lock.zipper.free;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class StartActivity extends Activity {
	
	int touchedFrame;
	Intent intent;

	private TextView tvTime, tvDate;
	private TimeChangeReceiver timeChangeReceiver;
	private StateListener phoneStateListener;
	private ImageView zipImageView;
	private ImageView backimage;

	/**
	 * Row index into IMAGE_UNZIP and IMAGE_ZIP. Nothing here assigns it, so it stays 0, the only
	 * row each array has.
	 */
	private int theme;
	/**
	 * setImage stores the shown index plus one, while the handler stores msg.arg1 unchanged. The
	 * touch code treats 9 or more as opened.
	 */
	private int frameNumber = 0;

	/**
	 * Bounds of the middle fifth of the view width, recomputed on each touch: a width of 1080
	 * gives 432 and 648.
	 */
	private int mStartWidthRange;
	private int mEndWidthRange;
	private int mScreenWidth;
	private int mScreenHeight;

	/**
	 * Becomes true once a touch lands in the top sixth inside the middle band. Only after that do
	 * drags move the zipper.
	 */
	private boolean isDownFromStart = false;

	/**
	 * One row of ten frame ids, indexed 0..9 by drag position, used when selecttheme is 1.
	 */
	public static final int[][] IMAGE_UNZIP = { { R.drawable.unzip_1,
			R.drawable.unzip_2, R.drawable.unzip_3, R.drawable.unzip_4,
			R.drawable.unzip_5, R.drawable.unzip_6, R.drawable.unzip_7,
			R.drawable.unzip_8, R.drawable.unzip_9, R.drawable.unzip_10 } };

	public static final int[][] IMAGE_ZIP = { { R.drawable.zip_1,
			R.drawable.zip_2, R.drawable.zip_3, R.drawable.zip_4,
			R.drawable.zip_5, R.drawable.zip_6, R.drawable.zip_7,
			R.drawable.zip_8, R.drawable.zip_9, R.drawable.zip_10 } };
	
	/**
	 * The "SettingPreference" store shared with ThemeActivity and BootCompleteReceiver. This class
	 * reads "selecttheme" and both reads and writes "cou".
	 */
	SharedPreferences prefs;


	Handler handler;
	
	private StartAppAd startAppAd;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_start);
		
		// Any failure here is swallowed. If it happens before the listener is assigned,
		// phoneStateListener stays null, which onDestroy checks for.
		try {
			startService(new Intent(StartActivity.this, LockScreenService.class));
			phoneStateListener = new StateListener();
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);

		} catch (Exception e) {
		}
		prefs = getSharedPreferences("SettingPreference",
				Context.MODE_PRIVATE);
		startAppAd = new StartAppAd(this);

		tvTime = findViewById(R.id.tv_time);
		tvDate = findViewById(R.id.tv_date);

		initializeComponents();
		tvTime.setTextColor(Color.parseColor("#0489B1"));
		tvDate.setTextColor(Color.parseColor("#0489B1"));
		// Font path
		String timeFontPath = "abc.ttf";
		String dateFontPath = "PERTIBD.TTF";
		Typeface timeTypeface = Typeface.createFromAsset(getAssets(), timeFontPath);
		Typeface dateTypeface = Typeface.createFromAsset(getAssets(), dateFontPath);
		// Applying font
		tvTime.setTypeface(timeTypeface);
		tvTime.setTextSize(62);
		tvDate.setTypeface(dateTypeface);
		tvDate.setTextSize(20);

		// ACTION_TIME_TICK arrives once a minute and reaches only receivers registered in code.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);

		timeChangeReceiver = new TimeChangeReceiver(tvTime, tvDate);
		registerReceiver(timeChangeReceiver, filter);
		// Fills the views at once, since the first tick can be up to a minute away.
		new TimeAndDateSetter(tvTime, tvDate).setTimeAndDate();
	}

	@Override
	protected void onDestroy() {
		// This pairs with the registerReceiver and listen calls in onCreate.
		unregisterReceiver(timeChangeReceiver);
		if (phoneStateListener != null) {
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}

	/**
	 * Shows frame number from the set chosen by selecttheme: 1 uses IMAGE_UNZIP and 2 uses
	 * IMAGE_ZIP. It records frameNumber as number + 1. A number outside 0..9, or any other
	 * theme value, changes nothing.
	 */
	private void setImage(int number) {
		if (prefs.getInt("selecttheme", 1) == 1) {			
		switch (number) {
		case 0:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);
			frameNumber = 1;
			break;
		case 1:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][1]);
			frameNumber = 2;
			break;
		case 2:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][2]);
			frameNumber = 3;
			break;
		case 3:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][3]);
			frameNumber = 4;
			break;
		case 4:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][4]);
			frameNumber = 5;
			break;
		case 5:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][5]);
			frameNumber = 6;
			break;
		case 6:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][6]);
			frameNumber = 7;
			break;
		case 7:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][7]);
			frameNumber = 8;
			break;
		case 8:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][8]);
			frameNumber = 9;
			break;
		case 9:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][9]);
			frameNumber = 10;
			break;
		default:
			break;
		}
		}else if (prefs.getInt("selecttheme",1) == 2) {
			switch (number) {
			case 0:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][0]);
				frameNumber = 1;
				break;
			case 1:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][1]);
				frameNumber = 2;
				break;
			case 2:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][2]);
				frameNumber = 3;
				break;
			case 3:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][3]);
				frameNumber = 4;
				break;
			case 4:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][4]);
				frameNumber = 5;
				break;
			case 5:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][5]);
				frameNumber = 6;
				break;
			case 6:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][6]);
				frameNumber = 7;
				break;
			case 7:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][7]);
				frameNumber = 8;
				break;
			case 8:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][8]);
				frameNumber = 9;
				break;
			case 9:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][9]);
				frameNumber = 10;
				break;
			default:
				break;
			}

		}
	}
	

	/**
	 * Runs from onCreate and again from every onResume, so on first launch the views, handler and
	 * touch listener are bound twice.
	 */
	public void initializeComponents() {
		
		// The zipper frames go on the view with id backimage, and the wallpaper goes on the view
		// with id zipImageView.
		zipImageView = findViewById(R.id.backimage);
		backimage = findViewById(R.id.zipImageView);
		if (prefs.getInt("selecttheme",1) == 1) {
		zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);
		}else if (prefs.getInt("selecttheme",1) == 2) {
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][0]);
		}
		@SuppressWarnings("deprecation")
		Drawable wallpaperDrawable = WallpaperManager.getInstance(this)
				.getDrawable();
		backimage.setImageDrawable(wallpaperDrawable);
		backimage.setScaleType(ImageView.ScaleType.FIT_XY);
		// Shows frame msg.arg1 and stores it unchanged, unlike setImage. An arg1 outside 0..9
		// throws on the array access.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) { 
				if (prefs.getInt("selecttheme",1) == 1) {
				zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][msg.arg1]);
				}else if (prefs.getInt("selecttheme",1) == 2) {
					zipImageView.setBackgroundResource(IMAGE_ZIP[theme][msg.arg1]);
					
				}
				frameNumber = msg.arg1;
				return false;
			}
		});
		zipImageView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent me) {
				mScreenHeight = zipImageView.getHeight();
				mScreenWidth = zipImageView.getWidth();
				mStartWidthRange = mScreenWidth / 5 * 2;
				mEndWidthRange = mScreenWidth / 5 * 3;

				// A start press needs Y above one sixth of the height and X strictly inside the
				// middle band; with a height of 1800, Y must be below 300.
				if (me.getY() < mScreenHeight / 6 && me.getX() > mStartWidthRange && me.getX() < mEndWidthRange) {
					isDownFromStart = true;
				} else if (isDownFromStart && me.getX() > mStartWidthRange && me.getX() < mEndWidthRange) {
					// Each tenth of the height is one frame: a height of 1800 gives 180 px per
					// frame, so Y 950 maps to 5. A drag past the bottom gives 10 or more, which
					// setImage ignores but which still unlocks below.
					touchedFrame = (int) ((me.getY()) / (mScreenHeight / 10));
					setImage(touchedFrame);
					// On unlock, "cou" counts from 1 up to 11 and then wraps to 1, so 10 becomes
					// 11 and 11 becomes 1. commit writes before finish runs.
					if(touchedFrame>=9){
						if (prefs.getInt("cou",1)==11) {
							SharedPreferences.Editor editor = prefs .edit();
							editor.putInt("cou", 1);
							editor.commit();
							finish(); 
						}else{
						int cou = prefs.getInt("cou",1);
						SharedPreferences.Editor editor = prefs .edit();
						editor.putInt("cou", cou+1);
					    editor.commit();
					    finish();
						}
						} }else if (frameNumber >= 9) {
							frameNumber = 0;
							isDownFromStart = true;
							setLockScreenHidden();
							if (prefs.getInt("cou",1)==11) {
								SharedPreferences.Editor editor = prefs .edit();
								editor.putInt("cou", 1);
								editor.commit();
							}else{
								int cou = prefs.getInt("cou",1);
								SharedPreferences.Editor editor = prefs .edit();
								editor.putInt("cou", cou+1);
							    editor.commit();
							    finish();}} else {
								// Any other touch snaps the zipper back, and setImage(0) then sets
								// frameNumber to 1.
								frameNumber = 0;
								setImage(0);}
						
				// Consuming every event keeps the later move events coming to this listener.
				return true;

			}

		});

	}
	   /**
	    * Closes the lock screen when a call goes off-hook; all other call states are ignored.
	    */
	   class StateListener extends PhoneStateListener {

	      @Override
	      public void onCallStateChanged(int state, String incomingNumber) {

	            super.onCallStateChanged(state, incomingNumber);

	            switch (state) {

	                  case TelephonyManager.CALL_STATE_OFFHOOK:

	                       System.out.println("call Activity off hook");
	                       finish();

	            break;}}}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returns true for the power, volume and home keys to mark them handled. Other keys go to
		// super, so back reaches onBackPressed.
		return (event.getKeyCode() == KeyEvent.KEYCODE_POWER)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_HOME)
				|| super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void setLockScreenHidden() {
		finish();
	}

	/**
	 * Rebinding here means a theme picked in ThemeActivity while this was paused is shown on
	 * return.
	 */
	@Override
	protected void onResume() {
		initializeComponents();
		intent = new Intent(StartActivity.this, LockScreenService.class);
		startService(intent);

		super.onResume();
	}

	/**
	 * super is not called, so back never closes the lock screen; it shows an ad instead.
	 */
	@Override
	public void onBackPressed() {
		startAppAd.showAd();
		startAppAd.loadAd();
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return false;
	}

}
