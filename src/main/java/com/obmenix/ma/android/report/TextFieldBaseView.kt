/*
 * Shows a question as an EditText and turns each edit into a debounced field value. A subclass
 * must call buildView first, because every later member reads the lateinit textView and hints. On
 * each keystroke getValues clamps the line count and updates the underline tint and the
 * character-count hint at once. It maps the text to a field pair only after one second with no
 * further change. render writes a value back into the edit text only while the user is not focused
 * on it, then shows any error.
 */
package com.obmenix.ma.android.report

import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxTextView
import com.obmenix.base.objects.Question
import com.obmenix.base.util.setMaxLength
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange

open class TextFieldBaseView(container: ViewGroup,
                             question: Question,
                             value: String = "") : FieldView(container, question, FieldValue(value, isRequired = question.isRequired)) {

    override val layoutId = R.layout.question_layout

    override val validBorderDrawableId = R.drawable.grey1_stroke_bottom_background

    override fun getErrorView(): EditText
        = textView

    protected lateinit var textView: EditText

    protected lateinit var hints: TextView

    /**
     * Must run before getValues, render or validColor, since they read the lateinit views bound
     * here. The edit text's layout id is replaced with a newly generated one.
     */
    protected fun buildView(@LayoutRes layoutId: Int, @IdRes editTextId: Int) {
        inflateFieldView(layoutId)

        textView = layout.findViewById(editTextId)!!

        textView.id = VU.generateViewId()

        textView.setMaxLength(question.maxLength ?: 0)

        hints = layout.findViewById(R.id.q_text_hints)!!
    }


    override fun getValues(): Observable<Pair<String, FieldValue>> {
            val textChange = RxTextView.textChanges(textView)
                    .skipInitialValue()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())


            // The doOnNext work runs for every change, before the debounce, so feedback is
            // immediate. Only text left unchanged for 1000 ms reaches map; typing "abc" quickly
            // yields one pair for "abc".
            return textChange.doOnNext { text ->
                        textView.setLines(textView.lineCount.coerceIn(lineCountRange()))
                        adjustColor()
                        adjustHint(text.length)
                    }
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .map { question.fieldPair(it.toString()) }
        }

    companion object {
        private val TEXTAREA_LINE_COUNT_RANGE = 3..1024

        /**
         * Exactly one line, used by single-line subclasses through lineCountRange.
         */
        val TEXT_LINE_COUNT_RANGE = 1..1
    }

    open fun lineCountRange(): IntRange = TEXTAREA_LINE_COUNT_RANGE


    /**
     * Gray while the text is empty and blue once it has any text; adjustColor tints the edit
     * text's background with it.
     */
    @get:ColorRes
    override val validColor: Int
        get() = when (textView.text.isEmpty()) {
            true -> R.color.scf_gray1
            false -> R.color.scf_blue3
        }


    private fun adjustColor() = textView.background.setColorFilter(
            ContextCompat.getColor(context, validColor),
            PorterDuff.Mode.SRC_IN)


    /**
     * With no maxLength the hint is cleared. Otherwise it shows count and limit, and turns to the
     * error color once the count reaches the limit, e.g. 50 of 50.
     */
    private fun adjustHint(actual: Int) {
        when (val max = question.maxLength) {
            null -> hints.text = ""
            else -> {
                hints.text = hints.resources.getString(R.string.rpt_max_field_hint, actual, max)

                if (actual >= max) {
                    hints.setTextColor(ContextCompat.getColor(context, getErrorColor()))
                } else {
                    hints.setTextColor(ContextCompat.getColor(context, getNormalColor()))
                }
            }
        }
    }

    override fun render(item: FieldValue) {
        // Skipping a focused field keeps incoming values from overwriting what the user is typing.
        // setText also emits through textChanges, so the new text comes back through getValues
        // after the debounce.
        if (!textView.hasFocus() && item.textValue != textView.text.toString()) {
            textView.setText(item.textValue)
            textView.requestFocus()
        }

        indicateError(item)
    }
}
