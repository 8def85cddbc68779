package com.obmenix.ma.android.data.report

import kotlin.reflect.KProperty

/**
 *  Reads and writes the Draft object held behind a delegated property.
 */
interface DraftDelegate {
    /**
     * These operator signatures let a property be declared with by on this delegate.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Draft
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Draft)
}
