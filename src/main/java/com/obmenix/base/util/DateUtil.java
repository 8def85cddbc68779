package com.obmenix.base.util;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * Utility class to facilitate time and date conversions.
 */
public class DateUtil {

    /**
     * @param time
     * @return Today, Yesterday, X days ago, X weeks ago, floor date
     */
    public static CharSequence getRelativeTimeSpanString(final ZonedDateTime time) {
        // With a resolution of one day, differences smaller than a day are not shown in minutes or
        // hours.
        return DateUtils.getRelativeTimeSpanString(
                time.toInstant().toEpochMilli(),
                System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS);
    }

    /**
     * @param s
     * @return null iff s is null
     */
    public static ZonedDateTime fromISO8601(final String s) {
        if (s == null) {
            return null;
        }
        // The string must carry an offset. A string without one, or any malformed string, throws
        // DateTimeParseException instead of returning null.
        return ZonedDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * @param s, A String representation of date and time in ISO 8601 format.
     *        e.g. 2017-03-10T16:24:24-08:00
     * @return A ZonedDateTime instance representing the date and time using the device default time zone;
     *         null or if s is null
     */
    public static ZonedDateTime parseIso8601TimestampAndConvertToDeviceTimeZone(final String s) {
        if (s == null) {
            return null;
        }

        // Keeps the instant but moves it to the device zone. For example,
        // 2017-03-10T16:24:24-08:00 read on a UTC device becomes 2017-03-11T00:24:24Z.
        return OffsetDateTime.parse(s).atZoneSameInstant(ZoneId.systemDefault());
    }


    /**
     * Convert Date to ISO 8601 format string (in form '2015-01-16T11:43:35-08:00')
     *
     * @param date Date to convert
     * @return ISO 8601 format string
     */
    public static String toISO8601(final Date date) {
        return DateUtil.toISO8601(toZonedDateTime(date));
    }

    /**
     * Convert Seesclickfix server time string (in form '2015-01-16T11:43:35-08:00')
     * to seconds since the EPOCH.
     * <p>
     *
     * @param iso8601 Obmenix server time string
     * @return The date in seconds since the EPOCH
     */
    public static long toEpochSeconds(final String iso8601) {
        // fromISO8601 returns null for a null string, so this line throws NullPointerException in
        // that case.
        final ZonedDateTime zonedDate = DateUtil.fromISO8601(iso8601);
        return zonedDate.toEpochSecond();
    }

    /**
     * Localized patterns follow the default locale. The value's own zone is kept, not converted to
     * the device zone.
     */
    public static String localDate(final ZonedDateTime time, final FormatStyle formatStyle) {
        return time.format(DateTimeFormatter.ofLocalizedDate(formatStyle));
    }

    public static String localDateTime(final ZonedDateTime time, final FormatStyle formatStyle) {
        return time.format(DateTimeFormatter.ofLocalizedDateTime(formatStyle));
    }

    public static String localTime(final ZonedDateTime time, final FormatStyle formatStyle) {
        return time.format(DateTimeFormatter.ofLocalizedTime(formatStyle));
    }

    /**
     * turn a date into a yyyy-MM-dd string (UTC).
     * @param date date to convert
     * @return string representing the yyyy-MM-dd string
     */
    public static String toYearMonthDayFormat(Date date) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII whatever the device locale is.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The date is in UTC, not the device zone. For example, 2017-03-10T20:00-08:00 formats as
        // 2017-03-11.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    /**
     * Convert a Date instance to a ZonedDateTime instance.
     * @param date non null date representing the local date and time
     * @return A ZonedDateTime instance representing the date and time using the device default time zone.
     */
    public static ZonedDateTime toZonedDateTime(final Date date) {
        return DateUtil.toZonedDateTime(date.getTime());
    }

    /**
     * @param timeInMilli absolute number of milliseconds since Epoch
     * @return A ZonedDateTime instance representing the date and time using the device default time zone.
     */
    public static ZonedDateTime toZonedDateTime(Long timeInMilli) {
        // A null Long throws NullPointerException when it is unboxed here.
        Instant instant = Instant.ofEpochMilli(timeInMilli);
        ZoneId zoneId = ZoneId.systemDefault();
        return ZonedDateTime.ofInstant(instant, zoneId);
    }

    /**
     * @param timeInMilli absolute number of milliseconds since Epoch
     * @return A String representing date and time in ISO 8601 format. e.g. 2017-03-10T16:24:24-08:00
     */
    public static String formatMilliDateToISO(final Long timeInMilli) {
        return DateUtil.toISO8601(DateUtil.toZonedDateTime(timeInMilli));
    }

    /**
     * Convert ZonedDateTime to ISO 8601 format string (in form '2015-01-16T11:43:35-08:00')
     *
     * @param date ZonedDateTime to convert
     * @return ISO 8601 format string
     */
    public static String toISO8601(final ZonedDateTime date) {
        return date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * Convert LocalDate to ISO 8601 format string (in form '2015-01-16T00:00:00-08:00')
     *
     * @param date LocalDate to convert
     * @return ISO 8601 format string
     */
    public static String toISO8601(LocalDate date) {
        // This is local midnight in the device zone, so the offset in the result depends on the
        // device setting.
        final ZonedDateTime zonedDateTime = date.atStartOfDay(ZoneId.systemDefault());
        return DateUtil.toISO8601(zonedDateTime);
    }

    /**
     * Convert LocalDate to ISO 8601 format string for the start of the following day (in form '2015-01-17T00:00:00-08:00')
     *
     * @param date LocalDate to convert
     * @return ISO 8601 format string
     */
    public static String toISO8601EndOfDay(LocalDate date) {
        // This is an exclusive upper bound. For example, 2015-01-16 gives 2015-01-17T00:00:00 with
        // the device offset, not 23:59:59 of the same day.
        final ZonedDateTime zonedDateTime = date.atStartOfDay(ZoneId.systemDefault()).plusDays(1);
        return DateUtil.toISO8601(zonedDateTime);
    }
}
