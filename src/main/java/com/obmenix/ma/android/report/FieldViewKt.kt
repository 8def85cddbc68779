/*
 * Extension helpers that wrap a text, date-time or multi-select answer in a FieldValue that
 * carries the question's isRequired flag, keyed by the question's primaryKey, as getValues emits.
 */
@file:JvmName("FieldViewKt")

package com.obmenix.ma.android.report

import com.obmenix.base.objects.Question

import org.threeten.bp.ZonedDateTime

fun Question.fieldPair(textValue: String): Pair<String, FieldValue> {
    return Pair(primaryKey, FieldValue(textValue = textValue, isRequired = isRequired))
}

fun Question.fieldPair(zonedDateTime: ZonedDateTime?): Pair<String, FieldValue> {
    return Pair(primaryKey, FieldValue(datetime = zonedDateTime, isRequired = isRequired))
}

fun Question.fieldPair(multiValue: Set<String>): Pair<String, FieldValue> {
    return Pair(primaryKey, FieldValue(multiValue = multiValue, isRequired = isRequired))
}
