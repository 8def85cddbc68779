/*
 * Holds a calendar date as three integers and converts it to a threeten LocalDate, ISO 8601
 * strings and localized text. A zero in any field marks the date as empty. Every string conversion
 * checks isEmpty first and returns an empty string in that case, while toLocalDate does no check
 * of its own.
 */
package com.obmenix.base.data

import com.obmenix.base.util.toISO8601
import com.obmenix.base.util.toISO8601EndOfDay

import java.util.Calendar

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Holder class for date values (INT): year/month/date
 */
data class DateTriple constructor(val year: Int = 0, val month: Int = 0, val day: Int = 0) {

    /**
     * A null ZonedDateTime yields 0/0/0, which isEmpty reports as empty; the LocalDate constructor
     * below does the same.
     */
    constructor(zonedDateTime: ZonedDateTime?) : this(zonedDateTime?.year ?: 0,
            zonedDateTime?.monthValue ?: 0,
            zonedDateTime?.dayOfMonth ?: 0)

    constructor(localDate: LocalDate?) : this(localDate?.year ?: 0,
            localDate?.monthValue ?: 0,
            localDate?.dayOfMonth ?: 0)

    /**
     * Calendar.MONTH counts from 0, so one is added here; January gives month 1.
     */
    constructor(calendar: Calendar) : this(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH))

    fun isEmpty(): Boolean {
        return year == 0 || month == 0 || day == 0
    }

    fun isToday(): Boolean {
        val today = LocalDate.now()
        return this.year == today.year &&
                this.month == today.monthValue &&
                this.day == today.dayOfMonth
    }

    val toIso8601: String
        get() {
            return if (isEmpty()) ""
            else {
                this.toLocalDate.toISO8601()
            }
        }

    val toIso8601EndOfDay: String
        get() {
            return if (isEmpty()) ""
            else {
                this.toLocalDate.toISO8601EndOfDay()
            }
        }

    /**
     * LocalDate.of throws DateTimeException for an empty or invalid triple, such as 0/0/0 or
     * 2023/2/30, which is why the string getters check isEmpty before reaching here.
     */
    val toLocalDate: LocalDate
        get() = LocalDate.of(this.year, this.month, this.day)

    /**
     * @return String of date formatted with a localized DateTimeFormatter, or an empty string when the date is empty.
     */
    fun toLocalString(format: FormatStyle = FormatStyle.SHORT): String {
        return if (this.isEmpty()) ""
        else {
            this.toLocalDate.format(DateTimeFormatter.ofLocalizedDate(format))
        }
    }
}
