package com.obmenix.base.net

/**
 * The body of an API error answer (e.g. 422): `{"errors": {"field": ["message", …], …}}`.
 */
data class ErrorResponse(
        val errors: Map<String, Array<String>>? = emptyMap()
) {

    /** Every message, as full sentences: "field message" ("base" messages stand alone). */
    fun errorList(): List<String> =
            (errors ?: emptyMap()).flatMap { (field, messages) ->
                messages.map { message ->
                    if (field == "base") message else "${field.replace('_', ' ')} $message"
                }
            }

    /** All messages, one a line. */
    fun errorMessages(): String = errorList().joinToString("\n")
}
