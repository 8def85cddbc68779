/*
 * Maps each incoming DateTriple to a date picker seeded with it and emits the date the user picks.
 */
@file:JvmName("DatePickerFragmentKt")

package com.obmenix.base.util

import androidx.fragment.app.FragmentManager
import com.obmenix.base.data.DateTriple
import io.reactivex.Observable
import io.reactivex.Single

fun Observable<DateTriple>.dateStream(fragmentManager: FragmentManager) = flatMap {
    // The Single succeeds only when a date is picked, because the fragment calls only onSuccess.
    Single.create<DateTriple> { emitter ->
        DatePickerFragment(emitter, it).show(fragmentManager, "date")
    }.toObservable()
}
