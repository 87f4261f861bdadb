/*
 * Formats a count of seconds as HH:MM:SS with two-digit padding.
 */
package hik.business.fp.ccrphone.main.utils;

public class TimeUtils {

    public static String formatDuration(long value) {
        if (value <= 0) {
            return "00:00:00";
        }
        // 3725 gives 01:02:05. Hours are not capped, so 360000 gives 100:00:00.
        int second = (int) (value % 60);
        int totalMinutes = (int) (value / 60);
        int minute = totalMinutes % 60;
        int hour = totalMinutes / 60;
        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
    }

    public static String padTwoDigits(long value) {
        if (value >= 0 && value < 10) {
            return "0" + value;
        }
        return value + "";
    }

}
