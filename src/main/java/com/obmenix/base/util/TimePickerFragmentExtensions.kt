/*
 * For each upstream item, opens a new time picker and emits the TimePair chosen in it.
 */
@file:JvmName("TimePickerFragmentKt")

package com.obmenix.base.util

import androidx.fragment.app.FragmentManager
import com.obmenix.base.data.TimePair
import io.reactivex.Observable

fun Observable<Any>.timeStream(fragmentManager: FragmentManager): Observable<TimePair> =
    this.flatMap {
        // The listener is set right after show; the dialog is built later, when the fragment
        // transaction runs.
        TimePickerFragment().apply { show(fragmentManager, "date") }
            .timeSingle().toObservable()
    }
