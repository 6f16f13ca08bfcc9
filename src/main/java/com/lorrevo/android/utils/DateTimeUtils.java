/*
 * Formats epoch milliseconds, numeric timestamp strings and Date objects with caller-supplied
 * patterns, reformats and compares date strings, and splits the gap between two instants into day,
 * hour, minute and second parts. Every formatter and parser is pinned to a fixed GMT+07:00 offset,
 * so results do not follow the device time zone. formatTimestamp, formatTimestampString,
 * formatDate and convertDateFormat turn any exception into an empty string. formatDateDirect and
 * formatDateWithContext let exceptions reach the caller.
 */
package com.lorrevo.android.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    /**
     * Not used by formatTimestamp, formatTimestampString or formatDate, which each build their own
     * formatter on every call.
     */
    static SimpleDateFormat dateFormat;

    /**
     * Format 'timestamp' to string with specific 'pattern'
     *
     * @param pattern   format string
     * @param timestamp specific time in millisecond
     * @return formatted string
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        String dateText;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            // Because of the fixed offset, timestamp 0 with pattern HH:mm gives 07:00 on every
            // device. An invalid pattern throws from the constructor above and ends in the
            // empty-string catch.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
            dateText = dateFormat.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
            dateText = "";
        }

        return dateText;
    }

    /**
     * Format 'timestamp' to string with specific 'pattern'
     *
     * @param pattern   format string
     * @param timestamp specific time in millisecond
     * @return formatted string
     */
    public static String formatTimestampString(String timestamp, String pattern) {
        String dateText;
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
            // An empty or non-numeric string makes parseLong throw NumberFormatException, which
            // the catch turns into an empty result. A negative number still formats, as an instant
            // before the epoch.
            long timeStampInLong = Long.parseLong(timestamp);
            if (!timestamp.isEmpty()) {
                dateText = dateFormat.format(new Date(timeStampInLong));
            } else {
                dateText = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            dateText = "";
        }

        return dateText;
    }

    /**
     * Format java.util.date to string with specific 'pattern'
     */
    public static String formatDate(Date date, String pattern) {
        String dateFormatResult;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
            dateFormatResult = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            dateFormatResult = "";
        }
        return dateFormatResult;
    }

    public static String formatDateDirect(Date date, String pattern) {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(pattern, Locale.ENGLISH);

        dateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
        return dateFormat1.format(date);
    }


    /**
     * Convert a string in a given format to another format
     *
     * @param dateStr           input string
     * @param formatDateInput   input format
     * @param formatDateOutput output format
     */
    public static String convertDateFormat(String dateStr, String formatDateInput, String formatDateOutput) {
        String dateFormatResult;
        SimpleDateFormat dateFormatInput;
        SimpleDateFormat dateFormatOutput;
        try {
            // The input side uses the default locale while the output side uses English, so month
            // or day names in dateStr are read in the device language and written in English.
            dateFormatInput = new SimpleDateFormat(formatDateInput);
            dateFormatInput.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
            dateFormatOutput = new SimpleDateFormat(formatDateOutput, Locale.ENGLISH);
            dateFormatOutput.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
            // Both sides share GMT+07:00, so wall-clock fields carry over unchanged: input pattern
            // HH:mm with 09:30 and output pattern h:mm a give 9:30 AM.
            dateFormatResult = dateFormatOutput.format(dateFormatInput.parse(dateStr));
        } catch (Exception e) {
            e.printStackTrace();
            dateFormatResult = "";
        }
        return dateFormatResult;
    }

    /**
     * Parses both strings as yyyy-MM-dd in GMT+07:00 and compares the instants. parse may stop
     * before the end of the text, so a trailing time part is ignored. A string that fails to parse
     * makes the result false instead of throwing.
     */
    public static boolean isSameDate(String dateOne, String dateTwo) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(dateOne);
            d2 = sdf.parse(dateTwo);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d2 != null && d1 != null && d1.compareTo(d2) == 0;
    }

    public static String formatDateWithContext(Context context, Date date, String s) {
        SimpleDateFormat sdf = new SimpleDateFormat(s, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
        return sdf.format(date);
    }

    //1 minute = 60 seconds
//1 hour = 60 x 60 = 3600
//1 day = 3600 x 24 = 86400
    public static long getDifferenceInUnit(Date startDate, Date endDate, String unitDifferent) {
        //milliseconds
        long different;
        long elapsedSeconds;
        // Takes whole days first, then the leftover hours, minutes and seconds, so each unit
        // returns only its own component, not a total. For example, 90061000 ms gives 1 day, 1
        // hour, 1 minute and 1 second, so hour returns 1. A negative gap gives negative or zero
        // parts, because Java division truncates toward zero.
        different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);

        // Only day is matched ignoring case; hour, minute and second must be lower case. Any other
        // unit returns the milliseconds left after whole minutes, 0 to 59999 for a non-negative
        // gap. A null unit throws at the equalsIgnoreCase call.
        if ("hour".equals(unitDifferent)) {
            return elapsedHours;
        } else if ("minute".equals(unitDifferent)) {
            return elapsedMinutes;
        } else if ("second".equals(unitDifferent)) {
            return elapsedSeconds;
        } else if (unitDifferent.equalsIgnoreCase("day")) {
            return elapsedDays;
        } else {
            return different;
        }

    }

    /**
     * Minutes here are total minutes and are not wrapped into hours: 3725000 ms gives 62 minutes
     * and 5 seconds. A null boxed argument throws when it is unboxed.
     */
    public static long getElapsedInUnit(Long startTimeMilli, Long endTimeMilli, String unitDifferent) {
        //milliseconds
        long different;
        long elapsedSeconds;
        //1 minute = 60 seconds
        different = endTimeMilli - startTimeMilli;
        LogUtil.logDebug("DateTimeUtils", "startDate:" + startTimeMilli);
        LogUtil.logDebug("DateTimeUtils", "endDate:" + endTimeMilli);
        LogUtil.logDebug("DateTimeUtils", "different:" + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d minutes, %d seconds%n",
                elapsedMinutes, elapsedSeconds);

        // Units match ignoring case. Any other unit returns the sub-minute remainder in
        // milliseconds, which is 5000 in the example above.
        if (unitDifferent.equalsIgnoreCase("minute")) {
            return elapsedMinutes;
        } else if (unitDifferent.equalsIgnoreCase("second")) {
            return elapsedSeconds;
        } else {
            return different;
        }

    }
}
