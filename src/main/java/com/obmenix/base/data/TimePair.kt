/*
 * Holds an hour and a minute and renders them through a threeten LocalTime. LocalTime.of throws
 * when hour is outside 0–23 or minute is outside 0–59, as with TimePair(24, 0).
 */
package com.obmenix.base.data

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Holds time of day (hour, minute)
 */
data class TimePair(val hour: Int, val minute: Int) {

    val toLocalTime: LocalTime
        get() = LocalTime.of(this.hour, this.minute)

    fun toLocalString(format: FormatStyle = FormatStyle.SHORT): String {
        return this.toLocalTime.format(DateTimeFormatter.ofLocalizedTime(format))
    }
}
