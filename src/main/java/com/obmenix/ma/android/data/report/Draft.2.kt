package com.obmenix.ma.android.data.report

import com.obmenix.ma.android.report.FieldValue

fun Map<String, FieldValue>.hasInvalidValues(
    exclude: List<String> = emptyList()
) = isNotEmpty() && any { it.value.hasNoErrors.not() && exclude.contains(it.key).not() }

fun Map<String, FieldValue>.withoutMessages(): Map<String, FieldValue> =
    mapValues { (_, v) -> v.withoutMessages() }
