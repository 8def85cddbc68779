/*
 * Form field that lets the user pick a date and a time and emits the combined result as a question
 * field pair. The constructor inflates the layout and adds it to the container, so the lateinit
 * views are set before getValues or render run. getValues turns clicks into picker streams, shows
 * each choice as text and joins the latest date and time in the system zone. render writes a
 * stored FieldValue back into the two text views and shows any error.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.TimePair
import com.obmenix.base.objects.Question
import com.obmenix.base.util.DateUtil
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.debounceClicks
import com.obmenix.base.util.timeStream
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.FormatStyle

open class DateTimeFieldView(val activity: FragmentActivity,
                        container: ViewGroup,
                        question: Question,
                        value: String = "") : FieldView(container, question, FieldValue(value, isRequired = question.isRequired)) {

  override val layoutId = R.layout.question_layout

  init {
    buildView()
    container.addView(layout)
  }

  override fun getErrorView(): ViewGroup
    = fieldContainer

  private lateinit var dateRow: View
  private lateinit var timeRow: View

  private lateinit var dateButton: View
  private lateinit var timeButton: View

  private lateinit var timeSelectionTextView: TextView
  private lateinit var dateSelectionTextView: TextView
  
  /**
   * combineLatest emits nothing until both a date and a time have been picked; after that, each
   * new pick re-emits paired with the other's latest value.
   */
  override fun getValues() : Observable<Pair<String, FieldValue>>
    = Observable.combineLatest(
        Observable.merge(dateRow.debounceClicks(), dateButton.debounceClicks()).map { DateTriple() }.dateStream(
            activity.supportFragmentManager
        ).doOnNext {
          dateSelectionTextView.text = it.toLocalString()
        },
        Observable.merge(timeRow.debounceClicks(), timeButton.debounceClicks()).timeStream(
            activity.supportFragmentManager
        ).doOnNext {
          timeSelectionTextView.text = it.toLocalString()
        },
        BiFunction<DateTriple, TimePair, Pair<String, FieldValue>> { dateTime, timePair ->

          val (year, month, dayOfMonth) = dateTime
          val (hourOfDay, minutes) = timePair

          // Seconds and nanoseconds are fixed at zero, so hour 14 and minutes 30 give 14:30:00.000
          // in the device's current zone.
          val zonedDateTime = ZonedDateTime.of(
              year,
              month,
              dayOfMonth,
              hourOfDay,
              minutes,
              0,
              0,
              ZoneId.systemDefault()
          )

          question.fieldPair(zonedDateTime)
        }
    )

  override fun render(item: FieldValue) {
    // A missing datetime clears both texts to empty strings instead of leaving an older selection
    // visible.
    dateSelectionTextView.text = item.datetime?.let { DateUtil.localDate(it, FormatStyle.SHORT) } ?: ""
    timeSelectionTextView.text = item.datetime?.let { DateUtil.localTime(it, FormatStyle.SHORT) } ?: ""
    indicateError(item)
  }

  private fun buildView() {
    inflateFieldView(R.layout.field_datetime)

    // Each view gets a freshly generated id so several datetime fields in one container do not
    // share ids; the tag carries the question.
    dateRow = layout.findViewById<View>(R.id.q_date_row)!!
    dateRow.id = VU.generateViewId()
    dateRow.tag = question

    timeRow = layout.findViewById<View>(R.id.q_time_row)!!
    timeRow.id = VU.generateViewId()
    timeRow.tag = question

    dateButton = layout.findViewById<ImageButton>(R.id.q_date_btn)!!
    dateButton.id = VU.generateViewId()
    dateButton.tag = question

    timeButton = layout.findViewById<ImageButton>(R.id.q_time_btn)!!
    timeButton.id = VU.generateViewId()
    timeButton.tag = question

    // The text views only get new ids and carry no question tag.
    dateSelectionTextView = layout.findViewById<TextView>(R.id.q_date_selection)!!
    dateSelectionTextView.id = VU.generateViewId()

    timeSelectionTextView = layout.findViewById<TextView>(R.id.q_time_selection)!!
    timeSelectionTextView.id = VU.generateViewId()
  }
}
