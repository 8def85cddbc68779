package com.obmenix.ma.android.report

import com.obmenix.base.objects.Question
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.ma.android.actions.Message
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The value of one report form field ([textValue], [datetime] or [multiValue], depending on the
 * question type), whether the question is required, and the validation [messages] shown under it.
 */
data class FieldValue(
        val textValue: String = "",
        val datetime: ZonedDateTime? = null,
        val multiValue: Set<String> = emptySet(),
        val isRequired: Boolean = false,
        val messages: List<Message> = emptyList()
) {

    val hasNoErrors: Boolean
        get() = messages.isEmpty()

    val isBlank: Boolean
        get() = textValue.isBlank() && datetime == null && multiValue.isEmpty()

    fun fieldMessages(): List<Message> = messages

    fun withoutMessages(): FieldValue = copy(messages = emptyList())

    fun withErrors(errors: List<Message>): FieldValue = copy(messages = errors)

    /**
     * The request parameters for this value, under [keyFormat] formatted with the question's key.
     */
    fun params(question: Question, keyFormat: String): Map<String, String> {
        val key = String.format(keyFormat, question.primaryKey)
        val params = SimpleMultiMap<String, String>()
        when {
            datetime != null -> params[key] = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(datetime)
            multiValue.isNotEmpty() -> multiValue.forEach { params[key] = it }
            else -> params[key] = textValue
        }
        return params
    }
}
