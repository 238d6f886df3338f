/*
 * Formats millisecond timestamps as text using the device's date and time format settings.
 * formatSmartDate shows only what differs from the current moment: the time for today, the date
 * for this year, and the date with the year for older values.
 */
package com.welrerio.scimitarlb.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;

public class DateTimeUtils {

    public static String formatTime(Context context, long when) {
        java.text.DateFormat dateFormat = DateFormat.getTimeFormat(context);
        return dateFormat.format(when);
    }

    /**
     * Compares the timestamp with the current time: a different year shows the date with the year,
     * a different day in the same year shows only the date, and the same day shows only the time.
     * When showedTime is true, both date and time are added. The only caller passes false, so a
     * timestamp from earlier today gives just the time.
     */
    private static String formatRelativeDate(Context context, long when, boolean showedTime) {
        Time then = new Time();
        then.set(when);
        Time now = new Time();
        now.setToNow();
        int flags;
        if (then.year != now.year) {
            flags = DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_CAP_AMPM
                    | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT
                    | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;
        } else if (then.yearDay != now.yearDay) {
            flags = DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_CAP_AMPM
                    | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT
                    | DateUtils.FORMAT_SHOW_DATE;
        } else {
            flags = DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_CAP_AMPM
                    | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT
                    | DateUtils.FORMAT_SHOW_TIME;
        }
        if (showedTime)
            flags |= DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE;
        return DateUtils.formatDateTime(context, when, flags);
    }

    public static String formatDate(Context context, long when) {
        java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
        return dateFormat.format(when);
    }

    /**
     * Time comes first, then date, joined by a comma and space.
     */
    public static String formatDateAndTime(Context context, long when) {
        return formatTime(context, when)
                + ", " +
                formatDate(context, when);
    }

    public static String formatSmartDate(Context context, long when) {
        return formatRelativeDate(context, when, false);
    }

}
