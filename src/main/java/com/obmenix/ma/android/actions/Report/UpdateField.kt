/*
 * Interactor action holding one field key and its new value, where pair builds a fresh Pair on
 * each read.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.report.FieldValue

data class UpdateField(val key : String, val value: FieldValue) : InteractorAction() {
    val pair: Pair<String, FieldValue>
        get() = Pair(key, value)
}
