/*
 * Shows a date picker dialog that opens on a given start date, or on today, and passes the chosen
 * date to a waiting single emitter.
 */
package com.obmenix.base.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.obmenix.base.R
import com.obmenix.base.data.DateTriple
import io.reactivex.SingleEmitter
import java.util.Calendar

/**
 * When the system recreates this fragment it uses the default values, so the emitter becomes null
 * and the start date empty.
 */
class DatePickerFragment(
        private val emitter: SingleEmitter<DateTriple>? = null,
        private val startDate: DateTriple = DateTriple()
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the system made this picker anew with its screen, and nothing waits for its date any more
        if (emitter == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // An empty start date falls back to today's calendar date.
        val start = if (startDate.isEmpty()) DateTriple(Calendar.getInstance()) else startDate

        // The picker counts months from zero and DateTriple from one, so March is 3 in DateTriple
        // and 2 here.
        return DatePickerDialog(
                requireActivity(),
                R.style.reportStepper,
                { _, year, month, day -> emitter?.onSuccess(DateTriple(year, month + 1, day)) },
                start.year,
                start.month - 1,
                start.day
        )
    }
}
