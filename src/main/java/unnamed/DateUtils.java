package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers shared by the screens and tasks.
 */
public final class DateUtils {

    /**
     * Readable pattern used wherever a single day is shown to the user.
     */
    private static final String DISPLAY_FORMAT = "EEE, d MMM yyyy";

    private DateUtils() {
    }

    /**
     * Returns the same day at 00:00:00.000, so dates can be compared by day.
     */
    public static Date stripTime(Date date) {
        // Uses the default time zone, so one instant can strip to different days on different
        // devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Builds a date at the start of the given day; monthOfYear counts January as 0, as
     * DatePickerDialog does.
     */
    public static Date createDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the time fields, which set(year, month, day) would otherwise leave
        // at the current time.
        calendar.clear();
        // The calendar is lenient: day 32 of month 0 becomes day 1 of month 1.
        calendar.set(year, monthOfYear, dayOfMonth);
        return calendar.getTime();
    }

    /**
     * Parses text written with the given SimpleDateFormat pattern; text that does not match
     * throws IllegalArgumentException.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            // A new format is built per call because SimpleDateFormat is not thread-safe. Text
            // after a matching prefix is ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats a day for display.
     */
    public static String formatDate(Date date) {
        return formatDate(date, DISPLAY_FORMAT);
    }
}
