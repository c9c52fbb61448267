/*
 * Formats the current local time as zero-padded 24-hour HH:MM, and the date as the weekday, a
 * newline, then the day and month name. It writes both into the two TextViews given at
 * construction.
 */
package com.galnerex.love.screen.lock.zipper.free;

import android.widget.TextView;

import java.util.Calendar;

public class TimeAndDateSetter {
	
	private TextView tvTime;
	private TextView tvDate;
	private String[] days = new String[] {"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
	private String[] months = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

	public TimeAndDateSetter(TextView aTimeText, TextView aDateTextView) {
		tvTime = aTimeText;
		tvDate = aDateTextView;
	}
	public void setTimeAndDate() {
		// If either view is null, nothing is written.
		if (tvTime != null && tvDate != null) {
			Calendar c = Calendar.getInstance();
			int currentHours = c.get(Calendar.HOUR_OF_DAY);
			int currentMinutes = c.get(Calendar.MINUTE);
			// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes days; MONTH is
			// already 0-based.
			String currentDay = days[c.get(Calendar.DAY_OF_WEEK)-1];
			int currentDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
			String currentMonth = months[c.get(Calendar.MONTH)];
			
			String time = "";
			
			// Appending 0 adds the character "0", so 9:05 becomes "09:05".
			if (currentHours < 10) {
				time += 0;
			}
			time += currentHours + ":";
			
			if (currentMinutes < 10) {
				time += 0;
			}
			time += currentMinutes;
			
			// The day of month is not padded: "Monday\n3 June".
			String date = currentDay + "\n" + currentDayOfMonth + " " + currentMonth;
			
			tvTime.setText(time);
			tvDate.setText(date);
		}
	}
}
