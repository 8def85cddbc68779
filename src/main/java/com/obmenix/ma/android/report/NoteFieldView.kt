/*
 * Displays a question's text as a note with no input. getValues completes without emitting, and
 * render ignores the value passed in.
 */
package com.obmenix.ma.android.report

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable

open class NoteFieldView constructor(container: ViewGroup, question: Question, value: String = "") :
    FieldView(container, question, FieldValue(value)) {

    override val layoutId = R.layout.question_note

    protected lateinit var textView: EditText

    init {
        buildView()
        container.addView(layout)
    }

    override fun getErrorView(): View {
        return textView
    }

    override fun getValues(): Observable<Pair<String, FieldValue>> {
        return Observable.empty() // Nothing to see here!
    }

    private fun buildView() {
        // Requires layout to be inflated already; it is dereferenced with !!.
        val textView = layout!!.findViewById<TextView>(R.id.q_note)!!
        // Replaces the layout id with a generated one, so each note instance has a distinct view
        // id.
        textView.id = VU.generateViewId()
        textView.text = question.questionText
    }

    override fun render(item: FieldValue) {
        // noop
    }
}
