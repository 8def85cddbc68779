/*
 * Builds a numeric question field and adds it to the container on construction. init runs
 * buildView first, so textView is set before any other method uses it. getValues maps debounced
 * text edits to question-keyed pairs, and render writes a FieldValue back into the EditText, then
 * shows its error state.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup
import android.widget.EditText
import com.obmenix.base.objects.Question
import com.obmenix.base.util.debounceString
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable

open class NumberFieldView(container: ViewGroup, question: Question, value: String = "") :
    FieldView(
        container,
        question,
        FieldValue(value, isRequired = question.isRequired())
    ) {

    override val layoutId: Int = R.layout.question_layout
    override val validColor: Int = R.color.scf_gray1
    override val validBorderDrawableId: Int = R.drawable.grey1_stroke_bottom_background

    init {
        buildView()
        container.addView(layout)
    }

    protected lateinit var textView: EditText
    override fun getErrorView(): EditText {
        return textView
    }

    private fun buildView() {

        inflateFieldView(R.layout.field_number)
        textView = layout.findViewById(R.id.field_number)!!
        // A generated id keeps several number fields inflated from the same layout from sharing
        // one view id.
        textView.id = VU.generateViewId()
    }


    override fun getValues(): Observable<Pair<String, FieldValue>> {
        return textView.debounceString().map { question.fieldPair(it) }
    }

    override fun render(item: FieldValue) {
        // Skipping setText for unchanged text avoids replacing what the user is typing.
        if (item.textValue != textView.text.toString()) {
            textView.setText(item.textValue)
        }
        indicateError(item)
    }

}
