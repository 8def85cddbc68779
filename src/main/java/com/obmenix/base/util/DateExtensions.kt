/*
 * Null-safe extensions that hand ThreeTen date formatting to DateUtil. A null ZonedDateTime
 * formats as an empty string instead of throwing.
 */
package com.obmenix.base.util

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.FormatStyle

fun ZonedDateTime?.date(style: FormatStyle): String = this?.let { DateUtil.localDate(it, style) } ?: ""

fun ZonedDateTime?.time(style: FormatStyle): String = this?.let { DateUtil.localTime(it, style) } ?: ""

fun ZonedDateTime?.dateTime(style: FormatStyle): String = this?.let { DateUtil.localDateTime(it, style) } ?: ""

val ZonedDateTime.toISO8601 get() = DateUtil.toISO8601(this)

fun LocalDate.toISO8601() = DateUtil.toISO8601(this)

fun LocalDate.toISO8601EndOfDay() = DateUtil.toISO8601EndOfDay(this)
