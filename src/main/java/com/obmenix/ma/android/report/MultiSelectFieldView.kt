/*
 * Shows a question as checkbox rows, one per answer, and turns user toggles into a stream of full
 * selections. buildView inflates each row and keys both the checkbox and its row by the answer
 * text. getValues merges checkbox changes and row clicks, drops toggles that match the choices set
 * already, updates that set and emits the whole selection. render replaces choices from the given
 * value and then syncs the checkboxes, so the set, not the widgets, is the source of the
 * selection.
 */
package com.obmenix.ma.android.report

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.obmenix.base.objects.Answer
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable

open class MultiSelectFieldView constructor(container: ViewGroup, question: Question, value: String = "") :
    FieldView(
        container,
        question,
        FieldValue(value, isRequired = question.isRequired)
    ) {

    override val layoutId = R.layout.question_layout

    /**
     * Keyed by Answer.answer; a repeated answer text overwrites the earlier entry.
     */
    private val checkboxes = mutableMapOf<String, CheckBox>()
    private val rows = mutableMapOf<String, ViewGroup>()
    /**
     * Replaced by render and changed by each toggle that passes the filter in getValues.
     */
    private var choices = mutableSetOf<String>()

    init {
        buildView()
        container.addView(layout)
    }

    override fun getErrorView(): ViewGroup = fieldContainer

    private fun buildView() {
        inflateFieldView(R.layout.field_multiselect)
        val layout = fieldContainer.findViewById<LinearLayout>(R.id.field_multiselect)!!
        for (answer in question.answerList) {
            val (itemView, checkbox) = viewForAnswer(answer)
            // Gives each checkbox a distinct generated id in place of the one shared by the row
            // layout.
            checkbox.id = VU.generateViewId()
            checkboxes[answer.answer] = checkbox
            rows[answer.answer] = itemView
            layout.addView(itemView)
        }
    }

    override fun getValues(): Observable<Pair<String, FieldValue>> {
        // skipInitialValue drops the state emitted on subscribe, so only later changes pass.
        val checkboxObservables = checkboxes.entries
            .map { entry -> RxCompoundButton.checkedChanges(entry.value).skipInitialValue().map { Pair(entry.key, it) } }
        val checkboxChanges = Observable.merge(checkboxObservables)

        // A row click asks for the opposite of the checkbox's current state; it does not set the
        // checkbox itself.
        val rowObservables = rows.entries.map { entry ->
            RxView.clicks(entry.value).map { Pair<String, Boolean>(entry.key, !checkboxes[entry.key]!!.isChecked) }
        }
        val rowChanges = Observable.merge(rowObservables)

        // Drops no-op events. For example, if render sets choices to {a} and then checks box a,
        // the resulting (a, true) is dropped because choices already holds a.
        return Observable.merge(checkboxChanges, rowChanges)
            .filter { (key, value) -> choices.contains(key) != value }
            .map<Pair<String, FieldValue>> { (key, value) ->
                if (value) {
                    choices.add(key)
                } else {
                    choices.remove(key)
                }
                // toSet copies the selection, so later toggles do not alter what was emitted.
                question.fieldPair(choices.toSet())
            }
    }

    override fun render(item: FieldValue) {
        // Replaced before the checkboxes change, so the change events they fire are filtered out
        // as no-ops.
        choices = item.multiValue.toMutableSet()
        checkboxes.forEach { entry ->
            val newValue = item.multiValue.contains(entry.key)
            // Only writes checkboxes whose state differs, so no redundant change events fire.
            if (entry.value.isChecked != newValue) {
                entry.value.isChecked = newValue
            }
        }
        indicateError(item)
    }

    private fun viewForAnswer(answer: Answer): Pair<ViewGroup, CheckBox> {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.row_multivalue_q, fieldContainer, false) as ViewGroup
        val textView = itemView.findViewById<TextView>(R.id.row_multivalue_name)!!
        val checkbox = itemView.findViewById<CheckBox>(R.id.row_multivalue_checkbox)!!
        checkbox.id = VU.generateViewId()
        textView.text = answer.displayText
        itemView.tag = answer
        return Pair(itemView, checkbox)
    }
}
