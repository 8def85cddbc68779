/*
 * A single-line text question field. Its constructor inflates field_text through buildView, then
 * adds the layout to the container. It clamps the edit text to exactly one line.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import kotlin.ranges.IntRange

class TextFieldView(container: ViewGroup,
                    question: Question,
                    value: String = "") : TextFieldBaseView(container, question, value) {

    override val validBorderDrawableId = R.drawable.grey1_stroke_bottom_background

    init {
        buildView(R.layout.field_text, R.id.field_text)

        container.addView(layout)
    }

    override fun lineCountRange(): IntRange = TextFieldBaseView.TEXT_LINE_COUNT_RANGE
}
