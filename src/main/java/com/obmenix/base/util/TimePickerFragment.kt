/*
 * Dialog fragment that shows a time picker preset to the current time and reports the picked hour
 * and minute as a TimePair through a Single.
 */
package com.obmenix.base.util

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.obmenix.base.R
import com.obmenix.base.data.TimePair
import io.reactivex.Single
import java.util.Calendar

class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    /**
     * Read only when onCreateDialog builds the dialog, so it must be set before then; a null value
     * means the choice is not reported.
     */
    private var listener: TimePickerDialog.OnTimeSetListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        // HOUR_OF_DAY gives 0–23, the range TimePickerDialog takes whether or not it shows a
        // 24-hour clock.
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]

        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(activity, R.style.reportStepper, listener, hour, minute,
                DateFormat.is24HourFormat(activity))
    }

    fun setListener(listener: TimePickerDialog.OnTimeSetListener) {
        this.listener = listener
    }

    /**
     * The listener is installed on subscription, and the Single succeeds only from it, so it stays
     * pending if no time is ever set.
     */
    fun timeSingle(): Single<TimePair> {
        return Single.create {
            setListener(TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                it.onSuccess(TimePair(hourOfDay, minute))
            })
        }
    }

    /**
     * Left empty because the dialog gets listener, not this fragment, as its callback.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {}
}
