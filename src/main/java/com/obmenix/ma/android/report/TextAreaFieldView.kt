/*
 * Multi-line text question field that inflates its textarea layout and adds itself to the
 * container when constructed.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R

class TextAreaFieldView(container: ViewGroup, question: Question, value: String = "") :
    TextFieldBaseView(container, question, value) {
    /**
     * Overrides the base view's border drawable for the valid state.
     */
    override val validBorderDrawableId = R.drawable.grey1_stroke_background

    init {
        buildView(R.layout.field_textarea, R.id.field_textarea)
        container.addView(layout)
    }
}
