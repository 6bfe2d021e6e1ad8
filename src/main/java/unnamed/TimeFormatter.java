package unnamed;

import java.util.Locale;

/**
 * Time texts from milliseconds.
 */
public class TimeFormatter {
    /** "mm:ss" for the labels. */
    public static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "HH:mm:ss.SSS" for FFmpeg's -ss and -to. */
    public static String formatDuration(long ms) {
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }
}
