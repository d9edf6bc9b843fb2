package com.jalvirix.wazzap.utils;

import android.content.Context;

import com.jalvirix.wazzap.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringFormatter {
    // Converts a value in seconds to a string using more suitable units
    public static String formatSeekbarValues(Context pContext, long pSeconds) {
        String res;

        // Under a minute shows plain seconds. Longer values show m:ss, e.g. 125 becomes "2:05".
        if (pSeconds < 60) {
            res = String.format(Locale.getDefault(), "%d %s", pSeconds, pContext.getString(R.string.time_units_seconds));
        } else {
            long minutes = pSeconds/60;
            long seconds = pSeconds%60;
            res = String.format(Locale.getDefault(), "%d:%02d %s", minutes, seconds, pContext.getString(R.string.time_units_minutes));
        }

        return res;
    }

    // Format the time to a simple format of hours and minutes
    public static String formatSimpleTime(long timestamp) {
        // Timestamp is in epoch milliseconds. The output uses the device's default time zone and a
        // 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date resDate = new Date(timestamp);
        return sdf.format(resDate);
    }
}
