/*
 * Base class for one question field in a report form: subclasses supply a layout resource, draw a
 * FieldValue in render, emit edits from getValues and name the view that carries the error border.
 * The layout is inflated lazily on first access to layout. Subclasses must call inflateFieldView
 * before indicateError, because that call fills the lateinit label views. indicateError then
 * switches text colours, the border drawable and which labels are visible, based on whether the
 * value has errors.
 */
package com.obmenix.ma.android.report

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obmenix.base.objects.Question
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R

import io.reactivex.Observable

abstract class FieldView(val container: ViewGroup, val question: Question, val value: FieldValue) {

    /**
     * Do not inflate the view in init() - we'd like to do it lazily
     */
    val layout: View by lazy {
        // attachToRoot is false, so the caller must add layout to container itself.
        LayoutInflater.from(context).inflate(layoutId, container, false)
    }

    val context: Context get() = container.context

    val type: String get() = question.questionType

    abstract val layoutId: Int

    protected lateinit var fieldContainer: ViewGroup
    private lateinit var fieldError: TextView
    private lateinit var fieldHintText: TextView
    private lateinit var fieldMessageText: TextView
    private lateinit var visibilityText: TextView

    /**
     * Sets the label (empty when questionText is null), finds the content container and, if
     * fieldContentId is given, inflates it there. It also binds the hint labels, so it must run
     * before indicateError or the lateinit fields throw.
     */
    protected fun inflateFieldView(fieldContentId: Int? = null): ViewGroup {
        layout.findViewById<TextView>(R.id.q_label)!!.text = question.questionText ?: ""

        fieldContainer = layout.findViewById(R.id.q_container)!!

        fieldContentId?.apply {
            LayoutInflater.from(context).inflate(this, fieldContainer, true)
        }

        buildHints()

        return fieldContainer
    }

    abstract fun render(item: FieldValue)

    open val validColor: Int get() {
        return R.color.transparent
    }

    open val validBorderDrawableId: Int get() {
        return R.drawable.grey1_stroke_background
    }

    open fun getErrorBorderDrawableId(): Int {
        return R.drawable.grey1_stroke_background_error
    }

    protected fun getErrorColor(): Int {
        return R.color.scf_alert_danger
    }

    protected fun getNormalColor(): Int {
        return R.color.scf_gray1
    }

    private fun buildHints() {
        fieldMessageText = layout.findViewById(R.id.q_text_required)!!
        fieldError = layout.findViewById(R.id.q_text_error)!!
        fieldHintText = layout.findViewById(R.id.q_text_hints)!!
        visibilityText = layout.findViewById(R.id.q_text_visibility)!!

        // The visibility label is shown only for private questions; otherwise it keeps whatever
        // visibility the layout gives it.
        if (question.isKeptPrivate) {
            layout.findViewById<TextView>(R.id.q_text_visibility)!!.apply {
                text = this@FieldView.context.getString(R.string.rpt_not_public)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Use this to actually listen to control changes
     */
    abstract fun getValues(): Observable<Pair<String, FieldValue>>

    protected val validBorderDrawable: Drawable by lazy {

        // mutate() stops the colour filter set in indicateError from tinting other drawables
        // loaded from the same resource.
        ContextCompat.getDrawable(context, validBorderDrawableId)!!.mutate()

    }

    private val errorBorderDrawable: Drawable by lazy {

        ContextCompat.getDrawable(context, getErrorBorderDrawableId())!!.mutate()

    }

    /**
     * Colours the error text and the error view's border depending on whether [item] has errors,
     * and shows the matching hint, required and error labels
     */
    protected fun indicateError(item: FieldValue) {
        val errorFlag: Int = if (item.hasNoErrors) getNormalColor() else getErrorColor()

        fieldError.apply {
            setTextColor(ContextCompat.getColor(this@FieldView.context, errorFlag))

            // Shows one line per field message, each resolved against the context's resources.
            text = item.fieldMessages().joinToString("\n") { it.toString(this@FieldView.context.resources) }
        }

        fieldMessageText.makeGoneUnless(item.isRequired)

        // The hint and the error text never show together: the hint shows only when there are no
        // errors, and the error text only when there are.
        fieldHintText.makeGoneUnless(item.hasNoErrors)

        fieldError.makeGoneUnless(!item.hasNoErrors)

        val errorViewFlag: Int = if (item.hasNoErrors) validColor else getErrorColor()
        val errorViewDrawable: Drawable = if (item.hasNoErrors) validBorderDrawable else errorBorderDrawable

        getErrorView().apply {
            background = errorViewDrawable
            // SRC_IN tints the border with the chosen colour; with no errors that is validColor,
            // which is transparent by default.
            background.setColorFilter(ContextCompat.getColor(this@FieldView.context, errorViewFlag), PorterDuff.Mode.SRC_IN)
        }

    }

    abstract fun getErrorView(): View

}
