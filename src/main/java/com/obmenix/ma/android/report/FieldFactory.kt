package com.obmenix.ma.android.report

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.obmenix.base.objects.Question

/**
 * Builds the field view that matches a question's type and adds it to the container.
 * Question types without a field view (e.g. files and hidden values) give null.
 */
object FieldFactory {

    fun buildView(activity: FragmentActivity, container: ViewGroup, question: Question): FieldView? =
            when (question.questionType) {
                "text" -> TextFieldView(container, question)
                "textarea" -> TextAreaFieldView(container, question)
                "number" -> NumberFieldView(container, question)
                "select" -> SelectFieldView(activity, container, question)
                "multivaluelist" -> MultiSelectFieldView(container, question)
                "datetime" -> DateTimeFieldView(activity, container, question)
                "note" -> NoteFieldView(container, question)
                else -> null
            }
}
