/*
 * Builds a spinner question field and attaches it to the given container during construction. The
 * spinner's first entry is a placeholder with an empty answer, so real answers sit one position
 * later. Selected answers reach subscribers through the Observable from getValues, which installs
 * the selection listener on subscribe. render moves the spinner to match a FieldValue and updates
 * the error state.
 */
package com.obmenix.ma.android.report

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.obmenix.base.objects.Answer
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class SelectFieldView(val activity: FragmentActivity, container: ViewGroup, question: Question, value: String = "") :
        FieldView(container, question, FieldValue(value, isRequired = question.isRequired)) {

    override val layoutId = R.layout.question_layout

    override fun getErrorView(): ViewGroup = fieldContainer

    override val validColor: Int = R.color.scf_gray1

    private lateinit var spinner: Spinner

    private var selectedPosition = 0

    init {
        // The spinner is built and added to fieldContainer before the layout is attached to the
        // container.
        buildView()
        container.addView(layout)
    }

    private fun buildView() {
        inflateFieldView()
        val promptText = question.questionText ?: "question undefined"

        spinner = Spinner(context).apply {
            id = VU.generateViewId()
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            prompt = promptText
            tag = question
            // No listener is set here; one is attached only when getValues is subscribed.
            onItemSelectedListener = null
            background = validBorderDrawable
            // Placeholder first, then the question's answers, so answer i appears at position i +
            // 1.
            adapter = ArrayAdapter<Answer>(context, R.layout.row_answer_select, listOf<Answer>(noAnswer()) + question.answerList)
        }

        fieldContainer.addView(spinner)

    }

    /**
     * The placeholder carries an empty answer and key, and its display text is the select prompt.
     */
    private fun noAnswer(): Answer {
        val answer = Answer()
        answer.answer = ""
        answer.displayText = context.getString(R.string.rpt_select_prompt)
        answer.primaryKey = ""
        return answer
    }

    override fun getValues(): Observable<Pair<String, FieldValue>> {
        // Each subscription replaces the spinner's listener, so only the latest subscriber
        // receives selections.
        return Observable.create { emitter -> spinner.onItemSelectedListener = getListener(emitter) }
    }

    private fun getListener(emitter: ObservableEmitter<Pair<String, FieldValue>>) = object : AdapterView.OnItemSelectedListener {
        // With nothing selected, the placeholder at position 0 is emitted, giving an empty answer.
        override fun onNothingSelected(parent: AdapterView<*>) {
            (parent.adapter.getItem(0) as? Answer)?.apply {
                selectedPosition = 0
                emitter.onNext(question.fieldPair(answer))
            }
        }

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            (parent.adapter.getItem(position) as? Answer)?.apply {
                selectedPosition = position
                emitter.onNext(question.fieldPair(answer))
            }
        }
    }


    override fun render(item: FieldValue) {
        // A key found at index 2 gives position 3; no match gives -1 + 1 = 0, the placeholder.
        val targetPosition = question.selectValues.indexOfFirst { item.textValue == it.key } + 1
        // Skips setSelection when the spinner already shows the target, so rendering the current
        // value does not re-select it.
        if (spinner.selectedItemPosition != targetPosition) spinner.setSelection(targetPosition)
        indicateError(item)
    }

}
