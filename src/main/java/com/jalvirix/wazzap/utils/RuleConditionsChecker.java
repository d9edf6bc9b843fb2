/*
 * Tells whether a calendar's time of day falls inside an interval given in hours and minutes,
 * including intervals that wrap past midnight.
 */
package com.jalvirix.wazzap.utils;

import java.util.Calendar;

public class RuleConditionsChecker {

    // Check if the current time is between the specified interval
    public boolean isTimeBetweenInterval(Calendar pCalendar, int pStartHour, int pStartMinutes, int pEndHour, int pEndMinutes) {
        boolean isTimeBetweenIntervals = false;

        // Hours times 1000 plus minutes gives an ordered number; for example, 13:05 becomes 13005.
        int now = pCalendar.get(Calendar.HOUR_OF_DAY) * 1000 + pCalendar.get(Calendar.MINUTE);
        int start = pStartHour * 1000 + pStartMinutes;
        int end = pEndHour * 1000 + pEndMinutes;

        if (end > start) { // 12PM - 3PM
            if (now >= start && now < end) {
                isTimeBetweenIntervals = true;
            }
        } else { // 10PM - 8AM
            // For 22:00 to 08:00, both 23:30 (23030) and 07:15 (7015) match; when start equals
            // end, the whole day matches.
            if ((now >= start && now < 24 * 1000) || (now < end)) {
                isTimeBetweenIntervals = true;
            }
        }

        return isTimeBetweenIntervals;
    }
}
